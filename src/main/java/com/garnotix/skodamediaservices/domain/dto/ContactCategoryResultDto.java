/*
 * Holds a contacts response as two string-keyed maps, the contacts and their categories; either
 * stays null when its JSON key is absent, so callers must check before iterating.
 */
package com.garnotix.skodamediaservices.domain.dto;

import java.util.Map;

public class ContactCategoryResultDto {

    private Map<String, ContactDto> contacts;

    private Map<String, ContactCategoryDto> categories;

    public Map<String, ContactDto> getContacts() {
        return contacts;
    }

    public void setContacts(Map<String, ContactDto> contacts) {
        this.contacts = contacts;
    }

    public Map<String, ContactCategoryDto> getCategories() {
        return categories;
    }

    public void setCategories(Map<String, ContactCategoryDto> categories) {
        this.categories = categories;
    }

}
