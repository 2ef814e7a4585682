/*
 * Fills the injected fields of an ArticlePresenter from four Dagger providers. create and the
 * constructor store the providers. injectMembers first lets the base presenter's injector set its
 * field, then sets app, iApiInteractor, articlesDao and categoryDao from one get() call each. Each
 * static inject method sets a single field, for callers that inject fields one at a time.
 */
package com.garnotix.skodamediaservices.page.article;

import android.app.Application;

import com.garnotix.skodamediaservices.base.BasePresenter_MembersInjector;
import com.garnotix.skodamediaservices.db.dao.ArticlesDao;
import com.garnotix.skodamediaservices.db.dao.CategoryDao;
import com.garnotix.skodamediaservices.interactor.IApiInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticlePresenter_MembersInjector implements MembersInjector<ArticlePresenter> {
  private final Provider<Application> appProvider;

  private final Provider<IApiInteractor> iApiInteractorProvider;

  private final Provider<ArticlesDao> articlesDaoProvider;

  private final Provider<CategoryDao> categoryDaoProvider;

  public ArticlePresenter_MembersInjector(
      Provider<Application> appProvider,
      Provider<IApiInteractor> iApiInteractorProvider,
      Provider<ArticlesDao> articlesDaoProvider,
      Provider<CategoryDao> categoryDaoProvider) {
    // These checks run only when assertions are enabled. Otherwise a null provider is stored and
    // fails later at get().
    assert appProvider != null;
    this.appProvider = appProvider;
    assert iApiInteractorProvider != null;
    this.iApiInteractorProvider = iApiInteractorProvider;
    assert articlesDaoProvider != null;
    this.articlesDaoProvider = articlesDaoProvider;
    assert categoryDaoProvider != null;
    this.categoryDaoProvider = categoryDaoProvider;
  }

  public static MembersInjector<ArticlePresenter> create(
      Provider<Application> appProvider,
      Provider<IApiInteractor> iApiInteractorProvider,
      Provider<ArticlesDao> articlesDaoProvider,
      Provider<CategoryDao> categoryDaoProvider) {
    return new ArticlePresenter_MembersInjector(
        appProvider, iApiInteractorProvider, articlesDaoProvider, categoryDaoProvider);
  }

  @Override
  public void injectMembers(ArticlePresenter instance) {
    // A null presenter is rejected with a NullPointerException before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base presenter's fields are set before this class's own.
    BasePresenter_MembersInjector.injectApp(instance, appProvider);
    instance.app = appProvider.get();
    instance.iApiInteractor = iApiInteractorProvider.get();
    instance.articlesDao = articlesDaoProvider.get();
    instance.categoryDao = categoryDaoProvider.get();
  }

  public static void injectApp(ArticlePresenter instance, Provider<Application> appProvider) {
    instance.app = appProvider.get();
  }

  public static void injectIApiInteractor(
      ArticlePresenter instance, Provider<IApiInteractor> iApiInteractorProvider) {
    instance.iApiInteractor = iApiInteractorProvider.get();
  }

  public static void injectArticlesDao(
      ArticlePresenter instance, Provider<ArticlesDao> articlesDaoProvider) {
    instance.articlesDao = articlesDaoProvider.get();
  }

  public static void injectCategoryDao(
      ArticlePresenter instance, Provider<CategoryDao> categoryDaoProvider) {
    instance.categoryDao = categoryDaoProvider.get();
  }
}
