/*
 * Binds the customer-edit screen's views and click handlers, and removes both again on unbind.
 * bind finds each required view by id, checks its cast and stores it in the matching target field.
 * Five views (btn, rl_contract, rl_customer, iv_address and rl_district) get a
 * DebouncingOnClickListener that forwards to target.onViewClicked, so that method must tell them
 * apart by view id. The unbinder keeps those five views so that clearFields can detach their
 * listeners after nulling the fields.
 */
package com.elneto.esh.activity.application.customerservice.shoporder;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class CallCenterOrderCustomerEditActivity$$ViewBinder<T extends CallCenterOrderCustomerEditActivity> implements ViewBinder<T> {

    protected static class InnerUnbinder<T extends CallCenterOrderCustomerEditActivity> implements Unbinder {
        /**
         * These View fields stay null until bind assigns them, and clearFields dereferences all
         * five, so it relies on bind having run first.
         */
        View btnView;
        View chooseAddressView;
        View chooseContactView;
        View lockCustomerView;
        private T target;
        View selectDistrictView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // unbind works only once: the target is nulled after clearing, and a second call
            // throws IllegalStateException.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(this.target);
            this.target = null;
        }

        protected void clearFields(T target) {
            target.tv_customer = null;
            target.tv_dial = null;
            target.tv_contact = null;
            target.et_phone = null;
            target.et_address = null;
            target.et_remark = null;
            target.tvConstractArea = null;
            target.tl = null;
            // Listeners are removed through views kept by the unbinder, because the target fields
            // are nulled here and rl_contract, rl_customer, iv_address and rl_district have no
            // target field at all.
            this.btnView.setOnClickListener(null);
            target.btn = null;
            this.chooseContactView.setOnClickListener(null);
            this.lockCustomerView.setOnClickListener(null);
            this.chooseAddressView.setOnClickListener(null);
            this.selectDistrictView.setOnClickListener(null);
        }
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup so that bind can record each clickable view in
        // it as that view is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view = finder.findRequiredView(source, R.id.tv_customer, "field 'tv_customer'");
        finder.castView(view, R.id.tv_customer, "field 'tv_customer'");
        target.tv_customer = (TextView) view;
        View view2 = finder.findRequiredView(source, R.id.tv_dial, "field 'tv_dial'");
        finder.castView(view2, R.id.tv_dial, "field 'tv_dial'");
        target.tv_dial = (TextView) view2;
        View view3 = finder.findRequiredView(source, R.id.tv_contact, "field 'tv_contact'");
        finder.castView(view3, R.id.tv_contact, "field 'tv_contact'");
        target.tv_contact = (TextView) view3;
        View view4 = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
        finder.castView(view4, R.id.et_phone, "field 'et_phone'");
        target.et_phone = (EditText) view4;
        View view5 = finder.findRequiredView(source, R.id.et_address, "field 'et_address'");
        finder.castView(view5, R.id.et_address, "field 'et_address'");
        target.et_address = (EditText) view5;
        View view6 = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
        finder.castView(view6, R.id.et_remark, "field 'et_remark'");
        target.et_remark = (EditText) view6;
        View view7 = finder.findRequiredView(source, R.id.tvConstractArea, "field 'tvConstractArea'");
        finder.castView(view7, R.id.tvConstractArea, "field 'tvConstractArea'");
        target.tvConstractArea = (TextView) view7;
        View view8 = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view8, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view8;
        // The description names both the field and onViewClicked, so an error about a missing view
        // reports both uses.
        View view9 = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        finder.castView(view9, R.id.btn, "field 'btn'");
        target.btn = (Button) view9;
        unbinder.btnView = view9;
        // Clicks go through DebouncingOnClickListener, which ignores a click that arrives before
        // the previous click's pass on the main thread has ended.
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rl_contract, rl_customer, iv_address and rl_district bind only a click handler, so no
        // cast is checked and no target field receives them.
        View view10 = finder.findRequiredView(source, R.id.rl_contract, "method 'onViewClicked'");
        unbinder.chooseContactView = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view11 = finder.findRequiredView(source, R.id.rl_customer, "method 'onViewClicked'");
        unbinder.lockCustomerView = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view12 = finder.findRequiredView(source, R.id.iv_address, "method 'onViewClicked'");
        unbinder.chooseAddressView = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view13 = finder.findRequiredView(source, R.id.rl_district, "method 'onViewClicked'");
        unbinder.selectDistrictView = view13;
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The caller must keep this unbinder and unbind it later to release the target and detach
        // the five listeners.
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }
}
