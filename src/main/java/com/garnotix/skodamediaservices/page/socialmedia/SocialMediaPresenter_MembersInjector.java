/*
 * Dagger members injector that fills a SocialMediaPresenter's injected fields from two providers.
 * injectMembers first runs the BasePresenter injector on the instance, then sets this class's app
 * and iApiInteractor fields. The static helpers each set one field.
 */
package com.garnotix.skodamediaservices.page.socialmedia;

import android.app.Application;

import com.garnotix.skodamediaservices.base.BasePresenter_MembersInjector;
import com.garnotix.skodamediaservices.interactor.IApiInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link SocialMediaPresenter}.
 */

public final class SocialMediaPresenter_MembersInjector implements MembersInjector<SocialMediaPresenter> {
    private final Provider<Application> appProvider;
    private final Provider<IApiInteractor> iApiInteractorProvider;

    public SocialMediaPresenter_MembersInjector(
            Provider<Application> appProvider, Provider<IApiInteractor> iApiInteractorProvider) {
        // These asserts check the providers for null only when the JVM runs with assertions
        // enabled.
        assert appProvider != null;
        this.appProvider = appProvider;
        assert iApiInteractorProvider != null;
        this.iApiInteractorProvider = iApiInteractorProvider;
    }
    public static MembersInjector<SocialMediaPresenter> create(Provider<Application> appProvider, Provider<IApiInteractor> iApiInteractorProvider) {
        return new SocialMediaPresenter_MembersInjector(appProvider, iApiInteractorProvider);
    }

    @Override
    public void injectMembers(SocialMediaPresenter instance) {
        // A null instance is rejected before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenter_MembersInjector.injectApp(instance, appProvider);
        // Each field takes a separate get() from its provider, so which instance arrives depends
        // on that provider.
        instance.app = appProvider.get();
        instance.iApiInteractor = iApiInteractorProvider.get();
    }

    public static void injectApp(SocialMediaPresenter instance, Provider<Application> appProvider) {
        instance.app = appProvider.get();
    }

    public static void injectIApiInteractor(SocialMediaPresenter instance, Provider<IApiInteractor> iApiInteractorProvider) {
        instance.iApiInteractor = iApiInteractorProvider.get();
    }
}
