package com.garnotix.skodamediaservices;

import android.app.Application;
import android.content.IntentFilter;

import com.facebook.stetho.Stetho;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.garnotix.skodamediaservices.di.AppComponent;
import com.garnotix.skodamediaservices.di.AppModule;
import com.garnotix.skodamediaservices.di.DaggerAppComponent;
import com.garnotix.skodamediaservices.service.ToastBroadcastReceiver;
import com.garnotix.skodamediaservices.util.SystemUtils;

import java.util.concurrent.atomic.AtomicInteger;

import io.realm.Realm;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * Application: applies the saved language, opens the database and builds the Dagger component that
 * presenters, services and the receiver inject themselves from.
 */
public class App extends Application {

    public static final String TAG = App.class.getName();

    private static AppComponent appComponent;

    // Starts above the fixed restartable ids that presenters use (16, 43-46).
    private final AtomicInteger uniqueId = new AtomicInteger(1000);

    private Tracker tracker;

    @Override
    public void onCreate() {
        super.onCreate();
        // The saved language is applied before the database and the component are set up.
        SystemUtils.setLanguage(this, null);
        // Realm must be initialised before any Realm is opened, including the ones the component
        // hands to the DAOs.
        Realm.init(this);
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder().build());
        Stetho.initializeWithDefaults(this);
        // The download service's broadcast is implicit, so its receiver is registered here.
        registerReceiver(new ToastBroadcastReceiver(), new IntentFilter(ToastBroadcastReceiver.DOWNLOAD_INTENT));
    }

    /**
     * Null until onCreate has run.
     */
    public static AppComponent getAppComponent() {
        return appComponent;
    }

    public String getLanguage() {
        return SystemUtils.getPreferenceLanguageCode(this);
    }

    /**
     * The first call returns 1001, and each call returns a new value, even across threads.
     */
    public int getUniqueID() {
        return uniqueId.incrementAndGet();
    }

    /**
     * Synchronized so that concurrent first callers share one tracker instead of each creating
     * their own.
     */
    public synchronized Tracker getDefaultTracker() {
        if (tracker == null) {
            tracker = GoogleAnalytics.getInstance(this).newTracker(getString(R.string.ga_tracking_id));
        }
        return tracker;
    }
}
