/*
 * Binds the fragment's two RecyclerViews from its inflated layout and returns an unbinder that
 * clears them. The category list is found under the platform id android.R.id.list and the gallery
 * list under recycler_gallery. Unbinding nulls both fields, and a second call throws
 * IllegalStateException.
 */
package com.garnotix.skodamediaservices.page.gallerycategory;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garnotix.skodamediaservices.R;

public class GalleryCategoryFragment$$ViewBinder<T extends GalleryCategoryFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, android.R.id.list, "field 'categoryRecyclerView'");
    target.categoryRecyclerView = finder.castView(view, android.R.id.list, "field 'categoryRecyclerView'");
    view = finder.findRequiredView(source, R.id.recycler_gallery, "field 'galleryRecyclerView'");
    target.galleryRecyclerView = finder.castView(view, R.id.recycler_gallery, "field 'galleryRecyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GalleryCategoryFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference lets the fragment be collected and makes any repeat unbind hit the
      // check above.
      target = null;
    }

    protected void unbind(T target) {
      target.categoryRecyclerView = null;
      target.galleryRecyclerView = null;
    }
  }
}
