/*
 * Extends BasicResponse with press-release entries keyed by string in the field articles; the
 * setter stores the given map itself, not a copy.
 */
package com.garnotix.skodamediaservices.interactor.dto;

import com.garnotix.skodamediaservices.domain.dto.PressReleaseDto;

import java.util.Map;

public class PressReleasesResponse extends BasicResponse {
    private Map<String, PressReleaseDto> articles;

    public PressReleasesResponse() {
    }

    public Map<String, PressReleaseDto> getArticles() {
        return articles;
    }

    public void setArticles(Map<String, PressReleaseDto> articles) {
        this.articles = articles;
    }
}
