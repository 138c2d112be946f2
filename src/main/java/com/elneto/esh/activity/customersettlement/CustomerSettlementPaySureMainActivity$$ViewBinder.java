/*
 * Connects the pay-confirmation screen's views to its activity. bind looks up five display views
 * by id and stores them in the target's fields. It then gives four button views a debounced click
 * listener, and each listener forwards the tapped view to the same onViewClicked handler. Those
 * four button views are also kept on the returned unbinder, so unbind can later null the target's
 * fields and detach the listeners. bind must run before unbind, and unbind can succeed only once
 * per binding.
 */
package com.elneto.esh.activity.customersettlement;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.ExpendListView;

public class CustomerSettlementPaySureMainActivity$$ViewBinder<T extends com.elneto.esh.activity.customersettlement.CustomerSettlementPaySureMainActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so each clickable view can be recorded on it as soon as it
        // is found; clearFields later expects all four to be set.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is absent from source, so a layout missing any of
        // these ids stops binding here instead of leaving a null field.
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        finder.castView(view, R.id.tv_name, "field 'tv_name'");
        target.tv_name = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
        finder.castView(view, R.id.tv_price, "field 'tv_price'");
        target.tv_price = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.tv_price_sure, "field 'tv_price_sure'");
        finder.castView(view, R.id.tv_price_sure, "field 'tv_price_sure'");
        target.tv_price_sure = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.tv_settlement_method, "field 'tv_settlement_method'");
        finder.castView(view, R.id.tv_settlement_method, "field 'tv_settlement_method'");
        target.tv_settlement_method = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        finder.castView(view, R.id.list_view, "field 'list_view'");
        target.list_view = (ExpendListView) view;
        // The button views are not stored on the activity; only the unbinder keeps them. Each
        // listener captures target and passes the clicked view along, so onViewClicked can branch
        // on its id.
        view = (View) finder.findRequiredView(source, R.id.back_view, "method 'onViewClicked'");
        unbinder.backView = view;
        // The debouncing listener keeps a quick burst of taps from running the handler repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.home_view, "method 'onViewClicked'");
        unbinder.homeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.settlement_view, "method 'onViewClicked'");
        unbinder.settlementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.confirm_view, "method 'onViewClicked'");
        unbinder.confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target and the four clickable views from bind until unbind.
     */
    protected static class InnerUnbinder<T extends com.elneto.esh.activity.customersettlement.CustomerSettlementPaySureMainActivity> implements Unbinder {
        View backView;
        View homeView;
        View settlementView;
        View confirmView;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind(){
            T target = this.target;
            // A second unbind call finds target already null and throws instead of clearing again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            // Nulling target after clearing is what makes the next call fail at the check above.
            this.target = null;
        }

        protected void clearFields(T target) {
            target.tv_name = null;
            target.tv_price = null;
            target.tv_price_sure = null;
            target.tv_settlement_method = null;
            target.list_view = null;
            // Removing the listeners drops the anonymous listeners' references to the activity.
            backView.setOnClickListener(null);
            homeView.setOnClickListener(null);
            settlementView.setOnClickListener(null);
            confirmView.setOnClickListener(null);
        }
    }
}
