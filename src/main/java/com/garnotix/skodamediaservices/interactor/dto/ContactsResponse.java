/*
 * Contacts reply, adding the contact list to the response code BasicResponse carries.
 */
package com.garnotix.skodamediaservices.interactor.dto;

import com.garnotix.skodamediaservices.domain.dto.ContactDto;

import java.util.List;

public class ContactsResponse extends BasicResponse {
    private List<ContactDto> contacts;

    public List<ContactDto> getContacts() {
        return contacts;
    }

    public void setContacts(List<ContactDto> contacts) {
        this.contacts = contacts;
    }
}
