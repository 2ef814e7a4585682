/*
 * Receives a broadcast and shows its "extra_toast_string" extra as a long toast on the application
 * context.
 */
package com.garnotix.skodamediaservices.service;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.garnotix.skodamediaservices.App;

import javax.inject.Inject;

/**
 * Shows the toast text that DownloadImageService broadcasts when a download ends.
 */
public class ToastBroadcastReceiver extends BroadcastReceiver {

    /**
     * Action string of the download broadcast; the sender and this receiver's registration must
     * use this exact value.
     */
    public static final String DOWNLOAD_INTENT = "cz.skoda.mediaservices.DOWNLOAD_INTENT";

    @Inject
    Application app;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injected on each receive, so app is set before the toast is built.
        App.getAppComponent().inject(this);
        Toast.makeText(app, intent.getStringExtra("extra_toast_string"), Toast.LENGTH_LONG).show();
    }
}
