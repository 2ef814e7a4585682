/*
 * Extends BasicResponse with financial-report entries keyed by string in the field periods, the
 * same shape DeliveryResponseDto uses for delivery entries.
 */
package com.garnotix.skodamediaservices.interactor.dto;

import com.garnotix.skodamediaservices.domain.dto.FinancialReportDto;

import java.util.Map;

public class FinancialReportResponse extends BasicResponse {
    private Map<String, FinancialReportDto> periods;

    public FinancialReportResponse() {
    }

    public Map<String, FinancialReportDto> getPeriods() {
        return periods;
    }

    public void setPeriods(Map<String, FinancialReportDto> periods) {
        this.periods = periods;
    }
}
