/*
 * Finds the four views of an article card inside a source view, stores them in the card holder's
 * fields and returns an unbinder that clears them again. bind looks up each view by resource id
 * through the Finder and casts it to the field's type. It then hands back an InnerUnbinder that
 * holds the target, so unbind can be called only once per bind.
 */
package com.garnotix.skodamediaservices.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garnotix.skodamediaservices.R;

public class RelatedContentAdapter$CardViewHolder$$ViewBinder<T extends RelatedContentAdapter.CardViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The quoted field name is passed with each lookup so a failed lookup can say which field
        // it was for.
        view = finder.findRequiredView(source, R.id.img_news, "field 'articleImage'");
        target.articleImage = finder.castView(view, R.id.img_news, "field 'articleImage'");
        view = finder.findRequiredView(source, R.id.img_gradient, "field 'gradientImage'");
        // gradientImage is a plain View, so the found view is stored without a cast.
        target.gradientImage = view;
        view = finder.findRequiredView(source, R.id.txt_news_title, "field 'titleTextView'");
        target.titleTextView = finder.castView(view, R.id.txt_news_title, "field 'titleTextView'");
        view = finder.findRequiredView(source, R.id.txt_news_type, "field 'categoryTextView'");
        target.categoryTextView = finder.castView(view, R.id.txt_news_type, "field 'categoryTextView'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends RelatedContentAdapter.CardViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled after the first unbind, so a second call throws here instead of
            // clearing the fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * This is the overridable step that nulls each bound field so the holder stops referencing
         * views of a discarded layout.
         */
        protected void unbind(T target) {
            target.articleImage = null;
            target.gradientImage = null;
            target.titleTextView = null;
            target.categoryTextView = null;
        }
    }
}
