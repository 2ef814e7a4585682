/*
 * ButterKnife binder for the gallery's file cell. bind looks up the main layout, the show-more
 * text and the PDF icon by id, casts each into its holder field, and returns an unbinder that
 * later nulls those same fields. A view missing from the layout makes findRequiredView fail, and
 * the field name is given in the message.
 */
package com.garnotix.skodamediaservices.page.articleDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garnotix.skodamediaservices.R;
import com.garnotix.skodamediaservices.util.recyclerview.SquareFrameLayout;

public class GalleryAdapter$FilesViewHolder$$ViewBinder<T extends GalleryAdapter.FilesViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mainLayout'");
    target.mainLayout = finder.castView(view, R.id.main_layout, "field 'mainLayout'");
    view = finder.findRequiredView(source, R.id.txt_show_more, "field 'showMoreTextView'");
    target.showMoreTextView = finder.castView(view, R.id.txt_show_more, "field 'showMoreTextView'");
    view = finder.findRequiredView(source, R.id.img_pdf_icon, "field 'pdfIcon'");
    target.pdfIcon = finder.castView(view, R.id.img_pdf_icon, "field 'pdfIcon'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GalleryAdapter.FilesViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // An unbinder works once: target is cleared after the first unbind, so a second call throws
      // instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;

    }

    /**
     * Clears exactly the three fields that bind set, dropping the holder's references to the
     * views.
     */
    protected void unbind(T target) {
      target.mainLayout = null;
      target.showMoreTextView = null;
      target.pdfIcon = null;

    }
  }
}
