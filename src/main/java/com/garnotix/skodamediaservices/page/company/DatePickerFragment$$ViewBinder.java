/*
 * Connects DatePickerFragment's annotated fields and its click handler to the views of an inflated
 * layout. bind looks up each required view by id, casts it to the field's type and assigns it, and
 * wires the choose button to onChooseClick. It returns an InnerUnbinder that keeps the button view
 * so its listener can be detached later. unbind must be called at most once per bind: it nulls
 * every bound field and throws if the bindings are already cleared.
 */
package com.garnotix.skodamediaservices.page.company;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garnotix.skodamediaservices.R;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Binder for any DatePickerFragment subtype; bind must run after the layout exists, because every
 * lookup here is required.
 */
public class DatePickerFragment$$ViewBinder<T extends DatePickerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so it can capture the button view while the bindings are made.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description if the id is missing from source, so a
    // layout without any of these ids aborts binding.
    view = finder.findRequiredView(source, R.id.number_picker_left, "field 'numberPickerLeft'");
    target.numberPickerLeft = (NumberPicker) finder.castView(view, R.id.number_picker_left, "field 'numberPickerLeft'");
    view = finder.findRequiredView(source, R.id.number_picker_right, "field 'numberPickerRight'");
    target.numberPickerRight = (NumberPicker) finder.castView(view, R.id.number_picker_right, "field 'numberPickerRight'");
    view = finder.findRequiredView(source, R.id.txt_number_picker_left_header, "field 'txtNumberPickerLeftHeader'");
    target.txtNumberPickerLeftHeader = (TextView) finder.castView(view, R.id.txt_number_picker_left_header, "field 'txtNumberPickerLeftHeader'");
    view = finder.findRequiredView(source, R.id.txt_number_picker_right_header, "field 'txtNumberPickerRightHeader'");
    target.txtNumberPickerRightHeader = (TextView) finder.castView(view, R.id.txt_number_picker_right_header, "field 'txtNumberPickerRightHeader'");
    // The description names both the field and the method because this single view backs the field
    // and the click handler.
    view = finder.findRequiredView(source, R.id.btn_choose_picker, "field 'btnChoosePicekr' and method 'onChooseClick'");
    target.btnChoosePicekr = (Button) finder.castView(view, R.id.btn_choose_picker, "field 'btnChoosePicekr'");
    // The unbinder keeps this view itself rather than reading target.btnChoosePicekr, so it can
    // still remove the listener after the field is nulled.
    unbinder.btnChoosePickerView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one tap opens the
    // chosen report only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseClick();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_swipe_refresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.layout_swipe_refresh, "field 'swipeRefreshLayout'");
    // The empty and progress views use the framework ids android.R.id.empty and
    // android.R.id.progress, not app ids.
    view = finder.findRequiredView(source, android.R.id.empty, "field 'emptyLayout'");
    target.emptyLayout = (FrameLayout) finder.castView(view, android.R.id.empty, "field 'emptyLayout'");
    view = finder.findRequiredView(source, android.R.id.progress, "field 'progressView'");
    // progressView is kept as a plain View, so no cast is needed.
    target.progressView = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target only until unbind; a null target marks the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends DatePickerFragment> implements Unbinder {
    private T target;

    View btnChoosePickerView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here instead of dereferencing a null target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Detaches the click listener before dropping the button field, so the view no longer calls
     * back into the fragment.
     */
    protected void unbind(T target) {
      target.numberPickerLeft = null;
      target.numberPickerRight = null;
      target.txtNumberPickerLeftHeader = null;
      target.txtNumberPickerRightHeader = null;
      btnChoosePickerView.setOnClickListener(null);
      target.btnChoosePicekr = null;
      target.swipeRefreshLayout = null;
      target.emptyLayout = null;
      target.progressView = null;
    }
  }
}
