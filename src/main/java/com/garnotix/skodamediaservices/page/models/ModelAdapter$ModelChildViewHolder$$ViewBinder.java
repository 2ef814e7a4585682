/*
 * Binds the three views of a child row holder by resource id and clears them again on unbind. bind
 * looks up each view in the source, casts it to its field's type and stores it on the holder. The
 * returned unbinder keeps the holder until unbind nulls those same fields. The target is cleared
 * after the first unbind, so a second call throws.
 */
package com.garnotix.skodamediaservices.page.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garnotix.skodamediaservices.R;

public class ModelAdapter$ModelChildViewHolder$$ViewBinder<T extends ModelAdapter.ModelChildViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with a message built from the field description when the id is
    // absent, so all three ids must exist in the child row layout.
    view = finder.findRequiredView(source, R.id.item_view, "field 'itemView'");
    target.itemView = finder.castView(view, R.id.item_view, "field 'itemView'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title'");
    target.title = finder.castView(view, R.id.title_tv, "field 'title'");
    view = finder.findRequiredView(source, R.id.image_iv, "field 'image'");
    target.image = finder.castView(view, R.id.image_iv, "field 'image'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ModelAdapter.ModelChildViewHolder> implements Unbinder {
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

    protected void unbind(T target) {
      target.itemView = null;
      target.title = null;
      target.image = null;
    }
  }
}
