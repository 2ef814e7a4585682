/*
 * Dagger member injector that fills a BasePresenter's app field from an Application provider.
 * create wraps the provider in a new injector. injectMembers rejects a null instance and then
 * assigns the provider's value, while the static injectApp assigns it with no null check.
 */
package com.garnotix.skodamediaservices.base;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePresenter_MembersInjector<View> implements MembersInjector<BasePresenter<View>> {
  private final Provider<Application> appProvider;

  public BasePresenter_MembersInjector(Provider<Application> appProvider) {  
    // The assert only runs when assertions are enabled.
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  public static <View> MembersInjector<BasePresenter<View>> create(Provider<Application> appProvider) {  
      return new BasePresenter_MembersInjector<View>(appProvider);
  }

  @Override
  public void injectMembers(BasePresenter<View> instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.app = appProvider.get();
  }

  public static <View> void injectApp(BasePresenter<View> instance, Provider<Application> appProvider) {  
    instance.app = appProvider.get();
  }
}
