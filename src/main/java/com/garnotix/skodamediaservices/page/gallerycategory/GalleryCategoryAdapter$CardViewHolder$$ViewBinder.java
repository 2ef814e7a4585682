/*
 * Binds the three views of a gallery category card onto a CardViewHolder and returns an unbinder
 * that clears them again. bind looks up each view by id in the source, casts it to the field's
 * type and stores it. The returned InnerUnbinder keeps the holder until unbind nulls the same
 * three fields, and a second unbind throws IllegalStateException.
 */
package com.garnotix.skodamediaservices.page.gallerycategory;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garnotix.skodamediaservices.R;

public class GalleryCategoryAdapter$CardViewHolder$$ViewBinder<T extends GalleryCategoryAdapter.CardViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup. If a required view is missing, the lookup throws
    // and this unbinder is never returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.img_gallery_category, "field 'imgGalleryCategory'");
    target.imgGalleryCategory = finder.castView(view, R.id.img_gallery_category, "field 'imgGalleryCategory'");
    view = finder.findRequiredView(source, R.id.img_gradient, "field 'gradientImage'");
    // No cast is needed here because gradientImage is declared as a plain View.
    target.gradientImage = view;
    view = finder.findRequiredView(source, R.id.txt_gallery_item, "field 'txtGalleryItem'");
    target.txtGalleryItem = finder.castView(view, R.id.txt_gallery_item, "field 'txtGalleryItem'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GalleryCategoryAdapter.CardViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target reference lets the holder be collected and marks this unbinder as
      // spent for the check above.
      target = null;
    }

    protected void unbind(T target) {
      target.imgGalleryCategory = null;
      target.gradientImage = null;
      target.txtGalleryItem = null;
    }
  }
}
