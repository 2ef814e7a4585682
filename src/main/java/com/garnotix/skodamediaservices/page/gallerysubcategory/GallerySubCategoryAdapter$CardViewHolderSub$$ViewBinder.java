/*
 * Binds the image and title views of a gallery subcategory card holder to their layout ids, and
 * clears them again. bind looks up each required view in the source, casts it into the holder's
 * field and returns an unbinder tied to that holder. The unbinder nulls the same fields and may
 * run only once per bind.
 */
package com.garnotix.skodamediaservices.page.gallerysubcategory;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garnotix.skodamediaservices.R;

public class GallerySubCategoryAdapter$CardViewHolderSub$$ViewBinder<T extends GallerySubCategoryAdapter.CardViewHolderSub> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        GallerySubCategoryAdapter$CardViewHolderSub$$ViewBinder.InnerUnbinder<T> unbinder = this.createUnbinder(target);
        // findRequiredView fails when the id is absent from the source; the quoted field name only
        // labels that error. castView then checks the view's type before assignment.
        View view = (View)finder.findRequiredView(source, R.id.img_gallery_category, "field \'imgGalleryCategory\'");
        target.imgGalleryCategory = (ImageView)finder.castView(view, R.id.img_gallery_category, "field \'imgGalleryCategory\'");
        view = (View)finder.findRequiredView(source, R.id.txt_gallery_item, "field \'txtGalleryItem\'");
        target.txtGalleryItem = (TextView)finder.castView(view, R.id.txt_gallery_item, "field \'txtGalleryItem\'");
        return unbinder;
    }

    /**
     * Overridable factory; bind returns whatever unbinder this produces, so a subclass can return
     * one that clears extra fields.
     */
    protected GallerySubCategoryAdapter$CardViewHolderSub$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new GallerySubCategoryAdapter$CardViewHolderSub$$ViewBinder.InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends GallerySubCategoryAdapter.CardViewHolderSub> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled after clearing, so a second unbind call is detected here and
            // throws instead of touching the holder again.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.imgGalleryCategory = null;
            target.txtGalleryItem = null;
        }
    }
}
