/*
 * Callbacks the presenter uses to toggle the list's progress and empty indicators.
 */
package com.garnotix.skodamediaservices.page.readLater;

public interface IReadLaterView {

    void showProgress(boolean show);

    void showEmpty(boolean show);
}
