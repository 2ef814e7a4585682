/*
 * View contract through which the gallery presenter drives GalleryFragment: open a fullscreen
 * item, show a toast, toggle the empty state and stop refreshing.
 */
package com.garnotix.skodamediaservices.page.gallery;

import com.garnotix.skodamediaservices.domain.dto.ImageDto;

import java.util.List;

interface IGalleryView {
    void redirectToFullscreenImageActivity(List<ImageDto> clickOnImage, int position, ImageDto clickOnVideo, boolean isVideoClicked);
    void showToast(int stringResId);
    void showEmpty(boolean show);
    void stopRefreshing(boolean showEmpty);
}
