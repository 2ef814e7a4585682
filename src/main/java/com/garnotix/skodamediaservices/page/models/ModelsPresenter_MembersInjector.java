/*
 * Dagger members injector for ModelsPresenter. It holds one provider per injected field and, on
 * injectMembers, fills the base presenter's app first and then this class's app, modelDao and
 * iApiInteractor from fresh get calls. The static inject methods set single fields the same way.
 */
package com.garnotix.skodamediaservices.page.models;

import android.app.Application;

import com.garnotix.skodamediaservices.base.BasePresenter_MembersInjector;
import com.garnotix.skodamediaservices.db.dao.ModelDao;
import com.garnotix.skodamediaservices.interactor.IApiInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModelsPresenter_MembersInjector implements MembersInjector<ModelsPresenter> {
  private final Provider<Application> appProvider;

  private final Provider<ModelDao> modelDaoProvider;

  private final Provider<IApiInteractor> iApiInteractorProvider;

  public ModelsPresenter_MembersInjector(
      Provider<Application> appProvider,
      Provider<ModelDao> modelDaoProvider,
      Provider<IApiInteractor> iApiInteractorProvider) {
    // These asserts check providers only when Java assertions are enabled; otherwise null
    // providers are stored and fail later at get.
    assert appProvider != null;
    this.appProvider = appProvider;
    assert modelDaoProvider != null;
    this.modelDaoProvider = modelDaoProvider;
    assert iApiInteractorProvider != null;
    this.iApiInteractorProvider = iApiInteractorProvider;
  }

  public static MembersInjector<ModelsPresenter> create(
      Provider<Application> appProvider,
      Provider<ModelDao> modelDaoProvider,
      Provider<IApiInteractor> iApiInteractorProvider) {
    return new ModelsPresenter_MembersInjector(appProvider, modelDaoProvider, iApiInteractorProvider);
  }

  @Override
  public void injectMembers(ModelsPresenter instance) {
    // Rejects a null target with NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class injection runs before this class's own fields are set.
    BasePresenter_MembersInjector.injectApp(instance, appProvider);
    instance.app = appProvider.get();
    instance.modelDao = modelDaoProvider.get();
    instance.iApiInteractor = iApiInteractorProvider.get();
  }

  /**
   * Each static helper calls get on its provider once per invocation.
   */
  public static void injectApp(ModelsPresenter instance, Provider<Application> appProvider) {
    instance.app = appProvider.get();
  }

  public static void injectModelDao(ModelsPresenter instance, Provider<ModelDao> modelDaoProvider) {
    instance.modelDao = modelDaoProvider.get();
  }

  public static void injectIApiInteractor(ModelsPresenter instance, Provider<IApiInteractor> iApiInteractorProvider) {
    instance.iApiInteractor = iApiInteractorProvider.get();
  }
}
