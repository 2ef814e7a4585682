/*
 * Holds a response of articles and categories as two string-keyed maps, with the article type left
 * generic so one shape serves any IArticleDto subtype.
 */
package com.garnotix.skodamediaservices.domain.dto;

import java.util.Map;

public class ArticleCategoryResultDto<T extends IArticleDto> {
    private Map<String, T> articles;

    private Map<String, CategoryDto> categories;

    public Map<String, T> getArticles() {
        return articles;
    }

    public void setArticles(Map<String, T> articles) {
        this.articles = articles;
    }

    public Map<String, CategoryDto> getCategories() {
        return categories;
    }

    public void setCategories(Map<String, CategoryDto> categories) {
        this.categories = categories;
    }
}
