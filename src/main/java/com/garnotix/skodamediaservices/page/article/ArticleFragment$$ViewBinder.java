/*
 * Connects an ArticleFragment to the views in its inflated layout and later disconnects it. bind
 * looks up twelve view IDs in the source, casts each view to its field's type, writes it into the
 * target's package-visible field and returns an InnerUnbinder holding the target. Calling unbind
 * on that object nulls the same twelve fields. The fragment must call bind after its layout exists
 * and unbind once when that layout goes away.
 */
package com.garnotix.skodamediaservices.page.article;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garnotix.skodamediaservices.R;
import com.viewpagerindicator.CirclePageIndicator;

public class ArticleFragment$$ViewBinder<T extends ArticleFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, through a protected factory method, so a subclass
    // can supply its own unbinder that clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every lookup is required. A missing ID or a view of the wrong type makes the Finder fail
    // with an error that quotes the field description given here, so the layout must contain all
    // twelve views.
    view = finder.findRequiredView(source, R.id.viewpager_news, "field 'viewpagerNews'");
    target.viewpagerNews = finder.castView(view, R.id.viewpager_news, "field 'viewpagerNews'");
    view = finder.findRequiredView(source, R.id.viewpager_indicator_news, "field 'viewpagerIndicatorNews'");
    target.viewpagerIndicatorNews = finder.castView(view, R.id.viewpager_indicator_news, "field 'viewpagerIndicatorNews'");
    view = finder.findRequiredView(source, R.id.layout_news_viewpager, "field 'layoutNewsViewpager'");
    target.layoutNewsViewpager = finder.castView(view, R.id.layout_news_viewpager, "field 'layoutNewsViewpager'");
    view = finder.findRequiredView(source, R.id.layout_swipe_refresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.layout_swipe_refresh, "field 'swipeRefreshLayout'");
    // The article list uses the platform's android.R.id.list ID rather than an app resource ID.
    view = finder.findRequiredView(source, android.R.id.list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, android.R.id.list, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.nested_scroll_view, "field 'nestedScrollView'");
    target.nestedScrollView = finder.castView(view, R.id.nested_scroll_view, "field 'nestedScrollView'");
    view = finder.findRequiredView(source, R.id.progress_top, "field 'progressTop'");
    target.progressTop = finder.castView(view, R.id.progress_top, "field 'progressTop'");
    view = finder.findRequiredView(source, R.id.empty_top, "field 'emptyTop'");
    target.emptyTop = finder.castView(view, R.id.empty_top, "field 'emptyTop'");
    view = finder.findRequiredView(source, R.id.twitter_list, "field 'twitterListView'");
    target.twitterListView = finder.castView(view, R.id.twitter_list, "field 'twitterListView'");
    view = finder.findRequiredView(source, R.id.twitter_layout, "field 'twitterLayout'");
    target.twitterLayout = finder.castView(view, R.id.twitter_layout, "field 'twitterLayout'");
    view = finder.findRequiredView(source, R.id.twitter_more_button, "field 'twitterMoreButton'");
    target.twitterMoreButton = finder.castView(view, R.id.twitter_more_button, "field 'twitterMoreButton'");
    view = finder.findRequiredView(source, R.id.twitter_load_next_button, "field 'twitterLoadNextButton'");
    target.twitterLoadNextButton = finder.castView(view, R.id.twitter_load_next_button, "field 'twitterLoadNextButton'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target reference between bind and unbind and drops it after the first unbind.
   */
  protected static class InnerUnbinder<T extends ArticleFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same set of fields that bind filled, so the fragment holds no view references
     * after its view is destroyed.
     */
    protected void unbind(T target) {
      target.viewpagerNews = null;
      target.viewpagerIndicatorNews = null;
      target.layoutNewsViewpager = null;
      target.swipeRefreshLayout = null;
      target.recyclerView = null;
      target.nestedScrollView = null;
      target.progressTop = null;
      target.emptyTop = null;
      target.twitterListView = null;
      target.twitterLayout = null;
      target.twitterMoreButton = null;
      target.twitterLoadNextButton = null;
    }
  }
}
