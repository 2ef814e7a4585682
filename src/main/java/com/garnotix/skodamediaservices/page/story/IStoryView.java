/*
 * Callbacks a story list screen exposes for its refresh, progress and empty-state indicators.
 */
package com.garnotix.skodamediaservices.page.story;

public interface IStoryView {

    void setRefreshing(boolean refreshing);

    void showProgress(boolean show);

    void showEmpty(boolean show);

}
