/*
 * Hands out the module's DataPreferences; it needs no Realm, since the module built that object in
 * its constructor.
 */
package com.garnotix.skodamediaservices.di;

import com.garnotix.skodamediaservices.db.preferences.DataPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideDataPreferencesFactory implements Factory<DataPreferences> {
  private final AppModule module;

  public AppModule_ProvideDataPreferencesFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DataPreferences get() {
    return Preconditions.checkNotNull(
        module.provideDataPreferences(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataPreferences> create(AppModule module) {
    return new AppModule_ProvideDataPreferencesFactory(module);
  }
}
