/*
 * Sets ToastBroadcastReceiver's app field from a Dagger Provider. injectMembers throws
 * NullPointerException for a null receiver before it calls appProvider.get(). injectApp assigns
 * the field directly.
 */
package com.garnotix.skodamediaservices.service;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ToastBroadcastReceiver_MembersInjector implements MembersInjector<ToastBroadcastReceiver> {
  private final Provider<Application> appProvider;

  public ToastBroadcastReceiver_MembersInjector(Provider<Application> appProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider surfaces as a
    // NullPointerException at injection time.
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  public static MembersInjector<ToastBroadcastReceiver> create(Provider<Application> appProvider) {
    return new ToastBroadcastReceiver_MembersInjector(appProvider);
  }

  @Override
  public void injectMembers(ToastBroadcastReceiver instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.app = appProvider.get();
  }

  public static void injectApp(ToastBroadcastReceiver instance, Provider<Application> appProvider) {
    instance.app = appProvider.get();
  }
}
