/*
 * Contract through which the presenter hands the contact map to its view.
 */
package com.garnotix.skodamediaservices.page.contact;

import com.garnotix.skodamediaservices.domain.dto.ContactDto;

import java.util.Map;

public interface IContactView {
    void showContacts(Map<String, ContactDto> contacts);
}
