/*
 * Supplies DownloadImageService's app field from a Dagger Provider. injectMembers rejects a null
 * service and then calls appProvider.get() once. injectApp makes the same assignment without the
 * null check.
 */
package com.garnotix.skodamediaservices.service;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadImageService_MembersInjector implements MembersInjector<DownloadImageService> {
  private final Provider<Application> appProvider;

  public DownloadImageService_MembersInjector(Provider<Application> appProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider fails at injection
    // time.
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  public static MembersInjector<DownloadImageService> create(Provider<Application> appProvider) {
    return new DownloadImageService_MembersInjector(appProvider);
  }

  @Override
  public void injectMembers(DownloadImageService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.app = appProvider.get();
  }

  public static void injectApp(DownloadImageService instance, Provider<Application> appProvider) {
    instance.app = appProvider.get();
  }
}
