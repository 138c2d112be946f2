/*
 * Binds the settlement-creation screen's widgets to the activity's fields. Clicks on the two date
 * views, the submit button, the rule row and the network-choosing image all go to the activity's
 * single onViewClicked handler. bind looks up each view by id in order, casts it to the field's
 * type and stores it. It also keeps each clickable view in an InnerUnbinder so those listeners can
 * be removed later. The unbinder's unbind clears the same fields and listeners and may be called
 * only once per bind.
 */
package com.elneto.esh.activity.application.settlement.netsettlement;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class NetSettlementCreateActivity$$ViewBinder<T extends NetSettlementCreateActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = this.createUnbinder(target);
        View view = finder.findRequiredView(source, R.id.et_title, "field \'et_title\'");
        finder.castView(view, R.id.et_title, "field \'et_title\'");
        target.et_title = (EditText)view;
        View view1 = finder.findRequiredView(source, R.id.et_coefficient, "field \'et_coefficient\'");
        finder.castView(view1, R.id.et_coefficient, "field \'et_coefficient\'");
        target.et_coefficient = (EditText)view1;
        View view2 = finder.findRequiredView(source, R.id.et_price_deduct, "field \'et_price_deduct\'");
        finder.castView(view2, R.id.et_price_deduct, "field \'et_price_deduct\'");
        target.et_price_deduct = (EditText)view2;
        View view3 = finder.findRequiredView(source, R.id.et_price_subsidy, "field \'et_price_subsidy\'");
        finder.castView(view3, R.id.et_price_subsidy, "field \'et_price_subsidy\'");
        target.et_price_subsidy = (EditText)view3;
        // The date-start view is both a field and a click target, so it is also kept in the
        // unbinder; without that reference clearFields could not detach its listener.
        View view4 = finder.findRequiredView(source, R.id.tv_date_start, "field \'tv_date_start\' and method \'onViewClicked\'");
        finder.castView(view4, R.id.tv_date_start, "field \'tv_date_start\'");
        target.tv_date_start = (TextView)view4;
        unbinder.dateStartView = view4;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has
        // finished dispatching, so a quick double tap reaches onViewClicked once; the handler
        // tells the views apart by id.
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view5 = finder.findRequiredView(source, R.id.tv_date_end, "field \'tv_date_end\' and method \'onViewClicked\'");
        finder.castView(view5, R.id.tv_date_end, "field \'tv_date_end\'");
        target.tv_date_end = (TextView)view5;
        unbinder.dateEndView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view6 = finder.findRequiredView(source, R.id.tv_rule, "field \'tv_rule\'");
        finder.castView(view6, R.id.tv_rule, "field \'tv_rule\'");
        target.tv_rule = (TextView)view6;
        View view7 = finder.findRequiredView(source, R.id.list_view, "field \'list_view\'");
        finder.castView(view7, R.id.list_view, "field \'list_view\'");
        target.list_view = (ExpendListView)view7;
        View view8 = finder.findRequiredView(source, R.id.et_remark, "field \'et_remark\'");
        finder.castView(view8, R.id.et_remark, "field \'et_remark\'");
        target.et_remark = (EditText)view8;
        View view9 = finder.findRequiredView(source, R.id.tl, "field \'tl\'");
        finder.castView(view9, R.id.tl, "field \'tl\'");
        target.tl = (TitleLayout)view9;
        View view10 = finder.findRequiredView(source, R.id.btn, "field \'btn\' and method \'onViewClicked\'");
        finder.castView(view10, R.id.btn, "field \'btn\'");
        target.btn = (Button)view10;
        unbinder.submitView = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The rule row and the network image have no activity field; they are looked up only to
        // attach click handling, and the unbinder holds them only so their listeners can be
        // cleared.
        View view11 = finder.findRequiredView(source, R.id.rl_rule, "method \'onViewClicked\'");
        unbinder.ruleView = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view12 = finder.findRequiredView(source, R.id.img_net, "method \'onViewClicked\'");
        unbinder.chooseNetView = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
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
     * Holds the bound activity plus the five views that received click listeners; a null activity
     * marks the bindings as already cleared.
     */
    protected static class InnerUnbinder<T extends NetSettlementCreateActivity> implements Unbinder {
        private T activity;
        View dateStartView;
        View dateEndView;
        View ruleView;
        View chooseNetView;
        View submitView;

        protected InnerUnbinder(T activity) {
            this.activity = activity;
        }

        @Override
        public final void unbind() {
            // A second unbind finds the activity already null and throws instead of touching the
            // released views again.
            if(this.activity == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(this.activity);
                this.activity = null;
            }
        }

        /**
         * Sets each field that bind assigned back to null and removes every click listener set in
         * bind, so the views no longer call back into the activity after unbinding.
         */
        protected void clearFields(T target) {
            target.et_title = null;
            target.et_coefficient = null;
            target.et_price_deduct = null;
            target.et_price_subsidy = null;
            this.dateStartView.setOnClickListener(null);
            target.tv_date_start = null;
            this.dateEndView.setOnClickListener(null);
            target.tv_date_end = null;
            target.tv_rule = null;
            target.list_view = null;
            target.et_remark = null;
            target.tl = null;
            this.submitView.setOnClickListener(null);
            target.btn = null;
            this.ruleView.setOnClickListener(null);
            this.chooseNetView.setOnClickListener(null);
        }
    }
}
