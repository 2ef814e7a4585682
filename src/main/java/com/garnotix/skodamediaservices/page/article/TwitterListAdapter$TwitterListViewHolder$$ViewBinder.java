/*
 * Binds the holder's twitterTitle field to the R.id.twitter_title view found in the source and
 * returns an unbinder that clears that field again. Each unbinder can clear its target once.
 */
package com.garnotix.skodamediaservices.page.article;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garnotix.skodamediaservices.R;

public class TwitterListAdapter$TwitterListViewHolder$$ViewBinder<T extends TwitterListAdapter.TwitterListViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made before the view lookup and keeps the target until unbind() is
        // called.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // This is the required lookup. The quoted description names the field in the error raised
        // when the layout has no twitter_title view.
        view = finder.findRequiredView(source, R.id.twitter_title, "field 'twitterTitle'");
        target.twitterTitle = finder.castView(view, R.id.twitter_title, "field 'twitterTitle'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends TwitterListAdapter.TwitterListViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means the bindings were already cleared, so a second unbind() throws
            // instead of passing silently.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * unbind() calls this once per unbinder before dropping the target. Subclasses can
         * override it to clear more fields.
         */
        protected void unbind(T target) {
            target.twitterTitle = null;
        }
    }
}
