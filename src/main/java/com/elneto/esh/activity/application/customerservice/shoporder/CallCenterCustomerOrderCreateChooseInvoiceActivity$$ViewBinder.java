/*
 * Binds the invoice activity's views by resource id into its package-visible fields, and routes
 * clicks on seven views to the activity's single onViewClicked handler, which tells them apart by
 * view id. bind creates an InnerUnbinder first. It then looks up each view through the ButterKnife
 * Finder, assigns it to the target, and records every click-bound view on the unbinder. Calling
 * unbind later nulls the target's fields and detaches those listeners. It may be called only once,
 * because a second call throws.
 */
package com.elneto.esh.activity.application.customerservice.shoporder;

import android.view.View;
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
 * The type bound lets the binder write the activity's fields directly, so those fields must stay
 * non-private and keep exactly these names.
 */
public class CallCenterCustomerOrderCreateChooseInvoiceActivity$$ViewBinder<T extends CallCenterCustomerOrderCreateChooseInvoiceActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup so each click-bound view can be recorded on it
        // as soon as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Every field follows the same three steps. A required lookup throws, quoting the
        // description, if the id is absent from the inflated layout. A checked cast reports the
        // same description on a type mismatch. A plain cast then stores the view into the target
        // field.
        view = finder.findRequiredView(source, R.id.tv_property, "field 'tv_property'");
        finder.castView(view, R.id.tv_property, "field 'tv_property'");
        target.tv_property = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_head_type, "field 'tv_head_type'");
        finder.castView(view, R.id.tv_head_type, "field 'tv_head_type'");
        target.tv_head_type = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_has, "field 'tv_has'");
        finder.castView(view, R.id.tv_has, "field 'tv_has'");
        target.tv_has = (TextView) view;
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
        // This view is both stored as a field and wired to onViewClicked, and the description
        // names both uses so a lookup failure reports each.
        view = finder.findRequiredView(source, R.id.ll_head_self, "field 'll_head_self' and method 'onViewClicked'");
        finder.castView(view, R.id.ll_head_self, "field 'll_head_self'");
        target.ll_head_self = (LinearLayout) view;
        // Keeping the view on the unbinder lets clearFields detach its listener even after the
        // target field has been nulled.
        unbinder.llHeadSelfView = view;
        // The debouncing listener drops a rapid repeat tap, so onViewClicked runs once per burst
        // of taps and, for example, the yes/no dialog is not opened twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_has_invoice, "field 'll_has_invoice'");
        finder.castView(view, R.id.ll_has_invoice, "field 'll_has_invoice'");
        target.ll_has_invoice = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_has, "field 'll_has' and method 'onViewClicked'");
        finder.castView(view, R.id.ll_has, "field 'll_has'");
        target.ll_has = (LinearLayout) view;
        unbinder.llHasView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tl is the title bar; the activity hooks its close action in initView.
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        // The remaining views are bound only for clicks and get no field on the activity, so the
        // unbinder holds the only reference used to detach them.
        view = finder.findRequiredView(source, R.id.ll_property, "method 'onViewClicked'");
        unbinder.propertyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_head_type, "method 'onViewClicked'");
        unbinder.headTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // chooseTitle and chooseTitleBtn fall into the same case in onViewClicked, so both open
        // the title picker.
        view = finder.findRequiredView(source, R.id.chooseTitle, "method 'onViewClicked'");
        unbinder.chooseTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.chooseTitleBtn, "method 'onViewClicked'");
        unbinder.chooseTitleBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ll_save triggers validation and the result intent in onViewClicked.
        view = finder.findRequiredView(source, R.id.ll_save, "method 'onViewClicked'");
        unbinder.saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The caller must keep this unbinder and call unbind exactly once when the views go away.
        return unbinder;
    }

    /**
     * Protected so a subclass binder can return a subclass unbinder that clears additional fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target plus every view given a click listener. A null target marks the bindings as
     * already cleared.
     */
    protected static class InnerUnbinder<T extends CallCenterCustomerOrderCreateChooseInvoiceActivity> implements Unbinder {
        private T target;
        View llHeadSelfView;
        View llHasView;
        View propertyView;
        View headTypeView;
        View chooseTitleView;
        View chooseTitleBtnView;
        View saveView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind arrives here and throws rather than clearing an already cleared
            // target.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(this.target);
                // Nulling the target after clearing is what makes this unbinder single-use.
                this.target = null;
            }
        }

        /**
         * Listeners are removed through the saved views rather than through target fields. Five of
         * the seven clickable views have no target field, and the other fields are nulled in this
         * same pass.
         */
        protected void clearFields(T target) {
            target.tv_property = null;
            target.tv_head_type = null;
            target.tv_has = null;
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
            this.llHeadSelfView.setOnClickListener(null);
            target.ll_head_self = null;
            target.ll_has_invoice = null;
            this.llHasView.setOnClickListener(null);
            target.ll_has = null;
            target.tl = null;
            this.propertyView.setOnClickListener(null);
            this.headTypeView.setOnClickListener(null);
            this.chooseTitleView.setOnClickListener(null);
            this.chooseTitleBtnView.setOnClickListener(null);
            this.saveView.setOnClickListener(null);
        }
    }
}
