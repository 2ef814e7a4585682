/*
 * Uses the same binding scheme as the child row binder, but for the group row holder's two views,
 * title and image, looked up by id in the source.
 */
package com.garnotix.skodamediaservices.page.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garnotix.skodamediaservices.R;

public class ModelAdapter$ModelParentViewHolder$$ViewBinder<T extends ModelAdapter.ModelParentViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title'");
    target.title = finder.castView(view, R.id.title_tv, "field 'title'");
    view = finder.findRequiredView(source, R.id.image_iv, "field 'image'");
    target.image = finder.castView(view, R.id.image_iv, "field 'image'");
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass can supply its own unbinder for the same target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ModelAdapter.ModelParentViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already released, so unbind works only once per bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigned, so the holder drops every view reference it got
     * from the layout.
     */
    protected void unbind(T target) {
      target.title = null;
      target.image = null;
    }
  }
}
