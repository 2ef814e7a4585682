/*
 * Extends BasicResponse with a list of social-media entries in the field social, read and replaced
 * through a plain getter and setter.
 */
package com.garnotix.skodamediaservices.interactor.dto;

import com.garnotix.skodamediaservices.domain.dto.SocialMediaDto;

import java.util.List;

public class SocialMediaResponse extends BasicResponse {
    private List<SocialMediaDto> social;

    public SocialMediaResponse() {
    }

    public List<SocialMediaDto> getSocial() {
        return social;
    }

    public void setSocial(List<SocialMediaDto> social) {
        this.social = social;
    }
}
