/*
 * Connects the board-of-management fragment to its inflated view. bind finds the platform list id
 * as the RecyclerView and also finds the swipe-refresh layout, assigns both to the fragment's
 * fields, and returns a one-shot unbinder that nulls them again.
 */
package com.garnotix.skodamediaservices.page.boardofmanagement;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garnotix.skodamediaservices.R;

/**
 * Generated class from Butter Knife.
 */
public class BoardOfManagementFragment$$ViewBinder<T extends BoardOfManagementFragment> implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Uses android.R.id.list rather than an app id, so the layout must declare the platform
        // list id for this required lookup to succeed.
        view = finder.findRequiredView(source, android.R.id.list, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, android.R.id.list, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.layout_swipe_refresh, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.layout_swipe_refresh, "field 'swipeRefreshLayout'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends BoardOfManagementFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // Guards against reuse, because the stored target is cleared after the first unbind.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears only the two view fields, so the fragment keeps no references to the old views.
         */
        protected void unbind(T target) {
            target.recyclerView = null;
            target.swipeRefreshLayout = null;
        }
    }
}
