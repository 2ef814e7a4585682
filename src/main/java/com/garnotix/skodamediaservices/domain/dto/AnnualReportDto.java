/*
 * One year's annual report; natural order is by year ascending, so 2015 sorts before 2016 and
 * equal years compare as 0.
 */
package com.garnotix.skodamediaservices.domain.dto;

import android.support.annotation.NonNull;

/**
 * The PDF of one year's annual report.
 */
public class AnnualReportDto implements Comparable<AnnualReportDto> {
    private int year;

    private String url;

    public int getYear() {
        return year;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int compareTo(@NonNull AnnualReportDto report) {
        return Integer.compare(year, report.year);
    }
}
