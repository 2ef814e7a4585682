/*
 * Screen operations that ArticleFragment implements: loading and empty states for the list and the
 * top pager, article delivery and clearing, featured refresh, the pull-to-refresh spinner and
 * opening an article.
 */
package com.garnotix.skodamediaservices.page.article;

import com.garnotix.skodamediaservices.domain.dto.IArticleDto;

import java.util.LinkedHashMap;
import java.util.Map;

interface IArticleView {

    void showProgress(boolean show);

    void showEmpty(boolean show);

    void showProgressTop(boolean show);

    void showEmptyTop(boolean show);

    void setArticles(LinkedHashMap<String, IArticleDto> articles, Map<String, String> articleCategoryNameMap);

    void clearAdapter();

    void refreshFeaturedViewPager();

    void setRefreshing(boolean isRefreshing);

    void openArticle(IArticleDto iArticleDto);
}
