/*
 * Receives Firebase token refreshes and sends each non-null new token, with the app's current
 * language, to the server through the injected API interactor. The token is saved in preferences
 * only after the server replies with a nonzero response code.
 */
package com.garnotix.skodamediaservices.fcm;

import android.app.Application;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.garnotix.skodamediaservices.App;
import com.garnotix.skodamediaservices.db.preferences.DataPreferences;
import com.garnotix.skodamediaservices.interactor.IApiInteractor;
import com.garnotix.skodamediaservices.interactor.dto.TokenRegistrationResponse;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Register FCM - Firebase Cloud Messaging
 */

public class NotificationTokenService extends FirebaseInstanceIdService {

  private static final String TAG = NotificationTokenService.class.getName();

  @Inject DataPreferences dataPreferences;
  @Inject IApiInteractor iApiInteractor;
  @Inject Application app;

  @Override public void onCreate() {
    super.onCreate();
    // Fields must be injected here, before any other callback runs, because onTokenRefresh and the
    // reply handler read them and would hit null otherwise.
    App.getAppComponent().inject(this);
    Log.i(TAG, "Created notification service");
  }

  @Override public void onTokenRefresh() {
    String refreshedToken = FirebaseInstanceId.getInstance().getToken();
    Log.d(TAG, "Refreshed token: " + (refreshedToken != null ? "<present>" : "null"));
    if(refreshedToken != null) {
      sendRegistrationToServer(refreshedToken);
    }
  }

  private void sendRegistrationToServer(String token) {
    Log.d(TAG, "sendRegistrationToServer");
    // The request runs on a new thread and the reply is handled on the main thread, where the
    // preference write happens. The cast assumes the injected Application is an App.
    iApiInteractor.setToken(token, ((App) app).getLanguage())
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe((TokenRegistrationResponse response) -> {
          if(response != null) {
            // A zero code leaves the previously stored token unchanged, and nothing here retries
            // the registration.
            if(response.getResponse() != 0) {
              // Save received token
              dataPreferences.saveString("notification_token", token);
            }
          }
        }, error -> {
          // Failures are only printed, so the token is not saved and no retry follows.
          error.printStackTrace();
        });
  }

}
