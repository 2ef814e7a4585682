/*
 * Extends BasicResponse with featured-article entries keyed by string, the map form of the list
 * that FeaturedIdResponse holds, reached through plain accessors.
 */
package com.garnotix.skodamediaservices.interactor.dto;

import com.garnotix.skodamediaservices.domain.dto.FeaturedArticleDto;

import java.util.Map;

public class FeaturedResponse extends BasicResponse {
    private Map<String, FeaturedArticleDto> articles;

    public FeaturedResponse() {
    }

    public Map<String, FeaturedArticleDto> getArticles() {
        return articles;
    }

    public void setArticles(Map<String, FeaturedArticleDto> articles) {
        this.articles = articles;
    }

}
