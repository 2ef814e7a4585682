/*
 * Connects ModelDetailFragment's annotated fields and click handlers to views in an inflated
 * layout. bind looks up each required view by id, casts it into the matching fragment field, and
 * sets debouncing click listeners on the two buttons that call back into the fragment. The
 * returned InnerUnbinder keeps the button views so that unbind can clear their listeners and null
 * every bound field. bind must run before the fragment reads its views, and unbind may run at most
 * once per bind.
 */
package com.garnotix.skodamediaservices.page.modelDetail;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garnotix.skodamediaservices.R;

public class ModelDetailFragment$$ViewBinder<T extends ModelDetailFragment> implements ViewBinder<T> {
  /**
   * The quoted field or method names are used only in the failure message when a required view is
   * absent or of the wrong type.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so the button views found below can be stored on it for later listener
    // removal.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.main_content, "field 'mainContent'");
    target.mainContent = finder.castView(view, R.id.main_content, "field 'mainContent'");
    view = finder.findRequiredView(source, R.id.img_image, "field 'imgImage'");
    target.imgImage = finder.castView(view, R.id.img_image, "field 'imgImage'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.txt_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.txt_excerpt, "field 'tvExcerpt'");
    target.tvExcerpt = finder.castView(view, R.id.txt_excerpt, "field 'tvExcerpt'");
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
    view = finder.findRequiredView(source, android.R.id.list, "field 'relatedContent'");
    target.relatedContent = finder.castView(view, android.R.id.list, "field 'relatedContent'");
    view = finder.findRequiredView(source, R.id.txt_gallery_image_amount, "field 'txtGalleryImageAmount'");
    target.txtGalleryImageAmount = finder.castView(view, R.id.txt_gallery_image_amount, "field 'txtGalleryImageAmount'");
    view = finder.findRequiredView(source, R.id.recycler_gallery, "field 'galleryRecyclerView'");
    target.galleryRecyclerView = finder.castView(view, R.id.recycler_gallery, "field 'galleryRecyclerView'");
    view = finder.findRequiredView(source, R.id.btn_primary, "method 'onClickPrimary'");
    unbinder.btnPrimary = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onClickPrimary only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickPrimary();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_secondary, "method 'onClickSecondary'");
    unbinder.btnSecondary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSecondary();
      }
    });
    return unbinder;
  }

  /**
   * Protected factory so a subclass binder can return its own InnerUnbinder subclass that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and button references needed to undo exactly what bind set up.
   */
  protected static class InnerUnbinder<T extends ModelDetailFragment> implements Unbinder {
    /**
     * Cleared after the first unbind, which is how a repeated unbind is detected.
     */
    private T target;

    View btnPrimary;

    View btnSecondary;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the once-only check and the target reset cannot be bypassed by subclasses, which
     * override unbind(T) instead.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Fields are nulled so the fragment does not hold destroyed views, and listeners are removed
     * so the buttons no longer reference the fragment.
     */
    protected void unbind(T target) {
      target.mainContent = null;
      target.imgImage = null;
      target.tvTitle = null;
      target.tvExcerpt = null;
      target.webView = null;
      target.relatedContent = null;
      target.txtGalleryImageAmount = null;
      target.galleryRecyclerView = null;

      btnPrimary.setOnClickListener(null);
      btnSecondary.setOnClickListener(null);
    }
  }
}
