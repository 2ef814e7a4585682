/*
 * Callbacks the presenter uses to end refreshing, show toasts and navigate.
 */
package com.garnotix.skodamediaservices.page.socialmedia;

public interface ISocialMediaView {
    void stopRefreshing(boolean show);

    void showToast(int messageId);

    void redirectToDetail(Long managerId);

}
