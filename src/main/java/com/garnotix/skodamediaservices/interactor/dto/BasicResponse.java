package com.garnotix.skodamediaservices.interactor.dto;

/**
 * Common part of the server's replies: a non-zero response code means the request was accepted.
 */
public class BasicResponse {
    /**
     * Stays 0 when the reply has no response field, which reads as not accepted.
     */
    private int response;

    public int getResponse() {
        return response;
    }

    public void setResponse(int response) {
        this.response = response;
    }
}
