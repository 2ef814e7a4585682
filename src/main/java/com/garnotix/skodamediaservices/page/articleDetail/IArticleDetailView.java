/*
 * Defines what a screen showing one article must support: rendering it, plus progress, empty and
 * related-content toggles.
 */
package com.garnotix.skodamediaservices.page.articleDetail;

import com.garnotix.skodamediaservices.domain.dto.IArticleDto;

public interface IArticleDetailView {
    void showDetail(IArticleDto articleDto);

    void showProgress(boolean show);

    void showEmpty(boolean show);

    void showRelatedContentLayout(boolean isVisible);
}
