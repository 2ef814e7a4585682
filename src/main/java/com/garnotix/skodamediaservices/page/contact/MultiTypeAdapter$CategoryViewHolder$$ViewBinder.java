/*
 * Binds the category header row's title view: bind looks up R.id.txt_title in the source view and
 * stores it in the holder's txtTitle field, and the returned unbinder sets that field back to
 * null.
 */
package com.garnotix.skodamediaservices.page.contact;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garnotix.skodamediaservices.R;

// Generated code from Butter Knife. Do not modify!
public class MultiTypeAdapter$CategoryViewHolder$$ViewBinder<T extends MultiTypeAdapter.CategoryViewHolder> implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description string names the field in the error Butter Knife raises when the layout
        // has no view with this id.
        view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
        target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
        return unbinder;
    }

    /**
     * Subclasses can override this to return an InnerUnbinder subclass that clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends MultiTypeAdapter.CategoryViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Each unbinder works once: the first call nulls target below, so a second call fails
            // here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.txtTitle = null;
        }
    }
}
