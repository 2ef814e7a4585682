/*
 * Server reply carrying the HTML of the info page besides the response code.
 */
package com.garnotix.skodamediaservices.interactor.dto;

/**
 * The info page as HTML.
 */
public class InfoResponse extends BasicResponse {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
