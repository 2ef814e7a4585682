/*
 * Fills ReadLaterService's app, articlesDao and modelDao fields from three Dagger Providers.
 * create wraps the providers in an injector. injectMembers rejects a null service, then calls
 * get() once on each provider and assigns the results in the order app, articles DAO, model DAO.
 * The static inject methods each set one field from the provider they are given and skip the null
 * check.
 */
package com.garnotix.skodamediaservices.service;

import android.app.Application;

import com.garnotix.skodamediaservices.db.dao.ArticlesDao;
import com.garnotix.skodamediaservices.db.dao.ModelDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadLaterService_MembersInjector implements MembersInjector<ReadLaterService> {
  private final Provider<Application> appProvider;

  private final Provider<ArticlesDao> articlesDaoProvider;

  private final Provider<ModelDao> modelDaoProvider;

  public ReadLaterService_MembersInjector(
      Provider<Application> appProvider,
      Provider<ArticlesDao> articlesDaoProvider,
      Provider<ModelDao> modelDaoProvider) {
    // These checks run only when Java assertions are enabled, so otherwise a null provider can be
    // stored and fail at the first injection.
    assert appProvider != null;
    this.appProvider = appProvider;
    assert articlesDaoProvider != null;
    this.articlesDaoProvider = articlesDaoProvider;
    assert modelDaoProvider != null;
    this.modelDaoProvider = modelDaoProvider;
  }

  public static MembersInjector<ReadLaterService> create(
      Provider<Application> appProvider,
      Provider<ArticlesDao> articlesDaoProvider,
      Provider<ModelDao> modelDaoProvider) {
    return new ReadLaterService_MembersInjector(appProvider, articlesDaoProvider, modelDaoProvider);
  }

  @Override
  public void injectMembers(ReadLaterService instance) {
    // A null service is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.app = appProvider.get();
    instance.articlesDao = articlesDaoProvider.get();
    instance.modelDao = modelDaoProvider.get();
  }

  public static void injectApp(ReadLaterService instance, Provider<Application> appProvider) {
    instance.app = appProvider.get();
  }

  public static void injectArticlesDao(
      ReadLaterService instance, Provider<ArticlesDao> articlesDaoProvider) {
    instance.articlesDao = articlesDaoProvider.get();
  }

  public static void injectModelDao(
      ReadLaterService instance, Provider<ModelDao> modelDaoProvider) {
    instance.modelDao = modelDaoProvider.get();
  }
}
