/*
 * Extends BasicResponse with a map of category entries keyed by string, which the setter stores
 * and the getter returns by reference.
 */
package com.garnotix.skodamediaservices.interactor.dto;

import com.garnotix.skodamediaservices.domain.dto.CategoryDto;

import java.util.Map;

public class CategoriesResponse extends BasicResponse {
    private Map<String, CategoryDto> categories;

    public CategoriesResponse() {
    }

    public Map<String, CategoryDto> getCategories() {
        return categories;
    }

    public void setCategories(Map<String, CategoryDto> categories) {
        this.categories = categories;
    }
}
