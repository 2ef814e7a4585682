/*
 * Turns raw values into display or storage forms: epoch seconds into Joda-formatted strings in the
 * default time zone, dp into pixels, and JSON category arrays, numeric lists and gallery maps into
 * the shapes callers need. Every method is static and keeps no state between calls, though
 * convertCategoriesFromJsonToString writes into the DTOs it is given.
 */
package com.garnotix.skodamediaservices.util;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.garnotix.skodamediaservices.domain.dto.GalleryCategoryDto;
import com.garnotix.skodamediaservices.domain.dto.GalleryParcelableDto;
import com.garnotix.skodamediaservices.domain.dto.IArticleDto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class ConvertUtils {

    /**
     * The argument is in seconds and is scaled to milliseconds; for example 86400 renders as
     * 02.01.1970 when the default zone is UTC.
     */
    public static String getFormattedDateString(long timestamp) {
        DateTime dateTime = new DateTime(timestamp * 1000L);
        DateTimeFormatter outputFormatter = DateTimeFormat.forPattern("dd.MM.YYYY");
        return dateTime.toString(outputFormatter);
    }

    public static String getFormattedDateTimeString(long timestampInSeconds) {
        DateTime dateTime = new DateTime(timestampInSeconds * 1000L);
        DateTimeFormatter outputFormatter = DateTimeFormat.forPattern("dd.MM.YYYY HH:mm");
        return dateTime.toString(outputFormatter);
    }

    public static String getFormattedHourMinuteString(long timestamp) {
        DateTime dateTime = new DateTime(timestamp * 1000L);
        DateTimeFormatter outputFormatter = DateTimeFormat.forPattern("HH:mm");
        return dateTime.toString(outputFormatter);
    }

    public static String getFormattedDateTimeWithoutYearString(long timestamp) {
        DateTime dateTime = new DateTime(timestamp * 1000L);
        DateTimeFormatter outputFormatter = DateTimeFormat.forPattern("dd.MM. HH:mm");
        return dateTime.toString(outputFormatter);
    }

    public static long getCurrentTimestampInSeconds() {
        DateTime dateTime = new DateTime();
        // Integer division truncates, so 1,500,999 ms gives 1500.
        return dateTime.getMillis() / 1000;
    }

    public static float formatDpToPx(Resources resources, float dp) {
        // Multiplies dp by the display density, so 16 dp on a density-2.0 screen gives 32 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    public static float formatDpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Accepts whatever Double.parseDouble accepts, including "NaN", "1e3" and surrounding
     * whitespace; a null value throws NullPointerException, which is not caught here.
     */
    public static boolean isStringDouble(String value) {
        boolean isDouble = false;

        try {
            Double.parseDouble(value);
            isDouble = true;
        } catch (NumberFormatException e) {
            isDouble = false;
        }

        return isDouble;
    }

    /**
     * Returns a new map with entries reordered by value and leaves the input unchanged.
     * Collections.sort is stable, so equal values keep their original order in both directions.
     * Example: {a=3, b=1, c=2} gives {b=1, c=2, a=3}, or {a=3, c=2, b=1} when reverse is true. A
     * null value throws during comparison.
     */
    public static <K, V extends Comparable<? super V>> LinkedHashMap<K, V> sortMapByValue(LinkedHashMap<K, V> map, boolean reverse) {
        List<Map.Entry<K, V>> list = new LinkedList<>(map.entrySet());
        if (reverse) {
            Collections.sort(list, (o1, o2) -> (o2.getValue()).compareTo(o1.getValue()));
        } else {
            Collections.sort(list, (o1, o2) -> (o1.getValue()).compareTo(o2.getValue()));
        }
        LinkedHashMap<K, V> result = new LinkedHashMap<>();
        for (Map.Entry<K, V> entry : list) {
            result.put(entry.getKey(), entry.getValue());
        }

        return result;
    }

    /**
     * Appends the separator after every element, including the last: ["4","7"] with "," gives
     * "4,7,". An empty array gives "" and a null array gives null.
     */
    public static String jsonArrayToString(JsonArray jsonArray, String separator) {
        String result = null;
        StringBuilder sb = new StringBuilder();
        if (jsonArray != null && jsonArray.isJsonArray()) {
            for (JsonElement element : jsonArray.getAsJsonArray()) {
                sb.append(element.getAsString()).append(separator);
            }
            result = sb.toString();
        }

        return result;
    }

    /**
     * Rewrites each article's categories in place and returns the same map instance, or null when
     * given null.
     */
    public static <T extends IArticleDto> Map<String, T> convertCategoriesFromJsonToString(Map<String, T> articles) {
        if (articles != null) {
            for (Map.Entry<String, T> entry: articles.entrySet()) {
                if (entry.getValue().getCategoriesJson().isJsonArray()) {
                    String catId = jsonArrayToString(entry.getValue().getCategoriesJson().getAsJsonArray(), ",");
                    // An empty JSON array joins to "", so the setter is skipped and any existing
                    // categories string is kept.
                    if (!TextUtils.isEmpty(catId)) {
                        entry.getValue().setCategoriesString(catId);
                    }
                }
            }
        }

        return articles;
    }

    /**
     * A null list yields an empty list; a null or non-numeric element throws
     * NumberFormatException.
     */
    public static List<Long> convertStringListToLongList(List<String> listString) {
        List<Long> listLong = new ArrayList<>();
        if (listString != null) {
            for (String str: listString) {
                listLong.add(Long.parseLong(str));
            }
        }

        return listLong;
    }

    public static List<String> convertLongListToStringList(List<Long> listLong) {
        List<String> listString = new ArrayList<>();
        if (listLong != null) {
            for (Long num: listLong) {
                // String.valueOf(Object) is chosen for a Long, so a null element becomes the text
                // "null".
                listString.add(String.valueOf(num));
            }
        }

        return listString;
    }

    /**
     * Builds one entry per gallery with its title and a cover picture; galleryList must not be
     * null.
     */
    public static List<GalleryCategoryDto> getListForAdapter(Map<Integer, GalleryParcelableDto> galleryList) {
        List<GalleryCategoryDto> categoryList = new ArrayList<>();
        GalleryCategoryDto galleryCategoryDto;
        GalleryParcelableDto galleryDto;
        for (Map.Entry<Integer, GalleryParcelableDto> entry: galleryList.entrySet()) {
            galleryCategoryDto = new GalleryCategoryDto();
            galleryDto = entry.getValue();
            // Prefers the cover image's original, falls back to the first image's original, and
            // otherwise leaves the image unset.
            if (galleryDto.getCoverImage() != null && !TextUtils.isEmpty(galleryDto.getCoverImage().getOriginal())) {
                galleryCategoryDto.setImage(galleryDto.getCoverImage().getOriginal());
            } else if (galleryDto.getImages() != null && !galleryDto.getImages().isEmpty()) {
                galleryCategoryDto.setImage(galleryDto.getImages().get(0).getOriginal());
            }
            galleryCategoryDto.setTitle(galleryDto.getTitle());
            categoryList.add(galleryCategoryDto);
        }

        // Order comes from GalleryCategoryDto's own compareTo, not from the map's iteration order.
        Collections.sort(categoryList);

        return categoryList;
    }
}
