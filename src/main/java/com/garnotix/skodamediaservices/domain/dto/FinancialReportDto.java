package com.garnotix.skodamediaservices.domain.dto;

import android.support.annotation.NonNull;

import java.util.List;

/**
 * Financial results of one quarter (or half and full year): the press releases that report them.
 */
public class FinancialReportDto implements Comparable<FinancialReportDto> {
    private int year;

    private int quarter;

    private List<Long> articles;

    public int getYear() {
        return year;
    }

    public int getQuarter() {
        return quarter;
    }

    public List<Long> getArticles() {
        return articles;
    }

    /**
     * Ordered as DeliveryDto: by year, and within a year the later quarter first.
     */
    @Override
    public int compareTo(@NonNull FinancialReportDto report) {
        // For example: (2015, Q4) before (2016, Q4), which comes before (2016, Q1).
        if (year != report.year) {
            return year < report.year ? -1 : 1;
        }
        return Integer.compare(report.quarter, quarter);
    }
}
