/*
 * Holds galleries keyed by Integer in a LinkedHashMap, so iteration follows insertion order. It
 * does not extend BasicResponse and has no other fields.
 */
package com.garnotix.skodamediaservices.interactor.dto;

import com.garnotix.skodamediaservices.domain.dto.GalleryParcelableDto;

import java.util.LinkedHashMap;

public class GalleryResponse {
    private LinkedHashMap<Integer, GalleryParcelableDto> galleries;

    public GalleryResponse() {
    }

    public LinkedHashMap<Integer, GalleryParcelableDto> getGalleries() {
        return galleries;
    }

    public void setGalleries(LinkedHashMap<Integer, GalleryParcelableDto> galleries) {
        this.galleries = galleries;
    }
}
