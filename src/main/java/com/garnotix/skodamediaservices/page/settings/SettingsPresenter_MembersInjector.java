/*
 * Fills every injected field of a SettingsPresenter from providers handed in at construction.
 * injectMembers first lets the base presenter's injector set its own app reference. It then sets
 * this class's app, seven DAOs and the preference store. The static inject methods each set one
 * field from a provider passed to them, and they need no instance of this class. Each field gets
 * whatever its provider's get returns at the moment of injection.
 */
package com.garnotix.skodamediaservices.page.settings;

import android.app.Application;

import com.garnotix.skodamediaservices.base.BasePresenter_MembersInjector;
import com.garnotix.skodamediaservices.db.dao.ArticlesDao;
import com.garnotix.skodamediaservices.db.dao.BoardOfManagementDao;
import com.garnotix.skodamediaservices.db.dao.CategoryDao;
import com.garnotix.skodamediaservices.db.dao.ContactCategoryDao;
import com.garnotix.skodamediaservices.db.dao.ContactDao;
import com.garnotix.skodamediaservices.db.dao.GalleryCategoryDao;
import com.garnotix.skodamediaservices.db.dao.ModelDao;
import com.garnotix.skodamediaservices.db.preferences.DataPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsPresenter_MembersInjector
    implements MembersInjector<SettingsPresenter> {
  private final Provider<Application> appProvider;
  private final Provider<ArticlesDao> articlesDaoProvider;
  private final Provider<CategoryDao> categoryDaoProvider;
  private final Provider<ContactDao> contactDaoProvider;
  private final Provider<BoardOfManagementDao> boardOfManagementDaoProvider;
  private final Provider<ContactCategoryDao> contactCategoryDaoProvider;
  private final Provider<ModelDao> modelDaoProvider;
  private final Provider<GalleryCategoryDao> galleryCategoryDaoProvider;
  private final Provider<DataPreferences> dataPreferencesProvider;

  public SettingsPresenter_MembersInjector(
      Provider<Application> appProvider,
      Provider<ArticlesDao> articlesDaoProvider,
      Provider<CategoryDao> categoryDaoProvider,
      Provider<ContactDao> contactDaoProvider,
      Provider<BoardOfManagementDao> boardOfManagementDaoProvider,
      Provider<ContactCategoryDao> contactCategoryDaoProvider,
      Provider<ModelDao> modelDaoProvider,
      Provider<GalleryCategoryDao> galleryCategoryDaoProvider,
      Provider<DataPreferences> dataPreferencesProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null provider is stored
    // and throws NullPointerException later, when get is called on it.
    assert appProvider != null;
    this.appProvider = appProvider;
    assert articlesDaoProvider != null;
    this.articlesDaoProvider = articlesDaoProvider;
    assert categoryDaoProvider != null;
    this.categoryDaoProvider = categoryDaoProvider;
    assert contactDaoProvider != null;
    this.contactDaoProvider = contactDaoProvider;
    assert boardOfManagementDaoProvider != null;
    this.boardOfManagementDaoProvider = boardOfManagementDaoProvider;
    assert contactCategoryDaoProvider != null;
    this.contactCategoryDaoProvider = contactCategoryDaoProvider;
    assert modelDaoProvider != null;
    this.modelDaoProvider = modelDaoProvider;
    assert galleryCategoryDaoProvider != null;
    this.galleryCategoryDaoProvider = galleryCategoryDaoProvider;
    assert dataPreferencesProvider != null;
    this.dataPreferencesProvider = dataPreferencesProvider;
  }

  /**
   * Static factory that only forwards to the constructor, keeping the nine providers in the same
   * order.
   */
  public static MembersInjector<SettingsPresenter> create(
      Provider<Application> appProvider,
      Provider<ArticlesDao> articlesDaoProvider,
      Provider<CategoryDao> categoryDaoProvider,
      Provider<ContactDao> contactDaoProvider,
      Provider<BoardOfManagementDao> boardOfManagementDaoProvider,
      Provider<ContactCategoryDao> contactCategoryDaoProvider,
      Provider<ModelDao> modelDaoProvider,
      Provider<GalleryCategoryDao> galleryCategoryDaoProvider,
      Provider<DataPreferences> dataPreferencesProvider) {
    return new SettingsPresenter_MembersInjector(
        appProvider,
        articlesDaoProvider,
        categoryDaoProvider,
        contactDaoProvider,
        boardOfManagementDaoProvider,
        contactCategoryDaoProvider,
        modelDaoProvider,
        galleryCategoryDaoProvider,
        dataPreferencesProvider);
  }

  @Override
  public void injectMembers(SettingsPresenter instance) {
    // A null presenter is rejected with NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class injection runs first. Then this class's own app field is set from the same
    // provider, so get is called twice for the application.
    BasePresenter_MembersInjector.injectApp(instance, appProvider);
    instance.app = appProvider.get();
    // Each DAO is fetched separately. Whether two presenters share an instance depends on the
    // provider, not on this code.
    instance.articlesDao = articlesDaoProvider.get();
    instance.categoryDao = categoryDaoProvider.get();
    instance.contactDao = contactDaoProvider.get();
    instance.boardOfManagementDao = boardOfManagementDaoProvider.get();
    instance.contactCategoryDao = contactCategoryDaoProvider.get();
    instance.modelDao = modelDaoProvider.get();
    instance.galleryCategoryDao = galleryCategoryDaoProvider.get();
    // The preference store feeds both the notification flag read and each notification save in the
    // presenter.
    instance.dataPreferences = dataPreferencesProvider.get();
  }

  /**
   * Sets only this class's app field and leaves the base presenter's copy untouched.
   */
  public static void injectApp(SettingsPresenter instance, Provider<Application> appProvider) {
    instance.app = appProvider.get();
  }

  /**
   * Each single-field setter from here on follows the same pattern: one get on the given provider,
   * assigned straight to the matching presenter field, with no null check on the instance.
   */
  public static void injectArticlesDao(
      SettingsPresenter instance, Provider<ArticlesDao> articlesDaoProvider) {
    instance.articlesDao = articlesDaoProvider.get();
  }

  public static void injectCategoryDao(
      SettingsPresenter instance, Provider<CategoryDao> categoryDaoProvider) {
    instance.categoryDao = categoryDaoProvider.get();
  }

  public static void injectContactDao(
      SettingsPresenter instance, Provider<ContactDao> contactDaoProvider) {
    instance.contactDao = contactDaoProvider.get();
  }

  public static void injectBoardOfManagementDao(
      SettingsPresenter instance, Provider<BoardOfManagementDao> boardOfManagementDaoProvider) {
    instance.boardOfManagementDao = boardOfManagementDaoProvider.get();
  }

  public static void injectContactCategoryDao(
      SettingsPresenter instance, Provider<ContactCategoryDao> contactCategoryDaoProvider) {
    instance.contactCategoryDao = contactCategoryDaoProvider.get();
  }

  public static void injectModelDao(
      SettingsPresenter instance, Provider<ModelDao> modelDaoProvider) {
    instance.modelDao = modelDaoProvider.get();
  }

  public static void injectGalleryCategoryDao(
      SettingsPresenter instance, Provider<GalleryCategoryDao> galleryCategoryDaoProvider) {
    instance.galleryCategoryDao = galleryCategoryDaoProvider.get();
  }

  /**
   * Replacing the preference store this way changes where both notification reads and notification
   * saves go for this presenter.
   */
  public static void injectDataPreferences(
      SettingsPresenter instance, Provider<DataPreferences> dataPreferencesProvider) {
    instance.dataPreferences = dataPreferencesProvider.get();
  }
}
