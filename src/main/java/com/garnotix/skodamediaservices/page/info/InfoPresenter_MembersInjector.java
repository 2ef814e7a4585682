/*
 * Fills an InfoPresenter's injected fields from three providers. injectMembers rejects a null
 * instance and first passes the app provider to the base presenter's injector. It then sets app,
 * iApiInteractor and dataPreferences, each from its own get() call. create is a factory that
 * builds the same object as the constructor, and each static inject method sets one field alone.
 */
package com.garnotix.skodamediaservices.page.info;

import android.app.Application;

import com.garnotix.skodamediaservices.base.BasePresenter_MembersInjector;
import com.garnotix.skodamediaservices.db.preferences.DataPreferences;
import com.garnotix.skodamediaservices.interactor.IApiInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoPresenter_MembersInjector implements MembersInjector<InfoPresenter> {
    private final Provider<Application> appProvider;

    private final Provider<IApiInteractor> iApiInteractorProvider;

    private final Provider<DataPreferences> dataPreferencesProvider;

    public InfoPresenter_MembersInjector(
            Provider<Application> appProvider,
            Provider<IApiInteractor> iApiInteractorProvider,
            Provider<DataPreferences> dataPreferencesProvider) {
        // These asserts run only when assertions are enabled; otherwise a null provider surfaces
        // later as a NullPointerException in injectMembers.
        assert appProvider != null;
        this.appProvider = appProvider;
        assert iApiInteractorProvider != null;
        this.iApiInteractorProvider = iApiInteractorProvider;
        assert dataPreferencesProvider != null;
        this.dataPreferencesProvider = dataPreferencesProvider;
    }

    public static MembersInjector<InfoPresenter> create(
        Provider<Application> appProvider,
        Provider<IApiInteractor> iApiInteractorProvider,
        Provider<DataPreferences> dataPreferencesProvider) {
        return new InfoPresenter_MembersInjector(appProvider, iApiInteractorProvider, dataPreferencesProvider);
    }

    @Override
    public void injectMembers(InfoPresenter instance) {
        // An explicit check gives a clear message instead of a failure deeper in the base
        // injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base injector gets the same app provider before this class assigns its own fields,
        // so get() may run more than once for app.
        com.garnotix.skodamediaservices.base.BasePresenter_MembersInjector.injectApp(instance, appProvider);
        instance.app = appProvider.get();
        instance.iApiInteractor = iApiInteractorProvider.get();
        instance.dataPreferences = dataPreferencesProvider.get();
    }

    /**
     * Each static helper calls get() once and assigns a single field, for callers that inject
     * fields one at a time.
     */
    public static void injectApp(InfoPresenter instance, Provider<Application> appProvider) {
        instance.app = appProvider.get();
    }

    public static void injectIApiInteractor(InfoPresenter instance, Provider<IApiInteractor> iApiInteractorProvider) {
        instance.iApiInteractor = iApiInteractorProvider.get();
    }

    public static void injectDataPreferences(InfoPresenter instance, Provider<DataPreferences> dataPreferencesProvider) {
        instance.dataPreferences = dataPreferencesProvider.get();
    }
}
