/*
 * Supplies the IApiInteractor binding on demand. Each get() pulls an SBoardApi from the given
 * provider and passes it to InteractorsModule.provideApiInteractor, caching nothing itself.
 */
package com.garnotix.skodamediaservices.di;

import com.garnotix.skodamediaservices.interactor.IApiInteractor;
import com.garnotix.skodamediaservices.interactor.SBoardApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorsModule_ProvideApiInteractorFactory implements Factory<IApiInteractor> {
  private final InteractorsModule module;

  private final Provider<SBoardApi> sBoardApiProvider;

  public InteractorsModule_ProvideApiInteractorFactory(
      InteractorsModule module, Provider<SBoardApi> sBoardApiProvider) {
    // Asserts run only with JVM assertions enabled; otherwise a null would be stored and fail
    // later in get().
    assert module != null;
    this.module = module;
    assert sBoardApiProvider != null;
    this.sBoardApiProvider = sBoardApiProvider;
  }

  @Override
  public IApiInteractor get() {
    // A null result from the module throws a NullPointerException with this message instead of
    // passing null on to injected fields.
    return Preconditions.checkNotNull(
        module.provideApiInteractor(sBoardApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IApiInteractor> create(
      InteractorsModule module, Provider<SBoardApi> sBoardApiProvider) {
    return new InteractorsModule_ProvideApiInteractorFactory(module, sBoardApiProvider);
  }
}
