/*
 * Looks up each view the payment-confirmation screen needs and stores it in the target activity's
 * fields. It also wires the submit button and the settlement-method row to the activity's
 * onViewClicked through debouncing click listeners. bind returns an InnerUnbinder that keeps both
 * clickable views, so that unbind can later detach their listeners and null the target's view
 * fields. Each bind allows one unbind; a second call throws. A subclass can override
 * createUnbinder to supply its own unbinder.
 */
package com.elneto.esh.activity.workorder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class CustomerPaySureMainActivity$$ViewBinder<T extends CustomerPaySureMainActivity> implements ViewBinder<T> {


    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so that each clickable view can be recorded in
        // it as soon as it is found.
        CustomerPaySureMainActivity$$ViewBinder.InnerUnbinder<T> unbinder = this.createUnbinder(target);
        // Every field takes the same three steps: find the required view, which fails with the
        // quoted description if the id is missing from the layout; check it against the field's
        // type; then assign it to the target.
        View view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        finder.castView(view, R.id.tv_name, "field 'tv_name'");
        target.tv_name = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
        finder.castView(view, R.id.tv_price, "field 'tv_price'");
        target.tv_price = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_price_sure, "field 'tv_price_sure'");
        finder.castView(view, R.id.tv_price_sure, "field 'tv_price_sure'");
        target.tv_price_sure = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_settlement_method, "field 'tv_settlement_method'");
        finder.castView(view, R.id.tv_settlement_method, "field 'tv_settlement_method'");
        target.tv_settlement_method = (TextView) view;
        view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        finder.castView(view, R.id.list_view, "field 'list_view'");
        target.list_view = (ExpendListView) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        // The description names both the field and the handler because this one view backs both.
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
        finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
        target.tv_submit = (Button) view;
        // The view is kept in the unbinder so clearViews can still reach it and remove its
        // listener after the target's field has been nulled.
        unbinder.submitView = view;
        // Both clickable views forward to the same onViewClicked, which tells them apart by view
        // id; the debouncing base class filters out rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This row is held only by the unbinder, because the activity has no field for it; without
        // this reference its listener could not be removed.
        view = finder.findRequiredView(source, R.id.ll_settlement_method, "method 'onViewClicked'");
        unbinder.settlementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }


    protected CustomerPaySureMainActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new CustomerPaySureMainActivity$$ViewBinder.InnerUnbinder(target);
    }


    protected static class InnerUnbinder<T extends CustomerPaySureMainActivity> implements Unbinder {
        private T target;
        View submitView;
        View settlementView;


        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks bindings that were already cleared, so unbinding twice fails
            // loudly instead of silently doing nothing.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                // Views are cleared before the target reference is dropped, because clearViews
                // needs the target to null its fields.
                this.clearViews(this.target);
                this.target = null;
            }
        }

        protected void clearViews(T target) {
            target.tv_name = null;
            target.tv_price = null;
            target.tv_price_sure = null;
            target.tv_settlement_method = null;
            target.list_view = null;
            target.tl = null;
            // Removing the listeners drops the views' references to the anonymous handlers, which
            // capture the target activity.
            submitView.setOnClickListener(null);
            target.tv_submit = null;
            settlementView.setOnClickListener(null);
        }
    }
}
