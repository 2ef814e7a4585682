package com.garnotix.skodamediaservices.util;

import java.util.Locale;

/**
 * The locale that the app's language was last set to.
 */
public class LocaleLanguage {

    /**
     * Static, so it lasts for the process; it is null until setLocale runs.
     */
    private static Locale locale;

    public static void setLocale(Locale locale) {
        LocaleLanguage.locale = locale;
    }
}
