/*
 * Fills the Application, API interactor and gallery-category DAO fields of a
 * GalleryCategoryPresenter from Dagger providers stored at construction. create is the factory
 * entry point and simply wraps the constructor. injectMembers rejects a null target, runs the base
 * presenter's injection first, then pulls one value from each provider into the presenter's own
 * fields. The static inject methods each set a single field, so callers can inject fields one at a
 * time.
 */
package com.garnotix.skodamediaservices.page.gallerycategory;

import android.app.Application;

import com.garnotix.skodamediaservices.base.BasePresenter_MembersInjector;
import com.garnotix.skodamediaservices.db.dao.GalleryCategoryDao;
import com.garnotix.skodamediaservices.interactor.IApiInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryCategoryPresenter_MembersInjector implements MembersInjector<GalleryCategoryPresenter> {
    private final Provider<Application> appProvider;
    private final Provider<IApiInteractor> iApiInteractorProvider;
    private final Provider<GalleryCategoryDao> galleryCategoryDaoProvider;

    /**
     * The asserts only check for null providers when the JVM runs with assertions enabled;
     * otherwise a null provider is stored and fails later at the first get().
     */
    public GalleryCategoryPresenter_MembersInjector(Provider<Application> appProvider, Provider<IApiInteractor> iApiInteractorProvider, Provider<GalleryCategoryDao> galleryCategoryDaoProvider) {
        assert appProvider != null;
        this.appProvider = appProvider;
        assert iApiInteractorProvider != null;
        this.iApiInteractorProvider = iApiInteractorProvider;
        assert galleryCategoryDaoProvider != null;
        this.galleryCategoryDaoProvider = galleryCategoryDaoProvider;
    }

    public static MembersInjector<GalleryCategoryPresenter> create(Provider<Application> appProvider, Provider<IApiInteractor> iApiInteractorProvider, Provider<GalleryCategoryDao> galleryCategoryDaoProvider) {
        return new GalleryCategoryPresenter_MembersInjector(appProvider, iApiInteractorProvider, galleryCategoryDaoProvider);
    }

    @Override
    public void injectMembers(GalleryCategoryPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BasePresenter_MembersInjector.injectApp(instance, this.appProvider);
            instance.app = this.appProvider.get();
            instance.iApiInteractor = this.iApiInteractorProvider.get();
            instance.galleryCategoryDao = this.galleryCategoryDaoProvider.get();
        }
    }

    /**
     * Each static helper calls get() exactly once and overwrites the field, so calling it again
     * may replace the value with whatever the provider returns next.
     */
    public static void injectApp(GalleryCategoryPresenter instance, Provider<Application> appProvider) {
        instance.app = appProvider.get();
    }

    public static void injectIApiInteractor(GalleryCategoryPresenter instance, Provider<IApiInteractor> iApiInteractorProvider) {
        instance.iApiInteractor = iApiInteractorProvider.get();
    }

    public static void injectGalleryCategoryDao(GalleryCategoryPresenter instance, Provider<GalleryCategoryDao> galleryCategoryDaoProvider) {
        instance.galleryCategoryDao = galleryCategoryDaoProvider.get();
    }
}
