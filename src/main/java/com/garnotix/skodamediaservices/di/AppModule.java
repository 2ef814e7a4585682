/*
 * Supplies the bindings behind AppComponent and pulls in InteractorsModule's bindings as well. It
 * provides the Application, a LayoutInflater from it, one DataPreferences built in the
 * constructor, a Realm from the default configuration and one DAO per data area. Every DAO
 * provider takes the Realm binding plus the App. All provisions except the Realm are @Singleton,
 * so each DAO keeps the Realm it received when first created.
 */
package com.garnotix.skodamediaservices.di;

import android.app.Application;
import android.view.LayoutInflater;

import com.garnotix.skodamediaservices.App;
import com.garnotix.skodamediaservices.db.dao.ArticlesDao;
import com.garnotix.skodamediaservices.db.dao.BoardOfManagementDao;
import com.garnotix.skodamediaservices.db.dao.CategoryDao;
import com.garnotix.skodamediaservices.db.dao.ContactCategoryDao;
import com.garnotix.skodamediaservices.db.dao.ContactDao;
import com.garnotix.skodamediaservices.db.dao.GalleryCategoryDao;
import com.garnotix.skodamediaservices.db.dao.ModelDao;
import com.garnotix.skodamediaservices.db.preferences.DataPreferences;

import dagger.Provides;

import io.realm.Realm;

import javax.inject.Singleton;

/**
 * Module which provides all required dependencies about
 * App, preferences and Realm database
 */
@dagger.Module(includes = {InteractorsModule.class})
public class AppModule {
    public static final String TAG = AppModule.class.getName();

    // Typed as Application, but it always holds an App because the constructor only accepts one,
    // so the casts in the DAO providers cannot fail.
    private final Application app;
    private final DataPreferences dataPreferences;

    public AppModule(App app) {
        this.app = app;
        // Created here once, so provideDataPreferences always returns this same object.
        dataPreferences = new DataPreferences(app);
    }

// ----------------------------------------------- Application --------------------------------------------------------------------

    /**
     * Provides Application
     *
     * @return App
     */
    @Provides
    @Singleton
    public Application provideApplication() {
        return this.app;
    }

    /**
     * Provides LayoutInflater
     *
     * @return LayoutInflater
     */
    @Provides
    @Singleton
    LayoutInflater provideLayoutInflater() {
        // Bound to the application context rather than to any activity.
        return LayoutInflater.from(app);
    }


    /**
     * Provides DataPreferences
     *
     * @return DataPreferences
     */
    @Provides
    @Singleton
    public DataPreferences provideDataPreferences() {
        return dataPreferences;
    }

// ----------------------------------------------- Database --------------------------------------------------------------------

    /**
     * Provides Realm database
     *
     * @return Realm
     */
    @Provides
    public Realm provideRealm() {
        // Unscoped: each injection point that asks for a Realm causes a fresh getDefaultInstance
        // call.
        return Realm.getDefaultInstance();
    }

    @Provides
    @Singleton
    public CategoryDao provideCategoryDao(Realm realm) {
        return new CategoryDao((App) app, realm);
    }

    @Provides
    @Singleton
    public ContactCategoryDao provideContactCategoryDao(Realm realm) {
        return new ContactCategoryDao((App) app, realm);
    }

    @Provides
    @Singleton
    public ArticlesDao provideArticlesDao(Realm realm) {
        return new ArticlesDao((App) app, realm);
    }

    @Provides
    @Singleton
    public ContactDao provideContactDao(Realm realm) {
        return new ContactDao((App) app, realm);
    }

    @Provides
    @Singleton
    public ModelDao provideModelDao(Realm realm) {
        // The ModelDao uses this Realm in every method that is not given an explicit instance.
        return new ModelDao((App) app, realm);
    }

    @Provides
    @Singleton
    public BoardOfManagementDao provideBoardOfManagementDao(Realm realm) {
        return new BoardOfManagementDao((App) app, realm);
    }

    @Provides
    @Singleton
    public GalleryCategoryDao provideGalleryCategoryDao(Realm realm) {
        return new GalleryCategoryDao((App) app, realm);
    }

}
