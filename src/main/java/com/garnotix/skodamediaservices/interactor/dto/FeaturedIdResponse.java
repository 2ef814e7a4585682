/*
 * Extends BasicResponse with a list of featured-article entries; FeaturedResponse holds the same
 * entry type in a string-keyed map instead.
 */
package com.garnotix.skodamediaservices.interactor.dto;

import com.garnotix.skodamediaservices.domain.dto.FeaturedArticleDto;

import java.util.List;

public class FeaturedIdResponse extends BasicResponse {
    private List<FeaturedArticleDto> articles;

    public FeaturedIdResponse() {
    }

    public List<FeaturedArticleDto> getArticles() {
        return articles;
    }

    public void setArticles(List<FeaturedArticleDto> articles) {
        this.articles = articles;
    }
}
