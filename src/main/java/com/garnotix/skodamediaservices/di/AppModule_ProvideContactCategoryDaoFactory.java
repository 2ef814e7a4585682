/*
 * Builds a ContactCategoryDao by calling AppModule.provideContactCategoryDao with a Realm from
 * realmProvider. The static create does the same as the constructor.
 */
package com.garnotix.skodamediaservices.di;

import com.garnotix.skodamediaservices.db.dao.ContactCategoryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

public final class AppModule_ProvideContactCategoryDaoFactory implements Factory<ContactCategoryDao> {
  private final AppModule module;
  private final Provider<Realm> realmProvider;

  public AppModule_ProvideContactCategoryDaoFactory(AppModule module, Provider<Realm> realmProvider) {
    assert module != null;
    this.module = module;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  /**
   * A Realm is requested on every call; a null from the module throws with the given message
   * instead of being handed on.
   */
  @Override
  public ContactCategoryDao get() {
    return Preconditions.checkNotNull(
        module.provideContactCategoryDao(realmProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContactCategoryDao> create(AppModule module, Provider<Realm> realmProvider) {
    return new AppModule_ProvideContactCategoryDaoFactory(module, realmProvider);
  }
}
