/*
 * Dagger members injector for FullscreenVideoPresenter that holds the Application provider. On
 * injectMembers it rejects a null instance with NullPointerException, then delegates to
 * BasePresenter_MembersInjector.injectApp, so it fills only what that base injector sets. create
 * is a static factory equal to calling the constructor.
 */
package com.garnotix.skodamediaservices.page.fullscreenvideo;

import android.app.Application;

import com.garnotix.skodamediaservices.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FullscreenVideoPresenter_MembersInjector
    implements MembersInjector<FullscreenVideoPresenter> {
  private final Provider<Application> appProvider;

  public FullscreenVideoPresenter_MembersInjector(Provider<Application> appProvider) {
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  public static MembersInjector<FullscreenVideoPresenter> create(Provider<Application> appProvider) {
    return new FullscreenVideoPresenter_MembersInjector(appProvider);
  }

  @Override
  public void injectMembers(FullscreenVideoPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectApp(instance, appProvider);
  }
}
