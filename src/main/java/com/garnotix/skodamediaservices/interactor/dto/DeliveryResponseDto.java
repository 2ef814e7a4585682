/*
 * Extends BasicResponse with a map of delivery entries keyed by string in the field periods,
 * accessed through a plain getter and setter.
 */
package com.garnotix.skodamediaservices.interactor.dto;

import com.garnotix.skodamediaservices.domain.dto.DeliveryDto;

import java.util.Map;

public class DeliveryResponseDto extends BasicResponse {
    private Map<String, DeliveryDto> periods;

    public DeliveryResponseDto() {
    }

    public Map<String, DeliveryDto> getPeriods() {
        return periods;
    }

    public void setPeriods(Map<String, DeliveryDto> periods) {
        this.periods = periods;
    }
}
