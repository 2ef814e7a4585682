/*
 * Extends BasicResponse with a map from string keys to Long values, which Gson reads from and
 * writes to the JSON key available_assets.
 */
package com.garnotix.skodamediaservices.interactor.dto;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class ListAssetsResponse extends BasicResponse {
    @SerializedName("available_assets")
    private Map<String, Long> availableAssets;

    public Map<String, Long> getAvailableAssets() {
        return availableAssets;
    }

    public void setAvailableAssets(Map<String, Long> availableAssets) {
        this.availableAssets = availableAssets;
    }
}
