package com.garnotix.skodamediaservices.db.preferences;

import android.app.Application;
import android.content.SharedPreferences;
import android.support.v7.preference.PreferenceManager;

import javax.inject.Inject;

/**
 * Values kept in the default shared preferences: the notifications switch, the cached info text and
 * the push token.
 */
public class DataPreferences {

    @Inject
    Application app;

    private final SharedPreferences preferences;

    public DataPreferences(Application app) {
        this.app = app;
        // The default file is the same one the preference screens write to, so their keys can be
        // read here.
        preferences = PreferenceManager.getDefaultSharedPreferences(app);
    }

    /**
     * An unset switch reads as on, so pushes are shown before Settings is first opened.
     */
    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, true);
    }

    public void saveBoolean(String key, boolean value) {
        // apply writes to disk in the background, but the new value is readable from this object
        // at once.
        preferences.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        // Null when the key has never been saved.
        return preferences.getString(key, null);
    }

    public void saveString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
