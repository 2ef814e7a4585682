/*
 * Implements Dagger's MembersInjector for NotificationService. It holds one Provider per @Inject
 * field, and injectMembers takes a value from each Provider and assigns it straight into the
 * service's package-private fields. The static create factory and the per-field static inject
 * methods perform the same assignments, the latter one field at a time.
 * NotificationService.onCreate asks the app component for this injection.
 */
package com.garnotix.skodamediaservices.fcm;

import android.app.Application;

import com.garnotix.skodamediaservices.db.dao.ArticlesDao;
import com.garnotix.skodamediaservices.db.preferences.DataPreferences;
import com.garnotix.skodamediaservices.interactor.IApiInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationService_MembersInjector implements MembersInjector<NotificationService> {
  private final Provider<Application> appProvider;

  private final Provider<ArticlesDao> articlesDaoProvider;

  private final Provider<IApiInteractor> iApiInteractorProvider;

  private final Provider<DataPreferences> dataPreferencesProvider;

  public NotificationService_MembersInjector(
      Provider<Application> appProvider,
      Provider<ArticlesDao> articlesDaoProvider,
      Provider<IApiInteractor> iApiInteractorProvider,
      Provider<DataPreferences> dataPreferencesProvider) {
    // These asserts only act when assertions are enabled; otherwise a null Provider shows up later
    // as a NullPointerException in injectMembers.
    assert appProvider != null;
    this.appProvider = appProvider;
    assert articlesDaoProvider != null;
    this.articlesDaoProvider = articlesDaoProvider;
    assert iApiInteractorProvider != null;
    this.iApiInteractorProvider = iApiInteractorProvider;
    assert dataPreferencesProvider != null;
    this.dataPreferencesProvider = dataPreferencesProvider;
  }

  public static MembersInjector<NotificationService> create(
      Provider<Application> appProvider,
      Provider<ArticlesDao> articlesDaoProvider,
      Provider<IApiInteractor> iApiInteractorProvider,
      Provider<DataPreferences> dataPreferencesProvider) {
    return new NotificationService_MembersInjector(
        appProvider, articlesDaoProvider, iApiInteractorProvider, dataPreferencesProvider);
  }

  @Override
  public void injectMembers(NotificationService instance) {
    // Rejects a null target before any Provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.app = appProvider.get();
    instance.articlesDao = articlesDaoProvider.get();
    instance.iApiInteractor = iApiInteractorProvider.get();
    instance.dataPreferences = dataPreferencesProvider.get();
  }

  /**
   * Sets just one field from its Provider, leaving the other fields as they are.
   */
  public static void injectApp(NotificationService instance, Provider<Application> appProvider) {
    instance.app = appProvider.get();
  }

  public static void injectArticlesDao(
      NotificationService instance, Provider<ArticlesDao> articlesDaoProvider) {
    instance.articlesDao = articlesDaoProvider.get();
  }

  public static void injectIApiInteractor(
      NotificationService instance, Provider<IApiInteractor> iApiInteractorProvider) {
    instance.iApiInteractor = iApiInteractorProvider.get();
  }

  public static void injectDataPreferences(
      NotificationService instance, Provider<DataPreferences> dataPreferencesProvider) {
    instance.dataPreferences = dataPreferencesProvider.get();
  }
}
