/*
 * Builds the ModelDao by handing a Realm from realmProvider to AppModule.provideModelDao. The
 * static create does what the constructor does.
 */
package com.garnotix.skodamediaservices.di;

import com.garnotix.skodamediaservices.db.dao.ModelDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

public final class AppModule_ProvideModelDaoFactory implements Factory<ModelDao> {
  private final AppModule module;
  private final Provider<Realm> realmProvider;

  public AppModule_ProvideModelDaoFactory(AppModule module, Provider<Realm> realmProvider) {
    assert module != null;
    this.module = module;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  /**
   * Calls the module once per call with a new Realm request, and throws with the given message if
   * the result is null.
   */
  @Override
  public ModelDao get() {
    return Preconditions.checkNotNull(
        module.provideModelDao(realmProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ModelDao> create(AppModule module, Provider<Realm> realmProvider) {
    return new AppModule_ProvideModelDaoFactory(module, realmProvider);
  }
}
