/*
 * Binds the three views of the article category page into the fragment's fields by id, and clears
 * them again on unbind. bind looks up each required view, casts it to the field's type and returns
 * an unbinder that holds the fragment until unbind runs once.
 */
package com.garnotix.skodamediaservices.page.articleCategory;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garnotix.skodamediaservices.R;

public class ArticleCategoryFragment$$ViewBinder<T extends ArticleCategoryFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created through an overridable hook, so a subclass can return one that also
    // clears its own fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.layout_swipe_refresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.layout_swipe_refresh, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, android.R.id.list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, android.R.id.list, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.nested_scroll_view, "field 'nestedScrollView'");
    target.nestedScrollView = finder.castView(view, R.id.nested_scroll_view, "field 'nestedScrollView'");
    return unbinder;
  }

  /**
   * Subclasses may return an InnerUnbinder subclass whose unbind(T) clears more fields after
   * calling this one.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ArticleCategoryFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind fails instead of passing quietly. The target is then nulled so the
      // unbinder no longer holds the fragment.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.swipeRefreshLayout = null;
      target.recyclerView = null;
      target.nestedScrollView = null;
    }
  }
}
