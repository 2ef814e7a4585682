/*
 * Extends BasicResponse with a list of related-content entries in the field articles, read and
 * replaced through a plain getter and setter.
 */
package com.garnotix.skodamediaservices.interactor.dto;

import com.garnotix.skodamediaservices.domain.dto.RelatedContentDto;

import java.util.List;

public class ArticleRelatedContentResponse extends BasicResponse {
    private List<RelatedContentDto> articles;

    public ArticleRelatedContentResponse() {
    }

    public List<RelatedContentDto> getArticles() {
        return articles;
    }

    public void setArticles(List<RelatedContentDto> articles) {
        this.articles = articles;
    }
}
