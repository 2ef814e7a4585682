/*
 * Callbacks a gallery-category presenter uses to drive its screen: showing toasts, ending a
 * refresh, and navigating to a subcategory page or gallery detail.
 */
package com.garnotix.skodamediaservices.page.gallerycategory;

import com.garnotix.skodamediaservices.domain.dto.GalleryCategoryDto;
import com.garnotix.skodamediaservices.domain.dto.GalleryParcelableDto;

import java.util.List;

interface IGalleryCategoryView {

    void showToast(int stringResId);

    void stopRefreshing(boolean showEmpty);

    void redirectToNextPage(GalleryCategoryDto parent, List<GalleryCategoryDto> galleryCategoryDtoList);

    void redirectToGaleryDetail(GalleryParcelableDto galleryList);
}
