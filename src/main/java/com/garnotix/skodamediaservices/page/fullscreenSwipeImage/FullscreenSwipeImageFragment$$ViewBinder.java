/*
 * Wires the fragment's three view fields and two button handlers to its inflated layout and
 * returns an unbinder that later detaches them. bind looks up each view in source and casts it
 * onto the target's fields. It attaches click listeners to the download and share buttons that
 * call the target's handlers. The button views are kept on the unbinder, since the target has no
 * fields for them. unbind may run once: it nulls the view fields, removes both listeners and drops
 * the target.
 */
package com.garnotix.skodamediaservices.page.fullscreenSwipeImage;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garnotix.skodamediaservices.R;

public class FullscreenSwipeImageFragment$$ViewBinder<T extends FullscreenSwipeImageFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each lookup fails with an error naming the quoted field or method if the layout has no
        // view with that id, so every view listed here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.main_layout, "field 'mainLayout'");
        target.mainLayout = finder.castView(view, R.id.main_layout, "field 'mainLayout'");
        view = finder.findRequiredView(source, R.id.txt_image_description, "field 'txtImageDescription'");
        target.txtImageDescription = finder.castView(view, R.id.txt_image_description, "field 'txtImageDescription'");
        view = finder.findRequiredView(source, R.id.viewpager_image, "field 'viewpagerImages'");
        target.viewpagerImages = finder.castView(view, R.id.viewpager_image, "field 'viewpagerImages'");
        view = finder.findRequiredView(source, R.id.txt_download_button, "method 'clickOnDownloadButton'");
        unbinder.txtDownloadButton = view;
        // DebouncingOnClickListener drops further clicks that arrive in quick succession, so a
        // double tap triggers the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.clickOnDownloadButton();
            }
        });
        view = finder.findRequiredView(source, R.id.txt_share_button, "method 'onClickShare'");
        unbinder.txtShareButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClickShare();
            }
        });
        return unbinder;
    }

    /**
     * Overridable factory so a subclass binder can supply an unbinder that clears further
     * bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends FullscreenSwipeImageFragment> implements Unbinder {
        private T target;

        View txtDownloadButton;
        View txtShareButton;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target doubles as the "already unbound" flag: it is set to null after the first
            // unbind, so a second call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mainLayout = null;
            target.txtImageDescription = null;
            target.viewpagerImages = null;

            txtDownloadButton.setOnClickListener(null);
            txtShareButton.setOnClickListener(null);
        }
    }
}
