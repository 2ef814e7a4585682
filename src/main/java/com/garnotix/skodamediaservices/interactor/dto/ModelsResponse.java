/*
 * Extends BasicResponse with model entries keyed by string in the field articles; ModelsIdResponse
 * maps the same field name to Long values.
 */
package com.garnotix.skodamediaservices.interactor.dto;

import com.garnotix.skodamediaservices.domain.dto.ModelDto;

import java.util.Map;

public class ModelsResponse extends BasicResponse {
    private Map<String, ModelDto> articles;

    public ModelsResponse() {
    }

    public Map<String, ModelDto> getArticles() {
        return articles;
    }

    public void setArticles(Map<String, ModelDto> articles) {
        this.articles = articles;
    }
}
