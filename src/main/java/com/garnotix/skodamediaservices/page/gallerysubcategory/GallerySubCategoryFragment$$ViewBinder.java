/*
 * Connects the fragment's recyclerView field to the view with id android.R.id.list and clears it
 * again. bind looks the view up as required and casts it to RecyclerView. The returned unbinder
 * nulls the field once and throws if unbind is called a second time.
 */
package com.garnotix.skodamediaservices.page.gallerysubcategory;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class GallerySubCategoryFragment$$ViewBinder<T extends GallerySubCategoryFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        GallerySubCategoryFragment$$ViewBinder.InnerUnbinder<T> unbinder = this.createUnbinder(target);
        // A layout without android.R.id.list makes findRequiredView fail, naming recyclerView in
        // its error.
        View view = (View)finder.findRequiredView(source, android.R.id.list, "field \'recyclerView\'");
        target.recyclerView = (RecyclerView)finder.castView(view, android.R.id.list, "field \'recyclerView\'");
        return unbinder;
    }

    protected GallerySubCategoryFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new GallerySubCategoryFragment$$ViewBinder.InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends GallerySubCategoryFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                // Clearing the target after unbinding is what lets the check above reject a
                // repeated call.
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.recyclerView = null;
        }
    }
}
