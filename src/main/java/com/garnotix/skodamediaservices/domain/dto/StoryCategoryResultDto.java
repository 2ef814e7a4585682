/*
 * Carries one response of stories and categories, each in a map keyed by string. It is a plain
 * object rather than a Realm one, and both maps stay null until they are set.
 */
package com.garnotix.skodamediaservices.domain.dto;

import java.util.Map;

public class StoryCategoryResultDto {

    private Map<String, StoryDto> stories;

    private Map<String, CategoryDto> categories;

    public Map<String, StoryDto> getStories() {
        return stories;
    }

    public void setStories(Map<String, StoryDto> stories) {
        this.stories = stories;
    }

    public Map<String, CategoryDto> getCategories() {
        return categories;
    }

    public void setCategories(Map<String, CategoryDto> categories) {
        this.categories = categories;
    }
}
