/*
 * Fills the fragment's two number picker fields from the views found under the given source, and
 * returns an unbinder that sets them back to null. bind must run after the layout holding both ids
 * exists, because each lookup is required. The unbinder can be used only once.
 */
package com.garnotix.skodamediaservices.page.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garnotix.skodamediaservices.R;
import com.shawnlin.numberpicker.NumberPicker;

public class SettingsFragment$$ViewBinder<T extends SettingsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so a layout
    // missing either picker stops binding here.
    view = finder.findRequiredView(source, R.id.number_picker_language, "field 'numberPickerLanguage'");
    target.numberPickerLanguage = finder.castView(view, R.id.number_picker_language, "field 'numberPickerLanguage'");
    view = finder.findRequiredView(source, R.id.number_picker_notifications, "field 'numberPickerNotifications'");
    target.numberPickerNotifications = finder.castView(view, R.id.number_picker_notifications, "field 'numberPickerNotifications'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SettingsFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks a finished unbind, so a second call throws instead of touching the
      // fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.numberPickerLanguage = null;
      target.numberPickerNotifications = null;
    }
  }
}
