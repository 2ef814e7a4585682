/*
 * Fills the presenter's injected application field from a provider. injectMembers rejects a null
 * instance and lets the base presenter's injector set its own app field. It then sets this class's
 * app field with a second provider get call. injectApp sets only this class's field.
 */
package com.garnotix.skodamediaservices.page.fullscreenSwipeImage;

import android.app.Application;

import com.garnotix.skodamediaservices.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FullscreenSwipeImagePresenter_MembersInjector implements MembersInjector<FullscreenSwipeImagePresenter> {
  private final Provider<Application> appProvider;
  
  public FullscreenSwipeImagePresenter_MembersInjector(Provider<Application> appProvider) {  
    // Checked only when assertions are enabled.
    assert appProvider != null;
    this.appProvider = appProvider;
  }
  
  public static MembersInjector<FullscreenSwipeImagePresenter> create(Provider<Application> appProvider) {  
      return new FullscreenSwipeImagePresenter_MembersInjector(appProvider);
  }

  @Override
  public void injectMembers(FullscreenSwipeImagePresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectApp(instance, appProvider);
    instance.app = appProvider.get();
  }

  public static void injectApp(FullscreenSwipeImagePresenter instance, Provider<Application> appProvider) {  
    instance.app = appProvider.get();
  }
}
