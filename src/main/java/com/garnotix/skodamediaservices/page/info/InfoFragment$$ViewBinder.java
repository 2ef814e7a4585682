/*
 * Wires an InfoFragment's inflated layout into its fields and share button. bind looks up four
 * required views by id, casts each into the matching fragment field, and gives the share button a
 * debounced listener that calls clickOnShare. The returned unbinder keeps the fragment and the
 * share view. unbind nulls those fields and detaches the listener, and it works only once.
 */
package com.garnotix.skodamediaservices.page.info;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garnotix.skodamediaservices.R;

public class InfoFragment$$ViewBinder<T extends InfoFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // A required lookup fails when the id is absent from the layout, and the description
        // string names the field in that error.
        view = finder.findRequiredView(source, R.id.main_layout, "field 'mainLayout'");
        target.mainLayout = finder.castView(view, R.id.main_layout, "field 'mainLayout'");
        view = finder.findRequiredView(source, android.R.id.progress, "field 'progressView'");
        target.progressView = finder.castView(view, android.R.id.progress, "field 'progressView'");
        view = finder.findRequiredView(source, android.R.id.empty, "field 'emptyView'");
        target.emptyView = finder.castView(view, android.R.id.empty, "field 'emptyView'");
        view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
        target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
        // No fragment field holds the share button, so the unbinder keeps it; unbind needs it to
        // remove the listener.
        view = finder.findRequiredView(source, R.id.btn_share, "method 'clickOnShare'");
        unbinder.shareView = view;
        // A debounced listener drops rapid repeat taps, so one burst of taps opens a single
        // chooser.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOnShare();
            }
        });
        return unbinder;
    }

    /**
     * A subclass binder can override this factory to return an unbinder that clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends InfoFragment> implements Unbinder {
        private T target;
        View shareView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first unbind, so a second call reaches this throw instead
            // of touching a released fragment.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Runs before target is cleared, and subclasses may extend it to release more bindings.
         */
        protected void unbind(T target) {
            target.mainLayout = null;
            target.progressView = null;
            target.emptyView = null;
            target.webView = null;
            shareView.setOnClickListener(null);
        }
    }
}
