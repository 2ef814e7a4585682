/*
 * Fills the three injected fields of a NotificationTokenService from providers. injectMembers sets
 * all of them in one call, taking a value from each provider at that moment. The static helpers
 * each set one field from a provider passed in with the call.
 */
package com.garnotix.skodamediaservices.fcm;

import android.app.Application;

import com.garnotix.skodamediaservices.db.preferences.DataPreferences;
import com.garnotix.skodamediaservices.interactor.IApiInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationTokenService_MembersInjector
    implements MembersInjector<NotificationTokenService> {
  private final Provider<Application> appProvider;
  private final Provider<IApiInteractor> iApiInteractorProvider;
  private final Provider<DataPreferences> dataPreferencesProvider;

  public NotificationTokenService_MembersInjector(
      Provider<Application> appProvider,
      Provider<IApiInteractor> iApiInteractorProvider,
      Provider<DataPreferences> dataPreferencesProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is kept and
    // fails later, inside injectMembers.
    assert appProvider != null;
    this.appProvider = appProvider;
    assert iApiInteractorProvider != null;
    this.iApiInteractorProvider = iApiInteractorProvider;
    assert dataPreferencesProvider != null;
    this.dataPreferencesProvider = dataPreferencesProvider;
  }

  public static MembersInjector<NotificationTokenService> create(
      Provider<Application> appProvider,
      Provider<IApiInteractor> iApiInteractorProvider,
      Provider<DataPreferences> dataPreferencesProvider) {
    return new NotificationTokenService_MembersInjector(
        appProvider, iApiInteractorProvider, dataPreferencesProvider);
  }

  @Override
  public void injectMembers(NotificationTokenService instance) {
    // A null target is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in the order app, interactor, preferences. Whether get() hands back a shared
    // or a new object depends on the provider's scope.
    instance.app = appProvider.get();
    instance.iApiInteractor = iApiInteractorProvider.get();
    instance.dataPreferences = dataPreferencesProvider.get();
  }

  /**
   * Unlike injectMembers, the static helpers do not check the instance, so a null one throws only
   * when the field is written.
   */
  public static void injectApp(NotificationTokenService instance, Provider<Application> appProvider) {
    instance.app = appProvider.get();
  }

  public static void injectIApiInteractor(
      NotificationTokenService instance, Provider<IApiInteractor> iApiInteractorProvider) {
    instance.iApiInteractor = iApiInteractorProvider.get();
  }

  public static void injectDataPreferences(
      NotificationTokenService instance, Provider<DataPreferences> dataPreferencesProvider) {
    instance.dataPreferences = dataPreferencesProvider.get();
  }
}
