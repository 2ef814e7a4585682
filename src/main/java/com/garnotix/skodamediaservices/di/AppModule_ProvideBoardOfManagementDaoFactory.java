/*
 * Builds a BoardOfManagementDao by passing a Realm from realmProvider into
 * AppModule.provideBoardOfManagementDao. The static create returns the same thing the constructor
 * builds.
 */
package com.garnotix.skodamediaservices.di;

import com.garnotix.skodamediaservices.db.dao.BoardOfManagementDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

public final class AppModule_ProvideBoardOfManagementDaoFactory implements Factory<BoardOfManagementDao> {
  private final AppModule module;
  private final Provider<Realm> realmProvider;

  public AppModule_ProvideBoardOfManagementDaoFactory(AppModule module, Provider<Realm> realmProvider) {
    assert module != null;
    this.module = module;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  /**
   * Each call fetches a Realm and calls the module again; a null result throws with the given
   * message rather than being returned.
   */
  @Override
  public BoardOfManagementDao get() {
    return Preconditions.checkNotNull(
        module.provideBoardOfManagementDao(realmProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BoardOfManagementDao> create(AppModule module, Provider<Realm> realmProvider) {
    return new AppModule_ProvideBoardOfManagementDaoFactory(module, realmProvider);
  }
}
