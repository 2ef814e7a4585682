/*
 * Extends BasicResponse with a single gallery entry; it declares no constructor, so Java supplies
 * a public no-argument one.
 */
package com.garnotix.skodamediaservices.interactor.dto;

import com.garnotix.skodamediaservices.domain.dto.GalleryParcelableDto;

public class GalleryDetailResponse extends BasicResponse {
    private GalleryParcelableDto gallery;

    public GalleryParcelableDto getGallery() {
        return gallery;
    }

    public void setGallery(GalleryParcelableDto gallery) {
        this.gallery = gallery;
    }
}
