/*
 * Fills a StoryPresenter's injectable fields from four Dagger Providers: the application, the API
 * interactor, and the articles and category DAOs. create wraps the providers in an injector.
 * injectMembers takes one value from each provider and writes it into the presenter. The static
 * inject methods each set a single field from the provider they are given.
 */
package com.garnotix.skodamediaservices.page.story;

import android.app.Application;

import com.garnotix.skodamediaservices.base.BasePresenter_MembersInjector;
import com.garnotix.skodamediaservices.db.dao.ArticlesDao;
import com.garnotix.skodamediaservices.db.dao.CategoryDao;
import com.garnotix.skodamediaservices.interactor.IApiInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoryPresenter_MembersInjector implements MembersInjector<StoryPresenter> {
  private final Provider<Application> appProvider;

  private final Provider<IApiInteractor> iApiInteractorProvider;

  private final Provider<ArticlesDao> articlesDaoProvider;

  private final Provider<CategoryDao> categoryDaoProvider;

  public StoryPresenter_MembersInjector(
      Provider<Application> appProvider,
      Provider<IApiInteractor> iApiInteractorProvider,
      Provider<ArticlesDao> articlesDaoProvider,
      Provider<CategoryDao> categoryDaoProvider) {
    // These assert checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and fails only when get() is called on it.
    assert appProvider != null;
    this.appProvider = appProvider;
    assert iApiInteractorProvider != null;
    this.iApiInteractorProvider = iApiInteractorProvider;
    assert articlesDaoProvider != null;
    this.articlesDaoProvider = articlesDaoProvider;
    assert categoryDaoProvider != null;
    this.categoryDaoProvider = categoryDaoProvider;
  }

  public static MembersInjector<StoryPresenter> create(
      Provider<Application> appProvider,
      Provider<IApiInteractor> iApiInteractorProvider,
      Provider<ArticlesDao> articlesDaoProvider,
      Provider<CategoryDao> categoryDaoProvider) {
    return new StoryPresenter_MembersInjector(
        appProvider, iApiInteractorProvider, articlesDaoProvider, categoryDaoProvider);
  }

  @Override
  public void injectMembers(StoryPresenter instance) {
    // A null target is rejected before any provider is touched, so no get() call runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-presenter injector runs first, and then app is assigned again from appProvider, so
    // appProvider.get() is called twice for each injection.
    BasePresenter_MembersInjector.injectApp(instance, appProvider);
    instance.app = appProvider.get();
    instance.iApiInteractor = iApiInteractorProvider.get();
    instance.articlesDao = articlesDaoProvider.get();
    instance.categoryDao = categoryDaoProvider.get();
  }

  /**
   * Sets only app from the given provider and, unlike injectMembers, neither goes through
   * BasePresenter_MembersInjector nor checks for a null instance.
   */
  public static void injectApp(
      StoryPresenter instance, Provider<Application> appProvider) {
    instance.app = appProvider.get();
  }

  public static void injectIApiInteractor(
      StoryPresenter instance, Provider<IApiInteractor> iApiInteractorProvider) {
    instance.iApiInteractor = iApiInteractorProvider.get();
  }

  public static void injectArticlesDao(
      StoryPresenter instance, Provider<ArticlesDao> articlesDaoProvider) {
    instance.articlesDao = articlesDaoProvider.get();
  }

  public static void injectCategoryDao(
      StoryPresenter instance, Provider<CategoryDao> categoryDaoProvider) {
    instance.categoryDao = categoryDaoProvider.get();
  }
}
