/*
 * Dagger members injector that fills an ArticleDetailPresenter's injected fields: the application,
 * the API interactor, and the article and category DAOs. The constructor, or create, keeps one
 * provider per field. Each injectMembers call asks every provider for a value and assigns it, so
 * the providers' scoping decides whether instances are shared between presenters. The static
 * inject methods each set a single field from a single provider, for callers that inject fields
 * one at a time.
 */
package com.garnotix.skodamediaservices.page.articleDetail;

import android.app.Application;

import com.garnotix.skodamediaservices.base.BasePresenter_MembersInjector;
import com.garnotix.skodamediaservices.db.dao.ArticlesDao;
import com.garnotix.skodamediaservices.db.dao.CategoryDao;
import com.garnotix.skodamediaservices.interactor.IApiInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleDetailPresenter_MembersInjector implements MembersInjector<ArticleDetailPresenter> {
  private final Provider<Application> appProvider;

  private final Provider<IApiInteractor> iApiInteractorProvider;

  private final Provider<ArticlesDao> articlesDaoProvider;

  private final Provider<CategoryDao> categoryDaoProvider;

  public ArticleDetailPresenter_MembersInjector(
      Provider<Application> appProvider,
      Provider<IApiInteractor> iApiInteractorProvider,
      Provider<ArticlesDao> articlesDaoProvider,
      Provider<CategoryDao> categoryDaoProvider) {
    // These null checks are Java assert statements, so they run only when assertions are enabled;
    // otherwise a null provider surfaces later, at the first get() in injectMembers.
    assert appProvider != null;
    this.appProvider = appProvider;
    assert iApiInteractorProvider != null;
    this.iApiInteractorProvider = iApiInteractorProvider;
    assert articlesDaoProvider != null;
    this.articlesDaoProvider = articlesDaoProvider;
    assert categoryDaoProvider != null;
    this.categoryDaoProvider = categoryDaoProvider;
  }

  public static MembersInjector<ArticleDetailPresenter> create(
      Provider<Application> appProvider,
      Provider<IApiInteractor> iApiInteractorProvider,
      Provider<ArticlesDao> articlesDaoProvider,
      Provider<CategoryDao> categoryDaoProvider) {
    return new ArticleDetailPresenter_MembersInjector(
        appProvider, iApiInteractorProvider, articlesDaoProvider, categoryDaoProvider);
  }

  @Override
  public void injectMembers(ArticleDetailPresenter instance) {
    // Rejects a null presenter up front with an explicit message, instead of failing on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base presenter's injector runs first so the field declared on the base class is set
    // before this class's own fields.
    BasePresenter_MembersInjector.injectApp(instance, appProvider);
    instance.app = appProvider.get();
    instance.iApiInteractor = iApiInteractorProvider.get();
    instance.articlesDao = articlesDaoProvider.get();
    instance.categoryDao = categoryDaoProvider.get();
  }

  public static void injectApp(ArticleDetailPresenter instance, Provider<Application> appProvider) {
    instance.app = appProvider.get();
  }

  public static void injectIApiInteractor(
      ArticleDetailPresenter instance, Provider<IApiInteractor> iApiInteractorProvider) {
    instance.iApiInteractor = iApiInteractorProvider.get();
  }

  public static void injectArticlesDao(
      ArticleDetailPresenter instance, Provider<ArticlesDao> articlesDaoProvider) {
    instance.articlesDao = articlesDaoProvider.get();
  }

  public static void injectCategoryDao(
      ArticleDetailPresenter instance, Provider<CategoryDao> categoryDaoProvider) {
    instance.categoryDao = categoryDaoProvider.get();
  }
}
