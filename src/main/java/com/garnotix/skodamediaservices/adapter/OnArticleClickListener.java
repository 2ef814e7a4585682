/*
 * Declares one click callback that takes an article's Integer id.
 */
package com.garnotix.skodamediaservices.adapter;

public interface OnArticleClickListener {

    void onArticleClick(Integer articleId);

}
