/*
 * Binds the contract-creation screen's layout to its activity with ButterKnife. bind looks up each
 * required view by id, checks its type and stores it in the matching activity field. Clickable
 * views also get a debouncing listener that forwards to target.onViewClicked. The InnerUnbinder it
 * returns keeps the clickable views, so that unbind can detach their listeners and null the
 * activity fields. unbind works once per bind; a second call throws.
 */
package com.elneto.esh.activity.application.customer.customer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.form.ScrollEditText;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class CustomerCreateCustomerContractActivity$$ViewBinder<T extends CustomerCreateCustomerContractActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so that each clickable view can be recorded in it as soon
        // as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws if the id is absent from the layout, and the description string
        // names the field and method in that error.
        view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        // castView is called for its type check, which reports a mismatch using the description;
        // its result is discarded and the plain cast on the next line does the assignment.
        finder.castView(view, R.id.btn, "field 'btn'");
        target.btn = (Button) view;
        unbinder.btnView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier click from any
        // such listener has not yet been released on the main thread, so a fast double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
        finder.castView(view, R.id.et_remark, "field 'et_remark'");
        target.et_remark = (ScrollEditText) view;
        view = finder.findRequiredView(source, R.id.tv_customer, "field 'tv_customer'");
        finder.castView(view, R.id.tv_customer, "field 'tv_customer'");
        target.tv_customer = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        finder.castView(view, R.id.tv_title, "field 'tv_title'");
        target.tv_title = (TextView) view;
        view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
        finder.castView(view, R.id.et_code, "field 'et_code'");
        target.et_code = (EditText) view;
        view = finder.findRequiredView(source, R.id.img_code, "field 'img_code' and method 'onViewClicked'");
        finder.castView(view, R.id.img_code, "field 'img_code'");
        target.img_code = (ImageView) view;
        unbinder.imgCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
        finder.castView(view, R.id.et_name, "field 'et_name'");
        target.et_name = (EditText) view;
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
        finder.castView(view, R.id.tv_type, "field 'tv_type'");
        target.tv_type = (TextView) view;
        view = finder.findRequiredView(source, R.id.et_price, "field 'et_price'");
        finder.castView(view, R.id.et_price, "field 'et_price'");
        target.et_price = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_sign_name, "field 'et_sign_name'");
        finder.castView(view, R.id.et_sign_name, "field 'et_sign_name'");
        target.et_sign_name = (EditText) view;
        view = finder.findRequiredView(source, R.id.tv_date_sign, "field 'tv_date_sign'");
        finder.castView(view, R.id.tv_date_sign, "field 'tv_date_sign'");
        target.tv_date_sign = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_date_start, "field 'tv_date_start'");
        finder.castView(view, R.id.tv_date_start, "field 'tv_date_start'");
        target.tv_date_start = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_date_end, "field 'tv_date_end'");
        finder.castView(view, R.id.tv_date_end, "field 'tv_date_end'");
        target.tv_date_end = (TextView) view;
        view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        finder.castView(view, R.id.list_view, "field 'list_view'");
        target.list_view = (ExpendListView) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        // This and the ll_* rows below are bound only for clicks; no activity field holds them, so
        // the unbinder's reference is the only way to clear their listeners.
        view = finder.findRequiredView(source, R.id.ll_customer, "method 'onViewClicked'");
        unbinder.customerEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_type, "method 'onViewClicked'");
        unbinder.contractTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_date_sign, "method 'onViewClicked'");
        unbinder.signDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_date_start, "method 'onViewClicked'");
        unbinder.startDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_date_end, "method 'onViewClicked'");
        unbinder.endDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // img_accessory opens the device picker through onViewClicked, like the other click-only
        // views.
        view = finder.findRequiredView(source, R.id.img_accessory, "method 'onViewClicked'");
        unbinder.deviceSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }

    /**
     * bind always gets its unbinder through this method, so a subclass can return an InnerUnbinder
     * subclass that clears extra bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends CustomerCreateCustomerContractActivity> implements Unbinder {
        /**
         * These are set by bind and dereferenced unconditionally in unbind(T), so unbind(T) only
         * works on an instance that bind has filled.
         */
        View btnView;
        View imgCodeView;
        View customerEditView;
        View contractTypeView;
        View signDateView;
        View startDateView;
        View endDateView;
        View deviceSelectView;
        /**
         * Doubles as the bound flag: a non-null value means the bindings are still live.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(this.target);
            this.target = null;
        }

        protected void unbind(T target) {
            // Detaching the listeners stops the views from calling back into the activity, and
            // nulling the fields releases the views from it. This undoes every assignment bind
            // made.
            this.btnView.setOnClickListener(null);
            target.btn = null;
            target.et_remark = null;
            target.tv_customer = null;
            target.tv_title = null;
            target.et_code = null;
            this.imgCodeView.setOnClickListener(null);
            target.img_code = null;
            target.et_name = null;
            target.tv_type = null;
            target.et_price = null;
            target.et_sign_name = null;
            target.tv_date_sign = null;
            target.tv_date_start = null;
            target.tv_date_end = null;
            target.list_view = null;
            target.tl = null;
            this.customerEditView.setOnClickListener(null);
            this.contractTypeView.setOnClickListener(null);
            this.signDateView.setOnClickListener(null);
            this.startDateView.setOnClickListener(null);
            this.endDateView.setOnClickListener(null);
            this.deviceSelectView.setOnClickListener(null);
        }
    }

}
