/*
 * View contract the presenter can call: show a toast from a string resource id.
 */
package com.garnotix.skodamediaservices.page.fullscreenSwipeImage;

public interface IFullscreenSwipeImageView {
    void showToast(int text);
}
