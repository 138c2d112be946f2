/*
 * Binds eleven view fields of an OrderStatementActivity to views looked up by id in the given
 * source, and returns an Unbinder that later sets the same fields back to null. Each lookup goes
 * through the Butterknife Finder as a required view, so a missing id stops binding with the
 * library's error rather than leaving a null field. The activity reads these fields (tl,
 * btn_order, view2 and the price views) in its own setup, so bind has to run before that code
 * touches them.
 */
package com.elneto.esh.activity.workorder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

/**
 * Generic over subclasses of the activity so the same binder can fill the package-private fields
 * of any subclass.
 */
public class OrderStatementActivity$$ViewBinder<T extends OrderStatementActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder captures the target now, so unbind() later clears exactly the instance
        // whose fields are assigned below.
        InnerUnbinder<T> unbinder = createInnerUnbinder(target);
        View view;
        // The description string names the target field and is used in the library's error message
        // if the view is absent.
        view = finder.findRequiredView(source, R.id.rl_pay, "field 'rl_pay'");
        finder.castView(view, R.id.rl_pay, "field 'rl_pay'");
        target.rl_pay = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.img_pay, "field 'img_pay'");
        finder.castView(view, R.id.img_pay, "field 'img_pay'");
        target.img_pay = (ImageView) view;
        view = finder.findRequiredView(source, R.id.img_accessory_add, "field 'img_accessory_add'");
        finder.castView(view, R.id.img_accessory_add, "field 'img_accessory_add'");
        target.img_accessory_add = (ImageView) view;
        view = finder.findRequiredView(source, R.id.img_service_add, "field 'img_service_add'");
        finder.castView(view, R.id.img_service_add, "field 'img_service_add'");
        target.img_service_add = (ImageView) view;
        view = finder.findRequiredView(source, R.id.img_other_price, "field 'img_other_price'");
        finder.castView(view, R.id.img_other_price, "field 'img_other_price'");
        target.img_other_price = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_info, "field 'tv_info'");
        finder.castView(view, R.id.tv_info, "field 'tv_info'");
        target.tv_info = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_all_price, "field 'tv_all_price'");
        finder.castView(view, R.id.tv_all_price, "field 'tv_all_price'");
        target.tv_all_price = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_deduction_price, "field 'tv_deduction_price'");
        finder.castView(view, R.id.tv_deduction_price, "field 'tv_deduction_price'");
        target.tv_deduction_price = (TextView) view;
        view = finder.findRequiredView(source, R.id.btn_order, "field 'btn_order'");
        finder.castView(view, R.id.btn_order, "field 'btn_order'");
        target.btn_order = (Button) view;
        // view2 is declared as a plain View, so no cast is needed and the found view is stored
        // directly.
        target.view2 = finder.findRequiredView(source, R.id.view2, "field 'view2'");
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        return unbinder;
    }

    /**
     * Protected factory so a subclass binder can return its own InnerUnbinder that overrides
     * clearFields for extra fields.
     */
    protected InnerUnbinder<T> createInnerUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends OrderStatementActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a second call fails instead of silently
            // doing nothing.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(target);
            // Dropping the reference releases the activity and arms the guard above for any
            // repeated call.
            target = null;
        }

        /**
         * Nulls the same eleven fields that bind assigns, so the activity no longer holds these
         * views once it is unbound.
         */
        protected void clearFields(T target) {
            target.rl_pay = null;
            target.img_pay = null;
            target.img_accessory_add = null;
            target.img_service_add = null;
            target.img_other_price = null;
            target.tv_info = null;
            target.tv_all_price = null;
            target.tv_deduction_price = null;
            target.btn_order = null;
            target.view2 = null;
            target.tl = null;

        }
    }
}
