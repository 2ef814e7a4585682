/*
 * Binds the fragment's RecyclerView from the standard android.R.id.list id and clears it again on
 * unbind. bind requires the view to exist and casts it to RecyclerView; the returned unbinder
 * keeps the fragment until its single unbind call.
 */
package com.garnotix.skodamediaservices.page.socialmedia;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class SocialMediaFragment$$ViewBinder<T extends com.garnotix.skodamediaservices.page.socialmedia.SocialMediaFragment>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, android.R.id.list, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, android.R.id.list, "field 'recyclerView'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.garnotix.skodamediaservices.page.socialmedia.SocialMediaFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Throws on a repeated call because target is nulled after the first unbind.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            // Dropping the reference stops the fragment from holding on to a view it no longer
            // shows.
            target.recyclerView = null;
        }
    }
}
