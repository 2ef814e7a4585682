/*
 * Binds the detail fragment's views and button clicks to its layout. bind looks up each required
 * view by resource id, casts it into the matching field of the target, and wires the download and
 * share buttons to listeners that call the fragment's handler methods. The returned InnerUnbinder
 * keeps the two button views so that unbind can null the six view fields and detach both
 * listeners. An unbinder works once; a second unbind throws.
 */
package com.garnotix.skodamediaservices.page.boardofmanagementdetail;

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

public class BoardOfManagementDetailFragment$$ViewBinder<T extends BoardOfManagementDetailFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView raises an error when the id is absent from source; the quoted text names
    // the field or method in that error.
    view = finder.findRequiredView(source, R.id.img_image, "field 'imgImage'");
    target.imgImage = (ImageView) finder.castView(view, R.id.img_image, "field 'imgImage'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = (TextView) finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txt_position, "field 'txtPosition'");
    target.txtPosition = (TextView) finder.castView(view, R.id.txt_position, "field 'txtPosition'");
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = (WebView) finder.castView(view, R.id.web_view, "field 'webView'");
    view = finder.findRequiredView(source, R.id.txt_gallery_image_amount, "field 'txtGalleryImageAmount'");
    target.txtGalleryImageAmount = (TextView) finder.castView(view, R.id.txt_gallery_image_amount, "field 'txtGalleryImageAmount'");
    view = finder.findRequiredView(source, R.id.recycler_gallery, "field 'galleryRecyclerView'");
    target.galleryRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_gallery, "field 'galleryRecyclerView'");
    // The fragment has no fields for the buttons, so the views are kept on the unbinder, where
    // unbind can reach them to remove the listeners.
    view = finder.findRequiredView(source, R.id.btn_download, "method 'onClickDownload'");
    unbinder.downloadView = view;
    // A DebouncingOnClickListener suppresses rapid repeat clicks before doClick forwards to the
    // fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickDownload();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_share, "method 'clickOnShareButton'");
    unbinder.shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickOnShareButton();
      }
    });
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own InnerUnbinder that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BoardOfManagementDetailFragment> implements Unbinder {
    private T target;

    View downloadView;

    View shareView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call fails loudly instead of writing
      // to a released fragment.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.imgImage = null;
      target.txtName = null;
      target.txtPosition = null;
      target.webView = null;
      target.txtGalleryImageAmount = null;
      target.galleryRecyclerView = null;
      // Both listeners hold the target, so they are removed here to stop the button views from
      // referencing the fragment after unbind.
      downloadView.setOnClickListener(null);
      shareView.setOnClickListener(null);
    }
  }
}
