/*
 * Extends BasicResponse with an ordered list of board-of-management entries in the field contacts,
 * read and replaced through a plain getter and setter.
 */
package com.garnotix.skodamediaservices.interactor.dto;

import com.garnotix.skodamediaservices.domain.dto.BoardOfManagementDto;

import java.util.List;

public class BoardOfManagementResponse extends BasicResponse {
    private List<BoardOfManagementDto> contacts;

    public BoardOfManagementResponse() {
    }

    public List<BoardOfManagementDto> getContacts() {
        return contacts;
    }

    public void setContacts(List<BoardOfManagementDto> contacts) {
        this.contacts = contacts;
    }
}
