/*
 * Callbacks the presenter drives: ending the refresh with an empty flag and opening a selected
 * gallery.
 */
package com.garnotix.skodamediaservices.page.gallerysubcategory;

import com.garnotix.skodamediaservices.domain.dto.GalleryParcelableDto;

interface IGallerySubCategoryView {

    void stopRefreshing(boolean isGalleryCategoryEmpty);

    void showToast(int id);

    void redirectToNextPage(GalleryParcelableDto gallery);
}
