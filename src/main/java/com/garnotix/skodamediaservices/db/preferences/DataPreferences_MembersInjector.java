/*
 * Fills the app field of a DataPreferences with the Application from appProvider. injectMembers
 * throws NullPointerException on a null instance, while the static injectApp does the same
 * assignment without that check.
 */
package com.garnotix.skodamediaservices.db.preferences;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataPreferences_MembersInjector implements MembersInjector<DataPreferences> {
  private final Provider<Application> appProvider;

  public DataPreferences_MembersInjector(Provider<Application> appProvider) {
    // This null check runs only when the JVM has assertions enabled.
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  public static MembersInjector<DataPreferences> create(Provider<Application> appProvider) {
    return new DataPreferences_MembersInjector(appProvider);
  }

  @Override
  public void injectMembers(DataPreferences instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.app = appProvider.get();
  }

  public static void injectApp(DataPreferences instance, Provider<Application> appProvider) {
    instance.app = appProvider.get();
  }
}
