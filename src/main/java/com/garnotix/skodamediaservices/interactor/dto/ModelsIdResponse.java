/*
 * Extends BasicResponse with a map from String keys to Long values in the field articles, reached
 * through plain accessors.
 */
package com.garnotix.skodamediaservices.interactor.dto;

import java.util.Map;

public class ModelsIdResponse extends BasicResponse{
    private Map<String, Long> articles;

    public ModelsIdResponse() {
    }

    public Map<String, Long> getArticles() {
        return articles;
    }

    public void setArticles(Map<String, Long> articles) {
        this.articles = articles;
    }
}
