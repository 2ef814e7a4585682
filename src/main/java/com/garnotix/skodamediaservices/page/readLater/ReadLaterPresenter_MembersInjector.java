/*
 * Fills the read-later presenter's injected fields from Dagger providers. injectMembers first lets
 * the base presenter's injector set its app field, then sets app and articlesDao declared here.
 * The static helpers each set a single field.
 */
package com.garnotix.skodamediaservices.page.readLater;

import android.app.Application;

import com.garnotix.skodamediaservices.base.BasePresenter_MembersInjector;
import com.garnotix.skodamediaservices.db.dao.ArticlesDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadLaterPresenter_MembersInjector implements MembersInjector<ReadLaterPresenter> {
  private final Provider<Application> appProvider;

  private final Provider<ArticlesDao> articlesDaoProvider;

  public ReadLaterPresenter_MembersInjector(
      Provider<Application> appProvider, Provider<ArticlesDao> articlesDaoProvider) {
    // These checks run only with assertions enabled; otherwise a null provider shows up later as a
    // NullPointerException on get().
    assert appProvider != null;
    this.appProvider = appProvider;
    assert articlesDaoProvider != null;
    this.articlesDaoProvider = articlesDaoProvider;
  }

  public static MembersInjector<ReadLaterPresenter> create(
      Provider<Application> appProvider, Provider<ArticlesDao> articlesDaoProvider) {
    return new ReadLaterPresenter_MembersInjector(appProvider, articlesDaoProvider);
  }

  @Override
  public void injectMembers(ReadLaterPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectApp(instance, appProvider);
    // app is assigned again here because the presenter declares its own app field next to the base
    // presenter's.
    instance.app = appProvider.get();
    instance.articlesDao = articlesDaoProvider.get();
  }

  public static void injectApp(ReadLaterPresenter instance, Provider<Application> appProvider) {
    instance.app = appProvider.get();
  }

  public static void injectArticlesDao(
      ReadLaterPresenter instance, Provider<ArticlesDao> articlesDaoProvider) {
    instance.articlesDao = articlesDaoProvider.get();
  }
}
