/*
 * Extends BasicResponse with gallery-category entries keyed by Integer rather than String, so
 * lookups must use boxed int keys; it has plain accessors.
 */
package com.garnotix.skodamediaservices.interactor.dto;

import com.garnotix.skodamediaservices.domain.dto.GalleryCategoryDto;

import java.util.Map;

public class GalleryCategoryResponse extends BasicResponse {
    private Map<Integer,GalleryCategoryDto> categories;

    public GalleryCategoryResponse() {
    }

    public Map<Integer, GalleryCategoryDto> getCategories() {
        return categories;
    }

    public void setCategories(Map<Integer, GalleryCategoryDto> categories) {
        this.categories = categories;
    }
}
