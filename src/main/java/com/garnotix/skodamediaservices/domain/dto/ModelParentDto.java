/*
 * Groups child models under an expandable header that has a title and an icon URL. The title and
 * the child list are kept by the ExpandableGroup base class from the expandable RecyclerView
 * library.
 */
package com.garnotix.skodamediaservices.domain.dto;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class ModelParentDto extends ExpandableGroup<ModelChildDto> {

    private String iconUrl;
    private int position;

    public ModelParentDto(String title, List<ModelChildDto> models, String iconUrl) {
        super(title, models);
        this.iconUrl = iconUrl;
    }

    @Override
    public String getTitle() {
        return super.getTitle();
    }

    public List<ModelChildDto> getModels() {
        return super.getItems();
    }

    /**
     * Indexes the base item list directly, so a position outside 0..size-1 throws
     * IndexOutOfBoundsException.
     */
    public ModelChildDto getModel(int position) {
        return super.getItems().get(position);
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

}
