/*
 * Binds the fragment's list view: bind looks up the view with id android.R.id.list in the source
 * and stores it in recyclerView, returning an unbinder that later clears that field.
 */
package com.garnotix.skodamediaservices.page.contact;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ContactFragment$$ViewBinder<T extends ContactFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, android.R.id.list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, android.R.id.list, "field 'recyclerView'");
    return unbinder;
  }

  /**
   * Overridable so a subclass binder can supply an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ContactFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first call nulls target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recyclerView = null;
    }
  }
}
