/*
 * Binds eight views of AppCustomerProjectDetailActivity by resource id: the tab indicator, the
 * title bar and six text views. bind looks up each view with a required lookup and casts it into
 * the matching field of the target. It returns an unbinder that holds the target and sets those
 * same fields back to null. That unbinder works only once, and a second unbind throws.
 */
package com.elneto.esh.activity.application.customer.project;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.shizhefei.view.indicator.ScrollIndicatorView;

/**
 * The type parameter lets a subclass of the activity reuse this binding, but every assignment
 * still targets fields declared on AppCustomerProjectDetailActivity itself.
 */
public class AppCustomerProjectDetailActivity$$ViewBinder<T extends AppCustomerProjectDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder source, T target, Object src) {
        // The unbinder is created before any lookup and keeps the target reference until unbind is
        // called.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // The description string is only used to name the field in the error raised when the id is
        // absent from src.
        View subview = source.findRequiredView(src, R.id.indicator, "field 'indicator'");
        source.castView(subview, R.id.indicator, "field 'indicator'");
        target.indicator = (ScrollIndicatorView) subview;
        View subview2 = source.findRequiredView(src, R.id.tv_name, "field 'tv_name'");
        source.castView(subview2, R.id.tv_name, "field 'tv_name'");
        target.tv_name = (TextView) subview2;
        View subview3 = source.findRequiredView(src, R.id.tv_info, "field 'tv_info'");
        source.castView(subview3, R.id.tv_info, "field 'tv_info'");
        target.tv_info = (TextView) subview3;
        View subview4 = source.findRequiredView(src, R.id.tv_address, "field 'tv_address'");
        source.castView(subview4, R.id.tv_address, "field 'tv_address'");
        target.tv_address = (TextView) subview4;
        View subview5 = source.findRequiredView(src, R.id.tv_code, "field 'tv_code'");
        source.castView(subview5, R.id.tv_code, "field 'tv_code'");
        target.tv_code = (TextView) subview5;
        View subview6 = source.findRequiredView(src, R.id.tv_type, "field 'tv_type'");
        source.castView(subview6, R.id.tv_type, "field 'tv_type'");
        target.tv_type = (TextView) subview6;
        View subview7 = source.findRequiredView(src, R.id.tv_area, "field 'tv_area'");
        source.castView(subview7, R.id.tv_area, "field 'tv_area'");
        target.tv_area = (TextView) subview7;
        View subview8 = source.findRequiredView(src, R.id.tl, "field 'tl'");
        source.castView(subview8, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) subview8;
        return unbinder;
    }

    /**
     * Kept protected so a subclass binder can return its own InnerUnbinder, for example one that
     * clears further fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends AppCustomerProjectDetailActivity> implements Unbinder {
        /**
         * Becomes null after the first unbind, so it doubles as the already-unbound flag.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override 
        public final void unbind() {
            T target = this.target;
            // A repeated unbind ends here with an exception instead of silently clearing twice.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(target);
            this.target = null;
        }

        /**
         * Clears exactly the eight fields assigned in bind, so a field added there must be added
         * here too.
         */
        protected void clearFields(T target) {
            target.indicator = null;
            target.tv_name = null;
            target.tv_info = null;
            target.tv_address = null;
            target.tv_code = null;
            target.tv_type = null;
            target.tv_area = null;
            target.tl = null;
        }
    }
}
