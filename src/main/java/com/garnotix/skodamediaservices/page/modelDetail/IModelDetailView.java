/*
 * Contract the model detail screen's presenter uses to push a loaded model, gallery images,
 * progress and empty-state changes into its view.
 */
package com.garnotix.skodamediaservices.page.modelDetail;

import com.garnotix.skodamediaservices.domain.dto.ImageDto;
import com.garnotix.skodamediaservices.domain.dto.ModelDto;

import java.util.List;

public interface IModelDetailView {

    void showDetailData(ModelDto detailData);

    void showEmpty(boolean show);

    void showProgress(boolean show);

    void bindGalleryItems(List<ImageDto> galleryImages);
}
