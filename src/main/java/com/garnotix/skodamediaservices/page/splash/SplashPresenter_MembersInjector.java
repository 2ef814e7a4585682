/*
 * Injects a SplashPresenter's fields by passing the held Application provider to the BasePresenter
 * injector. create() is a static factory for the same object.
 */
package com.garnotix.skodamediaservices.page.splash;

import android.app.Application;

import com.garnotix.skodamediaservices.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashPresenter_MembersInjector
    implements MembersInjector<SplashPresenter> {
  private final Provider<Application> appProvider;

  public SplashPresenter_MembersInjector(Provider<Application> appProvider) {
    // This assert only runs when JVM assertions are enabled.
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  public static MembersInjector<SplashPresenter> create(Provider<Application> appProvider) {
    return new SplashPresenter_MembersInjector(appProvider);
  }

  @Override
  public void injectMembers(SplashPresenter instance) {
    // A null target fails fast with NullPointerException instead of reaching the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectApp(instance, appProvider);
  }
}
