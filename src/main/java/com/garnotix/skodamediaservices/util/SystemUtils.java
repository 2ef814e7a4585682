/*
 * Reads and applies the app's UI language. setLanguage resolves a code from its argument, the
 * stored preference or the system locale, falls back to "en" when
 * Constants.SUPPORTED_LANGUAGES_MAP lacks it, saves it under "preference_locale", and pushes it
 * into the default Locale and the context's resource configuration.
 */
package com.garnotix.skodamediaservices.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.garnotix.skodamediaservices.Constants;

import java.util.Locale;

import org.joda.time.DateTime;

public class SystemUtils {

    /**
     * Reflects Locale.getDefault, which setLanguage replaces, so after that call it returns the
     * chosen code rather than the device's.
     */
    public static String getSystemLanguageCode() {
        return Locale.getDefault().getLanguage();
    }

    public static long getCurrentTimestampInSeconds() {
        DateTime dateTime = new DateTime();
        return dateTime.getMillis() / 1000;
    }

    public static void setPreferenceLanguageCode(Context context, String languageCode) {
        SharedPreferences prefs = context.getSharedPreferences("preference", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("preference_locale", languageCode);
        // commit writes synchronously, so the value is stored before setLanguage continues.
        editor.commit();
    }

    public static String getPreferenceLanguageCode(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("preference", Context.MODE_PRIVATE);
        String systemLang = prefs.getString("preference_locale", null);
        // An empty stored string is treated the same as no stored value.
        if (TextUtils.isEmpty(systemLang)) {
            systemLang = SystemUtils.getSystemLanguageCode();
        }

        return systemLang;
    }

    public static void setLanguage(Context context, String languageCode) {
        if (languageCode == null) {
            languageCode = getPreferenceLanguageCode(context);
        }
        if (!Constants.SUPPORTED_LANGUAGES_MAP.containsKey(languageCode)) {
            languageCode = "en";
        }
        SystemUtils.setPreferenceLanguageCode(context, languageCode);
        Locale locale = new Locale(languageCode);
        LocaleLanguage.setLocale(locale);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }
}
