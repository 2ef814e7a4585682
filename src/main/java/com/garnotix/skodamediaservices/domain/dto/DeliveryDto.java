/*
 * Describes one delivery period, a year plus a month string, with the ids of its articles; it is a
 * plain object, not stored by Realm. getMonth turns the string into a number that compareTo sorts
 * by.
 */
package com.garnotix.skodamediaservices.domain.dto;

import android.support.annotation.NonNull;

import java.util.List;

public class DeliveryDto implements Comparable<DeliveryDto> {
    public static final String SIX_MONTHS_STRING = "1-6";
    public static final String TWELVE_MONTHS_STRING = "1-12";
    public static final int SIX_MONTHS_INTEGER = 13;
    public static final int TWELVE_MONTHS_INTEGER = 14;

    private int year;

    private String month;

    private List<Long> articles;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /**
     * Numeric text parses as given; "1-6" and "1-12", after trimming, become 13 and 14, and any
     * other text becomes 0.
     */
    public int getMonth() {

        int monthInt;
        try {
            monthInt = Integer.parseInt(month);
        } catch (NumberFormatException e) {
            if (month.trim().equals(SIX_MONTHS_STRING)) {
                monthInt = SIX_MONTHS_INTEGER;
            } else if (month.trim().equals(TWELVE_MONTHS_STRING)) {
                monthInt = TWELVE_MONTHS_INTEGER;
            } else {
                monthInt = 0;
            }
        }

        return monthInt;
    }

    /**
     * Stores the number as text, so setMonths(13) reads back as 13 from getMonth.
     */
    public void setMonths(int months) {
        this.month = String.valueOf(months);
    }

    public List<Long> getArticles() {
        return articles;
    }

    public void setArticles(List<Long> articles) {
        this.articles = articles;
    }

    @Override
    public int compareTo(@NonNull DeliveryDto delivery) {
        int result = 0;

        int thisYear = this.getYear();
        int compareYear = delivery.getYear();
        int thisMonth = this.getMonth();
        int compareMonth = delivery.getMonth();

        // Years sort ascending but months within a year sort descending: 2016/3 against 2016/5
        // returns 1, so May comes first, while 2015 against 2016 returns -1. Codes 13 and 14
        // therefore come before months 1 to 12 of the same year.
        if (thisYear == compareYear) {
            if (thisMonth == compareMonth) {
                result = 0;
            } else {
                if (thisMonth < compareMonth) {
                    result = 1;
                } else if (thisMonth > compareMonth) {
                    result = -1;
                }
            }
        } else {
            result = (thisYear < compareYear ? -1 : 1);
        }

        return result;
    }

}
