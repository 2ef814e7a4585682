/*
 * One row of the contact list, either a category header or a contact. Which of the two it is
 * depends on the constructor used.
 */
package com.garnotix.skodamediaservices.domain.dto;

/**
 * A row of the contact list: a category header (type 1) or a contact (type 2).
 */
public class ContactItemDto {
    public static final int TYPE_CATEGORY = 1;
    public static final int TYPE_CONTACT = 2;

    /**
     * Fixed by the constructor; the field for the other kind stays null, so callers check the type
     * before reading.
     */
    private final int type;

    private ContactCategoryDto contactCategory;

    private ContactDto contact;

    public ContactItemDto(ContactCategoryDto contactCategory) {
        this.type = TYPE_CATEGORY;
        this.contactCategory = contactCategory;
    }

    public ContactItemDto(ContactDto contact) {
        this.type = TYPE_CONTACT;
        this.contact = contact;
    }

    public int getType() {
        return type;
    }

    public ContactCategoryDto getContactCategory() {
        return contactCategory;
    }

    public ContactDto getContact() {
        return contact;
    }
}
