/*
 * Dagger factory that builds a ContactDao through AppModule each time get is called, fetching a
 * Realm from the provider for that call.
 */
package com.garnotix.skodamediaservices.di;

import com.garnotix.skodamediaservices.db.dao.ContactDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

/**
 * Builds ContactDao from the module, passing in a Realm from the provider each time get is called.
 */
public final class AppModule_ProvideContactDaoFactory implements Factory<ContactDao> {
  private final AppModule module;
  private final Provider<Realm> realmProvider;

  public AppModule_ProvideContactDaoFactory(AppModule module, Provider<Realm> realmProvider) {
    // These asserts only run when assertions are enabled; otherwise a null argument surfaces
    // later, in get.
    assert module != null;
    this.module = module;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  @Override
  public ContactDao get() {
    // Nothing is cached, so each injection receives a new ContactDao with the Realm the provider
    // gave for that call. A null from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideContactDao(realmProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContactDao> create(AppModule module, Provider<Realm> realmProvider) {
    return new AppModule_ProvideContactDaoFactory(module, realmProvider);
  }
}
