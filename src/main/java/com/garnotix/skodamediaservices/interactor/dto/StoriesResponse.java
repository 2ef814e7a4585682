/*
 * Extends BasicResponse with story entries keyed by string in the field articles, stored and
 * returned by reference.
 */
package com.garnotix.skodamediaservices.interactor.dto;

import com.garnotix.skodamediaservices.domain.dto.StoryDto;

import java.util.Map;

public class StoriesResponse extends BasicResponse {
    private Map<String, StoryDto> articles;

    public StoriesResponse() {
    }

    public Map<String, StoryDto> getArticles() {
        return articles;
    }

    public void setArticles(Map<String, StoryDto> articles) {
        this.articles = articles;
    }
}
