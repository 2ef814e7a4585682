/*
 * Binds the gallery fragment's RecyclerView, found under the platform list id android.R.id.list,
 * and returns an unbinder that clears it. bind requires the view, casts it into
 * galleryRecyclerView and returns an InnerUnbinder from the overridable factory. After the first
 * unbind the unbinder drops its target, so a repeated call throws IllegalStateException.
 */
package com.garnotix.skodamediaservices.page.gallery;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class GalleryFragment$$ViewBinder<T extends GalleryFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, android.R.id.list, "field 'galleryRecyclerView'");
    target.galleryRecyclerView = finder.castView(view, android.R.id.list, "field 'galleryRecyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GalleryFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears only galleryRecyclerView, the single field bind assigns.
     */
    protected void unbind(T target) {
      target.galleryRecyclerView = null;
    }
  }
}
