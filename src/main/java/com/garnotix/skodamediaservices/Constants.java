package com.garnotix.skodamediaservices;

import java.util.LinkedHashMap;

public class Constants {

    /**
     * Language code to the name shown in Settings, in picker order.
     */
    public static LinkedHashMap<String, String> SUPPORTED_LANGUAGES_MAP = new LinkedHashMap<>();

    static {
        // Insertion order is the order the languages appear in the picker.
        SUPPORTED_LANGUAGES_MAP.put("en", "English");
        SUPPORTED_LANGUAGES_MAP.put("de", "Deutsch");
    }

    public enum DatePickerType {
        FINANCIAL_RESULTS, DELIVERIES, ANNUAL_REPORTS
    }
}
