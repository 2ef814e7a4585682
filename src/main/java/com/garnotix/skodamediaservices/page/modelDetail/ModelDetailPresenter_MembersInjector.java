/*
 * Fills the dependency fields of a ModelDetailPresenter from four providers. create or the
 * constructor captures the providers, and injectMembers sets the inherited application field
 * through BasePresenter_MembersInjector and then sets app, modelDao, articlesDao and
 * iApiInteractor, calling each provider once per injection. The static inject methods set one
 * field each from a given provider.
 */
package com.garnotix.skodamediaservices.page.modelDetail;

import android.app.Application;

import com.garnotix.skodamediaservices.base.BasePresenter_MembersInjector;
import com.garnotix.skodamediaservices.db.dao.ArticlesDao;
import com.garnotix.skodamediaservices.db.dao.ModelDao;
import com.garnotix.skodamediaservices.interactor.IApiInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModelDetailPresenter_MembersInjector implements MembersInjector<ModelDetailPresenter> {
  private final Provider<Application> appProvider;

  private final Provider<ModelDao> modelDaoProvider;

  private final Provider<ArticlesDao> articlesDaoProvider;

  private final Provider<IApiInteractor> iApiInteractorProvider;

  public ModelDetailPresenter_MembersInjector(
      Provider<Application> appProvider,
      Provider<ModelDao> modelDaoProvider,
      Provider<ArticlesDao> articlesDaoProvider,
      Provider<IApiInteractor> iApiInteractorProvider) {
    // These checks only run when assertions are enabled; without them a null provider is stored
    // and fails later at get().
    assert appProvider != null;
    this.appProvider = appProvider;
    assert modelDaoProvider != null;
    this.modelDaoProvider = modelDaoProvider;
    assert articlesDaoProvider != null;
    this.articlesDaoProvider = articlesDaoProvider;
    assert iApiInteractorProvider != null;
    this.iApiInteractorProvider = iApiInteractorProvider;
  }

  public static MembersInjector<ModelDetailPresenter> create(
      Provider<Application> appProvider,
      Provider<ModelDao> modelDaoProvider,
      Provider<ArticlesDao> articlesDaoProvider,
      Provider<IApiInteractor> iApiInteractorProvider) {
    return new ModelDetailPresenter_MembersInjector(
        appProvider, modelDaoProvider, articlesDaoProvider, iApiInteractorProvider);
  }

  @Override
  public void injectMembers(ModelDetailPresenter instance) {
    // A null presenter is rejected up front rather than failing part-way through the field
    // assignments.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class step runs first, and the app field is then assigned again directly from the
    // same provider.
    BasePresenter_MembersInjector.injectApp(instance, appProvider);
    instance.app = appProvider.get();
    instance.modelDao = modelDaoProvider.get();
    instance.articlesDao = articlesDaoProvider.get();
    instance.iApiInteractor = iApiInteractorProvider.get();
  }

  /**
   * Assigns only app, leaving the other fields unchanged, for code that needs to set a single
   * dependency.
   */
  public static void injectApp(
      ModelDetailPresenter instance, Provider<Application> appProvider) {
    instance.app = appProvider.get();
  }

  public static void injectModelDao(
      ModelDetailPresenter instance, Provider<ModelDao> modelDaoProvider) {
    instance.modelDao = modelDaoProvider.get();
  }

  public static void injectArticlesDao(
      ModelDetailPresenter instance, Provider<ArticlesDao> articlesDaoProvider) {
    instance.articlesDao = articlesDaoProvider.get();
  }

  public static void injectIApiInteractor(
      ModelDetailPresenter instance, Provider<IApiInteractor> iApiInteractorProvider) {
    instance.iApiInteractor = iApiInteractorProvider.get();
  }
}
