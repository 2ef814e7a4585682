/*
 * Fills the app, API interactor and articles DAO fields of a DatePickerPresenter from three
 * providers. The constructor and the static create factory both store the providers; the asserts
 * only check them when assertions are enabled. injectMembers rejects a null instance, runs the
 * base presenter's app injection and then assigns each field from its provider's get. The static
 * inject methods each set one field from one provider, so that field can be filled on its own.
 */
package com.garnotix.skodamediaservices.page.company;

import android.app.Application;

import com.garnotix.skodamediaservices.base.BasePresenter_MembersInjector;
import com.garnotix.skodamediaservices.db.dao.ArticlesDao;
import com.garnotix.skodamediaservices.interactor.IApiInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DatePickerPresenter_MembersInjector implements MembersInjector<DatePickerPresenter> {
  private final Provider<Application> appProvider;
  private final Provider<IApiInteractor> iApiInteractorProvider;
  private final Provider<ArticlesDao> articlesDaoProvider;

  public DatePickerPresenter_MembersInjector(Provider<Application> appProvider,
      Provider<IApiInteractor> iApiInteractorProvider, Provider<ArticlesDao> articlesDaoProvider) {  
    assert appProvider != null;
    this.appProvider = appProvider;
    assert iApiInteractorProvider != null;
    this.iApiInteractorProvider = iApiInteractorProvider;
    assert articlesDaoProvider != null;
    this.articlesDaoProvider = articlesDaoProvider;
  }

  @Override
  public void injectMembers(DatePickerPresenter instance) {
    // Fails before any provider is asked, so no dependency is created for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base injector sets app, and the next line sets it again, so appProvider.get is called
    // twice for each injection.
    BasePresenter_MembersInjector.injectApp(instance, appProvider);
    instance.app = appProvider.get();
    instance.iApiInteractor = iApiInteractorProvider.get();
    instance.articlesDao = articlesDaoProvider.get();
  }

  public static MembersInjector<DatePickerPresenter> create(Provider<Application> appProvider,
      Provider<IApiInteractor> iApiInteractorProvider, Provider<ArticlesDao> articlesDaoProvider) {  
      return new DatePickerPresenter_MembersInjector(appProvider, iApiInteractorProvider, articlesDaoProvider);
  }

  public static void injectApp(DatePickerPresenter instance, Provider<Application> appProvider) {
    instance.app = appProvider.get();
  }

  public static void injectIApiInteractor(DatePickerPresenter instance, Provider<IApiInteractor> iApiInteractorProvider) {
    instance.iApiInteractor = iApiInteractorProvider.get();
  }

  public static void injectArticlesDao(DatePickerPresenter instance, Provider<ArticlesDao> articlesDaoProvider) {
    instance.articlesDao = articlesDaoProvider.get();
  }
}
