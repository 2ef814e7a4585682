/*
 * Dagger members injector for MainPresenter. It holds one provider per injected field, and
 * injectMembers pulls a value from each provider and assigns the presenter's package-visible
 * fields. create and the constructor only store the providers; nothing is resolved until
 * injection.
 */
package com.garnotix.skodamediaservices.page.main;

import android.app.Application;

import com.garnotix.skodamediaservices.base.BasePresenter_MembersInjector;
import com.garnotix.skodamediaservices.db.dao.CategoryDao;
import com.garnotix.skodamediaservices.db.dao.ModelDao;
import com.garnotix.skodamediaservices.db.preferences.DataPreferences;
import com.garnotix.skodamediaservices.interactor.IApiInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  private final Provider<Application> appProvider;

  private final Provider<IApiInteractor> iApiInteractorProvider;

  private final Provider<CategoryDao> categoryDaoProvider;

  private final Provider<ModelDao> modelDaoProvider;

  private final Provider<DataPreferences> dataPreferencesProvider;

  public MainPresenter_MembersInjector(
      Provider<Application> appProvider,
      Provider<IApiInteractor> iApiInteractorProvider,
      Provider<CategoryDao> categoryDaoProvider,
      Provider<ModelDao> modelDaoProvider,
      Provider<DataPreferences> dataPreferencesProvider) {
    // These assert checks run only when Java assertions are enabled; otherwise a null provider
    // surfaces later as a NullPointerException in injectMembers.
    assert appProvider != null;
    this.appProvider = appProvider;
    assert iApiInteractorProvider != null;
    this.iApiInteractorProvider = iApiInteractorProvider;
    assert categoryDaoProvider != null;
    this.categoryDaoProvider = categoryDaoProvider;
    assert modelDaoProvider != null;
    this.modelDaoProvider = modelDaoProvider;
    assert dataPreferencesProvider != null;
    this.dataPreferencesProvider = dataPreferencesProvider;
  }

  public static MembersInjector<MainPresenter> create(
      Provider<Application> appProvider,
      Provider<IApiInteractor> iApiInteractorProvider,
      Provider<CategoryDao> categoryDaoProvider,
      Provider<ModelDao> modelDaoProvider,
      Provider<DataPreferences> dataPreferencesProvider) {
    return new MainPresenter_MembersInjector(
        appProvider, iApiInteractorProvider, categoryDaoProvider, modelDaoProvider, dataPreferencesProvider);
  }

  @Override
  public void injectMembers(MainPresenter instance) {
    // A null presenter is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base presenter's field is filled through its own injector first, then this class's
    // fields, each from one get call on its provider.
    BasePresenter_MembersInjector.injectApp(instance, appProvider);
    instance.app = appProvider.get();
    instance.iApiInteractor = iApiInteractorProvider.get();
    instance.categoryDao = categoryDaoProvider.get();
    instance.modelDao = modelDaoProvider.get();
    instance.dataPreferences = dataPreferencesProvider.get();
  }
}
