/*
 * Binds the seven views of a contact row. bind looks up each id in the source view, casts the view
 * to its field's type in ContactViewHolder and stores it there, then returns an unbinder. The
 * unbinder sets the same seven fields back to null. The holder may read its fields only after bind
 * has run, and the unbinder can be called only once.
 */
package com.garnotix.skodamediaservices.page.contact;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garnotix.skodamediaservices.R;

// Generated code from Butter Knife. Do not modify!
public class MultiTypeAdapter$ContactViewHolder$$ViewBinder<T extends MultiTypeAdapter.ContactViewHolder> implements ViewBinder<T> {
    /**
     * Any missing id throws at its own lookup, so the fields after it stay unset.
     */
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // One local is reused for each lookup; only the target fields keep the views.
        View view;
        view = finder.findRequiredView(source, R.id.txt_position, "field 'txtPosition'");
        // castView converts the found view to the field's declared type, so a layout view of an
        // unrelated class fails here at bind time rather than at first use.
        target.txtPosition = finder.castView(view, R.id.txt_position, "field 'txtPosition'");
        view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
        target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
        view = finder.findRequiredView(source, R.id.txt_email, "field 'txtEmail'");
        target.txtEmail = finder.castView(view, R.id.txt_email, "field 'txtEmail'");
        view = finder.findRequiredView(source, R.id.txt_phone, "field 'txtPhone'");
        target.txtPhone = finder.castView(view, R.id.txt_phone, "field 'txtPhone'");
        view = finder.findRequiredView(source, R.id.img_photo, "field 'imgPhoto'");
        target.imgPhoto = finder.castView(view, R.id.img_photo, "field 'imgPhoto'");
        view = finder.findRequiredView(source, R.id.email_layout, "field 'emailLayout'");
        target.emailLayout = finder.castView(view, R.id.email_layout, "field 'emailLayout'");
        view = finder.findRequiredView(source, R.id.phone_layout, "field 'phoneLayout'");
        target.phoneLayout = finder.castView(view, R.id.phone_layout, "field 'phoneLayout'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends MultiTypeAdapter.ContactViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Guards against a second unbind, since target is cleared after the first.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * This list must match the assignments in bind. A field bound there but not cleared here
         * keeps its view after unbinding.
         */
        protected void unbind(T target) {
            target.txtPosition = null;
            target.txtName = null;
            target.txtEmail = null;
            target.txtPhone = null;
            target.imgPhoto = null;
            target.emailLayout = null;
            target.phoneLayout = null;
        }
    }
}
