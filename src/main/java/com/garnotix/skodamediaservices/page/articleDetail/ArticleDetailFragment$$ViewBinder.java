/*
 * Connects the article detail fragment's fields and click handlers to the views found in a layout
 * source, and returns an unbinder that clears them again. bind looks up each required view by id
 * and casts it into the matching field on the target. For each clickable view it also records the
 * view on the unbinder and attaches a debouncing listener that calls the fragment's handler
 * method. The unbinder uses those recorded views to drop the listeners, then nulls the target's
 * fields, and it accepts only one unbind call.
 */
package com.garnotix.skodamediaservices.page.articleDetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garnotix.skodamediaservices.R;

// Generated code from Butter Knife. Do not modify!
public class ArticleDetailFragment$$ViewBinder<T extends ArticleDetailFragment> implements ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks one of these ids stops the bind
   * instead of leaving a field null. The description string names the field or method so that
   * failure can say which binding broke.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first so each clickable view can be recorded on it as soon as that view
    // is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.main_content, "field 'mainContent'");
    target.mainContent = finder.castView(view, R.id.main_content, "field 'mainContent'");
    view = finder.findRequiredView(source, R.id.img_image, "field 'imgImage' and method 'onClickImage'");
    target.imgImage = finder.castView(view, R.id.img_image, "field 'imgImage'");
    // Recorded so unbind can remove this listener; nulling the target's field alone would leave
    // the listener attached to the view.
    unbinder.imgImageView = view;
    // The debouncing listener ignores further clicks until the next frame after one is handled, so
    // a quick double tap calls onClickImage once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickImage();
      }
    });
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
    view = finder.findRequiredView(source, android.R.id.list, "field 'relatedContent'");
    target.relatedContent = finder.castView(view, android.R.id.list, "field 'relatedContent'");
    view = finder.findRequiredView(source, R.id.btn_read_later_top, "field 'btnReadLaterTop' and method 'onClickReadLater'");
    target.btnReadLaterTop = finder.castView(view, R.id.btn_read_later_top, "field 'btnReadLaterTop'");
    unbinder.readLaterTopView = view;
    // Both read-later buttons forward to the same handler with no argument, so the fragment cannot
    // tell the top button from the bottom one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickReadLater();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_read_later_bottom, "field 'btnReadLaterBottom' and method 'onClickReadLater'");
    target.btnReadLaterBottom = finder.castView(view, R.id.btn_read_later_bottom, "field 'btnReadLaterBottom'");
    unbinder.readLaterBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickReadLater();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txt_excerpt, "field 'txtExcerpt'");
    target.txtExcerpt = finder.castView(view, R.id.txt_excerpt, "field 'txtExcerpt'");
    view = finder.findRequiredView(source, R.id.txt_type, "field 'txtCategory'");
    target.txtCategory = finder.castView(view, R.id.txt_type, "field 'txtCategory'");
    view = finder.findRequiredView(source, R.id.txt_date, "field 'txtDate'");
    target.txtDate = finder.castView(view, R.id.txt_date, "field 'txtDate'");
    view = finder.findRequiredView(source, R.id.recycler_gallery, "field 'galleryRecyclerView'");
    target.galleryRecyclerView = finder.castView(view, R.id.recycler_gallery, "field 'galleryRecyclerView'");
    view = finder.findRequiredView(source, R.id.txt_gallery_image_amount, "field 'galleryImageAmountTextView'");
    target.galleryImageAmountTextView = finder.castView(view, R.id.txt_gallery_image_amount, "field 'galleryImageAmountTextView'");
    view = finder.findRequiredView(source, R.id.related_content_layout, "field 'relatedContentLayout'");
    target.relatedContentLayout = finder.castView(view, R.id.related_content_layout, "field 'relatedContentLayout'");
    // The share buttons have no field on the target; the view is held only by the unbinder, so its
    // listener can be removed later.
    view = finder.findRequiredView(source, R.id.btn_share_top, "method 'onClickShare'");
    unbinder.shareTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickShare();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_share_bottom, "method 'onClickShare'");
    unbinder.shareBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickShare();
      }
    });
    return unbinder;
  }

  /**
   * Kept as a separate overridable step so a subclass binder can return its own unbinder that
   * clears more bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the clickable views whose listeners must be removed and the target whose fields must be
   * cleared.
   */
  protected static class InnerUnbinder<T extends ArticleDetailFragment> implements Unbinder {
	View imgImageView;
	View shareTopView;
	View readLaterTopView;
	View shareBottomView;
	View readLaterBottomView;
	private T target;

	protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * target is set to null after the first call, so a second call throws instead of clearing an
     * already cleared fragment.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Mirrors bind field by field. A binding added in bind needs a matching line here, or the
     * fragment keeps a reference to the old view.
     */
    protected void unbind(T target) {
      target.mainContent = null;
      
      imgImageView.setOnClickListener(null);
      target.imgImage = null;
      target.webView = null;
      target.relatedContent = null;
      
      readLaterTopView.setOnClickListener(null);
      target.btnReadLaterTop = null;
      
      readLaterBottomView.setOnClickListener(null);
      target.btnReadLaterBottom = null;
      target.txtTitle = null;
      target.txtExcerpt = null;
      target.txtCategory = null;
      target.txtDate = null;
      target.galleryRecyclerView = null;
      target.galleryImageAmountTextView = null;
      target.relatedContentLayout = null;
      
      shareTopView.setOnClickListener(null);
      
      shareBottomView.setOnClickListener(null);
    }
  }
}
