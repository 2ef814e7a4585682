/*
 * Binds the fullscreen video fragment's description TextView from an inflated view and returns an
 * unbinder that clears that reference again. bind looks the view up by id as required, casts it
 * into the target's field and returns an InnerUnbinder built through the overridable
 * createUnbinder. The unbinder drops its target after the first unbind, so a second call throws
 * IllegalStateException.
 */
package com.garnotix.skodamediaservices.page.fullscreenvideo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garnotix.skodamediaservices.R;

public class FullscreenVideoFragment$$ViewBinder<T extends FullscreenVideoFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.txt_video_description, "field 'descriptionTextView'");
    target.descriptionTextView = finder.castView(view, R.id.txt_video_description, "field 'descriptionTextView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FullscreenVideoFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears only descriptionTextView, the single field bind assigns.
     */
    protected void unbind(T target) {
      target.descriptionTextView = null;
    }
  }
}
