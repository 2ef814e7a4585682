package com.garnotix.skodamediaservices.page.articleCategory;

import com.garnotix.skodamediaservices.domain.dto.IArticleDto;

/**
 * Interface which represents the view of the article category page.
 */
interface IArticleCategoryView {

    /**
     * Shows or hides the pull-to-refresh loading indicator.
     *
     * @param refreshing {@code true} for loading indicator to show and {@code false} to hide it.
     */
    void setRefreshing(boolean refreshing);

    /**
     * Opens the detail of an article as a featured article or a press release.
     *
     * @param article the article to open.
     * @param isFeatured whether the article is opened as featured.
     */
    public void openArticle(IArticleDto article, boolean isFeatured);

    /**
     * Shows or hides the progress indicator.
     *
     * @param inProgress whether the progress indicator is shown.
     */
    void showProgress(boolean inProgress);

    /**
     * Shows or hides the empty list view.
     *
     * @param empty whether the empty list view is shown.
     */
    void showEmpty(boolean empty);
}
