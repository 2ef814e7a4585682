package com.garnotix.skodamediaservices.domain.dto;

import com.google.gson.annotations.SerializedName;

/**
 * An item related to an article or model: its internal id and its type ("press_release" or
 * "story").
 */
public class RelatedContentDto {
    /**
     * The JSON field internal_id is mapped onto id.
     */
    @SerializedName("internal_id")
    private long id;

    private String type;

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
