/*
 * Binds the three views of a social media card holder by resource id and clears them again on
 * unbind. bind looks up each required view in the source, casts it to the field's type and stores
 * it on the holder. It then returns an unbinder that keeps the holder; that unbinder nulls the
 * same three fields and may run only once.
 */
package com.garnotix.skodamediaservices.page.socialmedia;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garnotix.skodamediaservices.R;

public class SocialMediaAdapter$CardViewHolder$$ViewBinder<T extends com.garnotix.skodamediaservices.page.socialmedia.SocialMediaAdapter.CardViewHolder>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is missing from the inflated item layout, and the
        // quoted field description is used in that failure message.
        view = finder.findRequiredView(source, R.id.img_social_media_background, "field 'imgSocialMediaBackground'");
        target.imgSocialMediaBackground = finder.castView(view, R.id.img_social_media_background, "field 'imgSocialMediaBackground'");
        view = finder.findRequiredView(source, R.id.img_social_media_icon, "field 'imgSocialMediaIcon'");
        target.imgSocialMediaIcon = finder.castView(view, R.id.img_social_media_icon, "field 'imgSocialMediaIcon'");
        view = finder.findRequiredView(source, R.id.layout_viewpage_item, "field 'layoutViewpageItem'");
        target.layoutViewpageItem = finder.castView(view, R.id.layout_viewpage_item, "field 'layoutViewpageItem'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.garnotix.skodamediaservices.page.socialmedia.SocialMediaAdapter.CardViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target already null and throws, so each unbinder clears its
            // bindings exactly once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.imgSocialMediaBackground = null;
            target.imgSocialMediaIcon = null;
            target.layoutViewpageItem = null;
        }
    }
}
