/*
 * Connects the invoice screen's fields to views found by id in the source, and connects six
 * clickable views to the target's single onViewClicked handler. bind looks up, type-checks and
 * stores each required view on the target. It records every view that gets a listener on an
 * InnerUnbinder and returns that unbinder. A later unbind detaches those listeners and nulls the
 * target's view fields, so bind must come before the fields are read and unbind may run only once.
 */
package com.elneto.esh.activity.application.customerservice.shoporder;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

/**
 * Binds only the fields and listeners of CallCenterInvoiceCreateActivity or a subclass; each
 * lookup below follows one fixed pattern.
 */
public class CallCenterInvoiceCreateActivity$$ViewBinder<T extends CallCenterInvoiceCreateActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so each view that gets a listener can be stored on it
        // during the binding that follows.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails if the id is absent, and uses the description string in its error
        // message, so a layout missing any of these views stops binding here.
        view = finder.findRequiredView(source, R.id.tv_property, "field 'tv_property'");
        // castView checks the view's type against the field and reports a mismatch with the id and
        // description; its return value is not kept, and the plain cast on the next line does the
        // assignment.
        finder.castView(view, R.id.tv_property, "field 'tv_property'");
        target.tv_property = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_head_type, "field 'tv_head_type'");
        finder.castView(view, R.id.tv_head_type, "field 'tv_head_type'");
        target.tv_head_type = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
        finder.castView(view, R.id.tv_price, "field 'tv_price'");
        target.tv_price = (TextView) view;
        view = finder.findRequiredView(source, R.id.et_customer, "field 'et_customer'");
        finder.castView(view, R.id.et_customer, "field 'et_customer'");
        target.et_customer = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_contact, "field 'et_contact'");
        finder.castView(view, R.id.et_contact, "field 'et_contact'");
        target.et_contact = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_email, "field 'et_email'");
        finder.castView(view, R.id.et_email, "field 'et_email'");
        target.et_email = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
        finder.castView(view, R.id.et_phone, "field 'et_phone'");
        target.et_phone = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
        finder.castView(view, R.id.et_remark, "field 'et_remark'");
        target.et_remark = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_normal_company_name, "field 'et_normal_company_name'");
        finder.castView(view, R.id.et_normal_company_name, "field 'et_normal_company_name'");
        target.et_normal_company_name = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_normal_company_code, "field 'et_normal_company_code'");
        finder.castView(view, R.id.et_normal_company_code, "field 'et_normal_company_code'");
        target.et_normal_company_code = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_normal_company_address, "field 'et_normal_company_address'");
        finder.castView(view, R.id.et_normal_company_address, "field 'et_normal_company_address'");
        target.et_normal_company_address = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_normal_company_phone, "field 'et_normal_company_phone'");
        finder.castView(view, R.id.et_normal_company_phone, "field 'et_normal_company_phone'");
        target.et_normal_company_phone = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_normal_company_bank, "field 'et_normal_company_bank'");
        finder.castView(view, R.id.et_normal_company_bank, "field 'et_normal_company_bank'");
        target.et_normal_company_bank = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_normal_company_bank_num, "field 'et_normal_company_bank_num'");
        finder.castView(view, R.id.et_normal_company_bank_num, "field 'et_normal_company_bank_num'");
        target.et_normal_company_bank_num = (EditText) view;
        view = finder.findRequiredView(source, R.id.ll_normal, "field 'll_normal'");
        finder.castView(view, R.id.ll_normal, "field 'll_normal'");
        target.ll_normal = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_normal_company, "field 'll_normal_company'");
        finder.castView(view, R.id.ll_normal_company, "field 'll_normal_company'");
        target.ll_normal_company = (LinearLayout) view;
        // The description names both the field and the click method, so a lookup failure reports
        // both uses of this view.
        view = finder.findRequiredView(source, R.id.ll_head_self, "field 'll_head_self' and method 'onViewClicked'");
        finder.castView(view, R.id.ll_head_self, "field 'll_head_self'");
        target.ll_head_self = (LinearLayout) view;
        // The view is kept on the unbinder because the target's ll_head_self field is nulled
        // during unbind, before or without any other way to reach the view and remove its
        // listener.
        unbinder.headSelfView = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, so a fast
        // double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener forwards to the same target method, which tells the views apart
                // by id.
                target.onViewClicked(p0);
            }

        });
        view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        finder.castView(view, R.id.btn, "field 'btn'");
        target.btn = (Button) view;
        unbinder.btnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        // This view only gets a listener; the target has no field for it, so the unbinder
        // reference is the only handle kept.
        view = finder.findRequiredView(source, R.id.ll_property, "method 'onViewClicked'");
        unbinder.propertyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });
        view = finder.findRequiredView(source, R.id.ll_head_type, "method 'onViewClicked'");
        unbinder.headTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });
        view = finder.findRequiredView(source, R.id.iv_title_choose, "method 'onViewClicked'");
        unbinder.titleChooseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });
        view = finder.findRequiredView(source, R.id.ll_title_choose, "method 'onViewClicked'");
        unbinder.titleChooseAltView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });
        // The caller keeps this unbinder and must call unbind once the views are no longer needed.
        return unbinder;
    }

    /**
     * A protected factory, so a subclass binder can return its own InnerUnbinder subclass with
     * extra clearing.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the views whose listeners must be detached and the target whose fields must be nulled.
     */
    protected static class InnerUnbinder<T extends CallCenterInvoiceCreateActivity> implements Unbinder {
        View headSelfView;

        View btnView;

        View propertyView;

        View headTypeView;

        View titleChooseView;

        View titleChooseAltView;

        /**
         * Non-null until unbind runs; null afterwards marks the bindings as cleared.
         */
        private T activity;

        protected InnerUnbinder(T activity) {
            this.activity = activity;
        }

        @Override
        public final void unbind() {
            // A second unbind throws rather than clearing again.
            if (activity == null) throw new IllegalStateException("Bindings already cleared.");
            clearViews(activity);
            activity = null;
        }

        /**
         * Detaches listeners through the stored view references, including the four views that
         * have no field on the target, and nulls every field that bind set.
         */
        protected void clearViews(T target) {
            target.tv_property = null;
            target.tv_head_type = null;
            target.tv_price = null;
            target.et_customer = null;
            target.et_contact = null;
            target.et_email = null;
            target.et_phone = null;
            target.et_remark = null;
            target.et_normal_company_name = null;
            target.et_normal_company_code = null;
            target.et_normal_company_address = null;
            target.et_normal_company_phone = null;
            target.et_normal_company_bank = null;
            target.et_normal_company_bank_num = null;
            target.ll_normal = null;
            target.ll_normal_company = null;
            headSelfView.setOnClickListener(null);
            target.ll_head_self = null;
            btnView.setOnClickListener(null);
            target.btn = null;
            target.tl = null;
            propertyView.setOnClickListener(null);
            headTypeView.setOnClickListener(null);
            titleChooseView.setOnClickListener(null);
            titleChooseAltView.setOnClickListener(null);
        }
    }
}
