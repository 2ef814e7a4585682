/*
 * Dagger members injector for GalleryPresenter that supplies the Application dependency.
 * injectMembers rejects a null instance, runs the base presenter's injectApp, then also assigns
 * GalleryPresenter's own app field from the same provider. The static injectApp performs just that
 * last assignment.
 */
package com.garnotix.skodamediaservices.page.gallery;

import android.app.Application;

import com.garnotix.skodamediaservices.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryPresenter_MembersInjector implements MembersInjector<GalleryPresenter> {
  private final Provider<Application> appProvider;

  public GalleryPresenter_MembersInjector(Provider<Application> appProvider) {
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  public static MembersInjector<GalleryPresenter> create(Provider<Application> appProvider) {
    return new GalleryPresenter_MembersInjector(appProvider);
  }

  @Override
  public void injectMembers(GalleryPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectApp(instance, appProvider);
    instance.app = appProvider.get();
  }

  public static void injectApp(GalleryPresenter instance, Provider<Application> appProvider) {
    instance.app = appProvider.get();
  }
}
