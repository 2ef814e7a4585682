/*
 * Extends BasicResponse with a map of contact-category entries keyed by string, held in a field
 * named categories that is stored and returned by reference.
 */
package com.garnotix.skodamediaservices.interactor.dto;

import com.garnotix.skodamediaservices.domain.dto.ContactCategoryDto;

import java.util.Map;

public class ContactCategoriesResponse extends BasicResponse {
    private Map<String, ContactCategoryDto> categories;

    public ContactCategoriesResponse() {
    }

    public Map<String, ContactCategoryDto> getCategories() {
        return categories;
    }

    public void setCategories(Map<String, ContactCategoryDto> categories) {
        this.categories = categories;
    }
}
