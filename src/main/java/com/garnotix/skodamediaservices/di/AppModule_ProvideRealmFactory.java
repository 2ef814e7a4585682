package com.garnotix.skodamediaservices.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

/**
 * Asks the module for a Realm on every get, since the binding is not scoped.
 */
public final class AppModule_ProvideRealmFactory implements Factory<Realm> {
  private final AppModule module;

  public AppModule_ProvideRealmFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Realm get() {
    // A null Realm from the module fails here rather than inside the DAOs.
    return Preconditions.checkNotNull(
        module.provideRealm(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Realm> create(AppModule module) {
    return new AppModule_ProvideRealmFactory(module);
  }
}
