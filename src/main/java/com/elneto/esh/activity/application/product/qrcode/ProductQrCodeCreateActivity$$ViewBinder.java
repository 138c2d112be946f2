/*
 * Binds the activity's views through Butter Knife. It finds the required views by id and stores
 * five of them in the activity's fields. Clicks on the button and on the rule row go to
 * onViewClicked through debouncing listeners. bind returns an InnerUnbinder that holds both
 * clickable views. Calling unbind clears the fields and detaches both listeners, and calling it a
 * second time fails.
 */
package com.elneto.esh.activity.application.product.qrcode;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * The type parameter lets a subclass of the activity reuse these bindings.
 */
public class ProductQrCodeCreateActivity$$ViewBinder<T extends com.elneto.esh.activity.application.product.qrcode.ProductQrCodeCreateActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so the clickable views can be recorded in it while
        // binding.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with the given description if the id is absent, so every listed
        // view must exist in the layout.
        view = finder.findRequiredView(source, R.id.et_num, "field 'et_num'");
        finder.castView(view, R.id.et_num, "field 'et_num'");
        target.et_num = (EditText) view;
        view = finder.findRequiredView(source, R.id.tv_plan_type, "field 'tv_plan_type'");
        finder.castView(view, R.id.tv_plan_type, "field 'tv_plan_type'");
        target.tv_plan_type = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_code_head, "field 'll_code_head'");
        finder.castView(view, R.id.ll_code_head, "field 'll_code_head'");
        target.ll_code_head = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.et_code_head, "field 'et_code_head'");
        finder.castView(view, R.id.et_code_head, "field 'et_code_head'");
        target.et_code_head = (EditText) view;
        // The button is also recorded in the unbinder, so unbind can detach its listener without
        // relying on the activity field.
        view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        finder.castView(view, R.id.btn, "field 'btn'");
        target.btn = (Button) view;
        unbinder.buttonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The rule row has no field on the activity, so the unbinder holds the only reference used
        // later to detach its listener.
        view = finder.findRequiredView(source, R.id.ll_rule, "method 'onViewClicked'");
        unbinder.clickableView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }

    /**
     * This hook can be overridden so a subclass binder supplies its own unbinder type.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.elneto.esh.activity.application.product.qrcode.ProductQrCodeCreateActivity> implements Unbinder {

        private T target;

        View clickableView;

        View buttonView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * A null target marks the bindings as already cleared, so unbind works once and a repeat
         * call throws IllegalStateException.
         */
        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindViews(target);
            this.target = null;
        }

        /**
         * Removing the listeners drops the anonymous listeners' references to the activity along
         * with the cleared fields.
         */
        protected void unbindViews(T target) {
            target.et_num = null;
            target.tv_plan_type = null;
            target.ll_code_head = null;
            target.et_code_head = null;
            buttonView.setOnClickListener(null);
            target.btn = null;
            clickableView.setOnClickListener(null);
        }
    }
}
