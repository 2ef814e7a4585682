/*
 * Extends BasicResponse with a map from Integer keys to Long values in the field articles, reached
 * through plain accessors.
 */
package com.garnotix.skodamediaservices.interactor.dto;

import java.util.Map;

public class ListPressReleasesResponse extends BasicResponse{
    private Map<Integer,Long> articles;

    public ListPressReleasesResponse() {
    }

    public Map<Integer, Long> getArticles() {
        return articles;
    }

    public void setArticles(Map<Integer, Long> articles) {
        this.articles = articles;
    }
}
