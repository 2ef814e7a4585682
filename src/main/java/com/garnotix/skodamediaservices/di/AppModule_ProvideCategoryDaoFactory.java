/*
 * Builds a CategoryDao through AppModule.provideCategoryDao, supplying a Realm from realmProvider.
 * create is a static alternative to the constructor.
 */
package com.garnotix.skodamediaservices.di;

import com.garnotix.skodamediaservices.db.dao.CategoryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

public final class AppModule_ProvideCategoryDaoFactory implements Factory<CategoryDao> {
  private final AppModule module;
  private final Provider<Realm> realmProvider;

  public AppModule_ProvideCategoryDaoFactory(AppModule module, Provider<Realm> realmProvider) {
    assert module != null;
    this.module = module;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  /**
   * Fetches a Realm, calls the module once per call, and throws with the given message if the
   * module returns null.
   */
  @Override
  public CategoryDao get() {
    return Preconditions.checkNotNull(
        module.provideCategoryDao(realmProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CategoryDao> create(AppModule module, Provider<Realm> realmProvider) {
    return new AppModule_ProvideCategoryDaoFactory(module, realmProvider);
  }
}
