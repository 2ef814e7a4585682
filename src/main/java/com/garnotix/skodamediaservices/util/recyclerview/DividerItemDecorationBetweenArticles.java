package com.garnotix.skodamediaservices.util.recyclerview;

import android.content.Context;
import android.support.annotation.DrawableRes;

/**
 * Lines between the rows and, in a grid of two columns, between the columns of an article or
 * category grid.
 */
public class DividerItemDecorationBetweenArticles extends DividerItemDecorationBetweenAdjacent {

    /**
     * Adds nothing; the column count comes from the grid's layout manager.
     */
    public DividerItemDecorationBetweenArticles(Context context, @DrawableRes int dividerResId) {
        super(context, dividerResId);
    }
}
