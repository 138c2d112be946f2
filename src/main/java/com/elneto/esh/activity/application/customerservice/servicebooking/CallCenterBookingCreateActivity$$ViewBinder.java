/*
 * Binds the booking-create screen's views to fields on the target activity and sends clicks on
 * nine views to its single onViewClicked handler. It then returns an unbinder that undoes this
 * wiring. bind looks up each view by id with findRequiredView, so a layout that lacks any of these
 * ids fails during binding rather than on first use. The clickable views are also kept on
 * InnerUnbinder, because most of them are never stored on the target and the unbinder needs them
 * to detach their listeners. bind must run before the activity reads any bound field, and unbind
 * can succeed only once.
 */
package com.elneto.esh.activity.application.customerservice.servicebooking;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class CallCenterBookingCreateActivity$$ViewBinder<T extends CallCenterBookingCreateActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so that each clickable view can be recorded on it as soon
        // as its listener is attached. createUnbinder is protected, so a subclass binder can
        // supply its own unbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Each field follows the same steps: find the required view by id, pass it through
        // castView, then cast it and store it on the target. The description string names the
        // field in any error message.
        View view = finder.findRequiredView(source, R.id.tv_constract_area, "field 'tvConstractArea'");
        finder.castView(view, R.id.tv_constract_area, "field 'tvConstractArea'");
        target.tvConstractArea = (TextView) view;
        view = finder.findRequiredView(source, R.id.et_address, "field 'et_address'");
        finder.castView(view, R.id.et_address, "field 'et_address'");
        target.et_address = (EditText) view;
        view = finder.findRequiredView(source, R.id.tv_customer, "field 'tv_customer'");
        finder.castView(view, R.id.tv_customer, "field 'tv_customer'");
        target.tv_customer = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
        finder.castView(view, R.id.tv_date, "field 'tv_date'");
        target.tv_date = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_dial, "field 'tv_dial'");
        finder.castView(view, R.id.tv_dial, "field 'tv_dial'");
        target.tv_dial = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_product, "field 'tv_product'");
        finder.castView(view, R.id.tv_product, "field 'tv_product'");
        target.tv_product = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_type_booking, "field 'tv_type_booking'");
        finder.castView(view, R.id.tv_type_booking, "field 'tv_type_booking'");
        target.tv_type_booking = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_contact, "field 'tv_contact'");
        finder.castView(view, R.id.tv_contact, "field 'tv_contact'");
        target.tv_contact = (TextView) view;
        view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
        finder.castView(view, R.id.et_phone, "field 'et_phone'");
        target.et_phone = (TextView) view;
        view = finder.findRequiredView(source, R.id.et_description, "field 'et_description'");
        finder.castView(view, R.id.et_description, "field 'et_description'");
        target.et_description = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
        finder.castView(view, R.id.et_remark, "field 'et_remark'");
        target.et_remark = (EditText) view;
        view = finder.findRequiredView(source, R.id.gridview_image, "field 'gridview_image'");
        finder.castView(view, R.id.gridview_image, "field 'gridview_image'");
        target.gridview_image = (MyGridView) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        // This description names both the field and the handler because this one view is stored on
        // the target and also receives a click listener.
        view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        finder.castView(view, R.id.btn, "field 'btn'");
        target.btn = (Button) view;
        // The view is recorded here so that clearFields can still remove its listener in the same
        // pass that nulls target.btn.
        unbinder.btnView = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
        // been handled on the main thread. As a result, a quick double tap on submit reaches
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener passes the clicked view through, and onViewClicked tells them
                // apart by the view's id.
                target.onViewClicked(p0);
            }
        });
        // From here on, views are bound only for clicks and are not stored on the target. The
        // unbinder is the only place that keeps a reference to them.
        view = finder.findRequiredView(source, R.id.ll_type_booking, "method 'onViewClicked'");
        unbinder.typeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_contact, "method 'onViewClicked'");
        unbinder.contactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_date, "method 'onViewClicked'");
        // The ll_date row is stored under the name pickerConfirmView. clearFields uses that field
        // only to remove this listener.
        unbinder.pickerConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_product, "method 'onViewClicked'");
        unbinder.productView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_image, "method 'onViewClicked'");
        unbinder.addImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_customer, "method 'onViewClicked'");
        unbinder.customerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_location, "method 'onViewClicked'");
        unbinder.addressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_area, "method 'onViewClicked'");
        unbinder.districtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The returned unbinder is the only way to reverse these bindings later.
        return unbinder;
    }

    /**
     * bind calls this factory once per binding. A subclass can override it to return an unbinder
     * whose clearFields also handles extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target until unbind runs, plus the nine views that have listeners. These fields
     * are package-visible so that bind in the enclosing class can fill them.
     */
    protected static class InnerUnbinder<T extends CallCenterBookingCreateActivity> implements Unbinder {
        View btnView;
        View typeView;
        View contactView;
        View pickerConfirmView;
        View productView;
        View addImageView;
        View customerView;
        View addressView;
        View districtView;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks an unbind that has already happened, so a second call throws
            // IllegalStateException.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(this.target);
            // Dropping the target after clearing means this unbinder no longer keeps the activity
            // reachable.
            this.target = null;
        }

        /**
         * Nulls every field that bind set and detaches each click listener. The listener views are
         * read from this unbinder, because only btn among them is also stored on the target.
         */
        protected void clearFields(T target) {
            target.tvConstractArea = null;
            target.et_address = null;
            target.tv_customer = null;
            target.tv_date = null;
            target.tv_dial = null;
            target.tv_product = null;
            target.tv_type_booking = null;
            target.tv_contact = null;
            target.et_phone = null;
            target.et_description = null;
            target.et_remark = null;
            target.gridview_image = null;
            target.tl = null;
            this.btnView.setOnClickListener(null);
            target.btn = null;
            this.typeView.setOnClickListener(null);
            this.contactView.setOnClickListener(null);
            this.pickerConfirmView.setOnClickListener(null);
            this.productView.setOnClickListener(null);
            this.addImageView.setOnClickListener(null);
            this.customerView.setOnClickListener(null);
            this.addressView.setOnClickListener(null);
            this.districtView.setOnClickListener(null);
        }
    }
}
