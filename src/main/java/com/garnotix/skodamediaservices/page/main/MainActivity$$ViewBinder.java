/*
 * Wires MainActivity to its layout: it looks up each view by id, stores it in the activity's
 * field, and gives the menu button and the ten drawer menu entries debounced click listeners that
 * call clickOnMenuButton or clickOnMenuItem. bind returns an InnerUnbinder that keeps its own
 * references to every view that got a listener. That lets unbind remove the listeners even though
 * it also nulls the activity's fields. bind must run once before unbind, and unbind works only
 * once: a second call throws.
 */
package com.garnotix.skodamediaservices.page.main;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garnotix.skodamediaservices.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  /**
   * Each lookup searches source and fails with the quoted description if the id is absent, so a
   * layout missing any of these ids stops binding at that point. The view must also cast to the
   * field's declared type.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawer'");
    target.drawer = finder.castView(view, R.id.drawer_layout, "field 'drawer'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.img_toolbar_logo, "field 'toolbarLogo'");
    target.toolbarLogo = finder.castView(view, R.id.img_toolbar_logo, "field 'toolbarLogo'");
    view = finder.findRequiredView(source, R.id.txt_toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.txt_toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.nav_view, "field 'navigationView'");
    target.navigationView = finder.castView(view, R.id.nav_view, "field 'navigationView'");
    // The description names both the field and the click method because this one view serves both,
    // so a missing id reports both uses.
    view = finder.findRequiredView(source, R.id.img_menu_button, "field 'menuButtonView' and method 'clickOnMenuButton'");
    target.menuButtonView = finder.castView(view, R.id.img_menu_button, "field 'menuButtonView'");
    // The unbinder keeps its own reference so unbind can clear the listener without relying on
    // target.menuButtonView, which unbind nulls.
    unbinder.menuButtonView = view;
    // The debouncing listener drops further clicks until it resets, so a quick double tap runs
    // clickOnMenuButton once instead of toggling the drawer twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickOnMenuButton();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_press_releases_placeholder, "field 'pressReleasesPlaceholderLayout'");
    target.pressReleasesPlaceholderLayout = finder.castView(view, R.id.layout_press_releases_placeholder, "field 'pressReleasesPlaceholderLayout'");
    view = finder.findRequiredView(source, R.id.layout_company_placeholder, "field 'companyPlaceHolder'");
    target.companyPlaceHolder = finder.castView(view, R.id.layout_company_placeholder, "field 'companyPlaceHolder'");
    // Menu entries from here on have no field in the activity and are bound only for clicks, so
    // the unbinder's field is the only reference kept to each of them.
    view = finder.findRequiredView(source, R.id.txt_press_releases, "method 'clickOnMenuItem'");
    unbinder.pressReleasesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view is passed on so clickOnMenuItem can tell the ten entries apart by id;
        // all ten share this one handler.
        target.clickOnMenuItem(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_stories, "method 'clickOnMenuItem'");
    unbinder.storiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickOnMenuItem(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_models, "method 'clickOnMenuItem'");
    unbinder.modelsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickOnMenuItem(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_company, "method 'clickOnMenuItem'");
    unbinder.companyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickOnMenuItem(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_gallery, "method 'clickOnMenuItem'");
    unbinder.galleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickOnMenuItem(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_read_later, "method 'clickOnMenuItem'");
    unbinder.readLaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickOnMenuItem(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_social_media, "method 'clickOnMenuItem'");
    unbinder.socialMediaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickOnMenuItem(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_settings, "method 'clickOnMenuItem'");
    unbinder.settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickOnMenuItem(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_contacts, "method 'clickOnMenuItem'");
    unbinder.contactsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickOnMenuItem(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_info, "method 'clickOnMenuItem'");
    unbinder.infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickOnMenuItem(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own InnerUnbinder; bind fills the returned
   * object's view fields directly.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound activity until unbind and the views whose click listeners must be detached; a
   * null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends MainActivity> implements Unbinder {
    private T target;

    View menuButtonView;

    View pressReleasesView;

    View storiesView;

    View modelsView;

    View companyView;

    View galleryView;

    View readLaterView;

    View socialMediaView;

    View settingsView;

    View contactsView;

    View infoView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * target is nulled only after unbind(target) returns, so a second call to this method throws
     * instead of touching the activity again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field bind set on the activity and detaches all eleven click listeners, so the
     * views no longer call back into the activity.
     */
    protected void unbind(T target) {
      target.drawer = null;
      target.toolbar = null;
      target.toolbarLogo = null;
      target.toolbarTitle = null;
      target.navigationView = null;
      // The listener is cleared through the unbinder's own reference, which stays valid after the
      // activity's field is nulled on the next line.
      menuButtonView.setOnClickListener(null);
      target.menuButtonView = null;
      target.pressReleasesPlaceholderLayout = null;
      target.companyPlaceHolder = null;
      // These ten entries were never stored in the activity, so only their listeners need
      // clearing.
      pressReleasesView.setOnClickListener(null);
      storiesView.setOnClickListener(null);
      modelsView.setOnClickListener(null);
      companyView.setOnClickListener(null);
      galleryView.setOnClickListener(null);
      readLaterView.setOnClickListener(null);
      socialMediaView.setOnClickListener(null);
      settingsView.setOnClickListener(null);
      contactsView.setOnClickListener(null);
      infoView.setOnClickListener(null);
    }
  }
}
