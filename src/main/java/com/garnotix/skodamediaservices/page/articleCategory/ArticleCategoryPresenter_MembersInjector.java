/*
 * Fills the injected fields of an ArticleCategoryPresenter from four providers: the application,
 * the API interactor, and the article and category DAOs. The constructor or create keeps the
 * providers. injectMembers then assigns each field from its provider, and each static method sets
 * one field on its own.
 */
package com.garnotix.skodamediaservices.page.articleCategory;

import android.app.Application;

import com.garnotix.skodamediaservices.base.BasePresenter_MembersInjector;
import com.garnotix.skodamediaservices.db.dao.ArticlesDao;
import com.garnotix.skodamediaservices.db.dao.CategoryDao;
import com.garnotix.skodamediaservices.interactor.IApiInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleCategoryPresenter_MembersInjector
    implements MembersInjector<ArticleCategoryPresenter> {
  private final Provider<Application> appProvider;

  private final Provider<IApiInteractor> iApiInteractorProvider;

  private final Provider<ArticlesDao> articlesDaoProvider;

  private final Provider<CategoryDao> categoryDaoProvider;

  public ArticleCategoryPresenter_MembersInjector(
      Provider<Application> appProvider,
      Provider<IApiInteractor> iApiInteractorProvider,
      Provider<ArticlesDao> articlesDaoProvider,
      Provider<CategoryDao> categoryDaoProvider) {
    // Asserts run only when the JVM has assertions enabled. Otherwise a null provider fails later,
    // at its first get.
    assert appProvider != null;
    this.appProvider = appProvider;
    assert iApiInteractorProvider != null;
    this.iApiInteractorProvider = iApiInteractorProvider;
    assert articlesDaoProvider != null;
    this.articlesDaoProvider = articlesDaoProvider;
    assert categoryDaoProvider != null;
    this.categoryDaoProvider = categoryDaoProvider;
  }

  public static MembersInjector<ArticleCategoryPresenter> create(
      Provider<Application> appProvider,
      Provider<IApiInteractor> iApiInteractorProvider,
      Provider<ArticlesDao> articlesDaoProvider,
      Provider<CategoryDao> categoryDaoProvider) {
    return new ArticleCategoryPresenter_MembersInjector(
        appProvider, iApiInteractorProvider, articlesDaoProvider, categoryDaoProvider);
  }

  @Override
  public void injectMembers(ArticleCategoryPresenter instance) {
    // The explicit check gives a clear message instead of failing at the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base presenter's injector runs first for the inherited field, then this class's fields
    // are set from their providers.
    BasePresenter_MembersInjector.injectApp(instance, appProvider);
    instance.app = appProvider.get();
    instance.iApiInteractor = iApiInteractorProvider.get();
    instance.articlesDao = articlesDaoProvider.get();
    instance.categoryDao = categoryDaoProvider.get();
  }

  /**
   * Each static setter calls get again, so whether the field receives a fresh instance depends on
   * the provider passed in.
   */
  public static void injectApp(
      ArticleCategoryPresenter instance, Provider<Application> appProvider) {
    instance.app = appProvider.get();
  }

  public static void injectIApiInteractor(
      ArticleCategoryPresenter instance, Provider<IApiInteractor> iApiInteractorProvider) {
    instance.iApiInteractor = iApiInteractorProvider.get();
  }

  public static void injectArticlesDao(
      ArticleCategoryPresenter instance, Provider<ArticlesDao> articlesDaoProvider) {
    instance.articlesDao = articlesDaoProvider.get();
  }

  public static void injectCategoryDao(
      ArticleCategoryPresenter instance, Provider<CategoryDao> categoryDaoProvider) {
    instance.categoryDao = categoryDaoProvider.get();
  }
}
