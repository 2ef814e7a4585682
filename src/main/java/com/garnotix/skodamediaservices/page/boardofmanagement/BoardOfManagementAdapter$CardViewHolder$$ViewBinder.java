/*
 * Connects a board-member card holder to its layout: bind looks up the name text, position text
 * and profile image by id in the given source, assigns them to the holder's fields, and returns an
 * unbinder that holds the holder. Calling unbind later nulls those same three fields, and the
 * unbinder works only once.
 */
package com.garnotix.skodamediaservices.page.boardofmanagement;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garnotix.skodamediaservices.R;

/**
 * Generated class from Butter Knife.
 */
public class BoardOfManagementAdapter$CardViewHolder$$ViewBinder<T extends BoardOfManagementAdapter.CardViewHolder> implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // A required lookup: Butter Knife throws if the layout lacks this id, and the quoted field
        // name appears in the message.
        view = finder.findRequiredView(source, R.id.txt_manager_name, "field 'txtManagerName'");
        target.txtManagerName = finder.castView(view, R.id.txt_manager_name, "field 'txtManagerName'");
        view = finder.findRequiredView(source, R.id.txt_manager_position, "field 'txtManagerPosition'");
        target.txtManagerPosition = finder.castView(view, R.id.txt_manager_position, "field 'txtManagerPosition'");
        view = finder.findRequiredView(source, R.id.img_manager_profile, "field 'imgManagerProfile'");
        target.imgManagerProfile = finder.castView(view, R.id.img_manager_profile, "field 'imgManagerProfile'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends BoardOfManagementAdapter.CardViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // The target is nulled after the first call, so a second unbind fails here instead of
            // clearing the fields twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.txtManagerName = null;
            target.txtManagerPosition = null;
            target.imgManagerProfile = null;
        }
    }
}
