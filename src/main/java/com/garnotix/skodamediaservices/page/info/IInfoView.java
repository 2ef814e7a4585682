/*
 * View contract for a screen that renders an HTML info page or switches to an empty state.
 */
package com.garnotix.skodamediaservices.page.info;

public interface IInfoView {
    void showInfo(String info);

    void showEmpty(boolean isEmpty);
}
