/*
 * Connects the views of the settlement edit screen's layout to the activity's fields and routes
 * their clicks into the activity's single click handler. bind looks up each view by id in source,
 * casts it to the field's type, stores it on the target, and attaches a debouncing listener to the
 * seven clickable views. InnerUnbinder keeps those seven clickable views so that unbind can later
 * detach their listeners and null every bound field on the target. unbind may run only once per
 * bind, because a second call finds the target already cleared and throws.
 */
package com.elneto.esh.activity.application.settlement.customersettlement;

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
import com.elneto.esh.view.titlelayout.TitleLayout;

/**
 * Typed on T so the same binder serves the activity and any subclass of it; every field it writes
 * is package-visible on the activity.
 */
public class CustomerSettlementOverDetailEditActivity$$ViewBinder<T extends com.elneto.esh.activity.application.settlement.customersettlement.CustomerSettlementOverDetailEditActivity> implements ViewBinder<T> {


    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so each clickable view can be recorded on it as soon as it
        // is found; the same instance is returned at the end.
        CustomerSettlementOverDetailEditActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is missing from source, so a layout without any of
        // these ids cannot be bound at all; the description string only feeds that failure
        // message.
        view = finder.findRequiredView(source, R.id.tv_price_should, "field 'tv_price_should'");
        finder.castView(view, R.id.tv_price_should, "field \'tv_price_should\'");
        target.tv_price_should = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_all_price, "field 'tv_all_price'");
        finder.castView(view, R.id.tv_all_price, "field \'tv_all_price\'");
        target.tv_all_price = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_deduction_price, "field 'tv_deduction_price'");
        finder.castView(view, R.id.tv_deduction_price, "field \'tv_deduction_price\'");
        target.tv_deduction_price = (TextView) view;
        view = finder.findRequiredView(source, R.id.et_price_realy, "field 'et_price_realy'");
        finder.castView(view, R.id.et_price_realy, "field \'et_price_realy\'");
        target.et_price_realy = (EditText) view;
        view = finder.findRequiredView(source, R.id.lv_material, "field 'lv_material'");
        finder.castView(view, R.id.lv_material, "field \'lv_material\'");
        target.lv_material = (ExpendListView) view;
        view = finder.findRequiredView(source, R.id.lv_service, "field 'lv_service'");
        finder.castView(view, R.id.lv_service, "field \'lv_service\'");
        target.lv_service = (ExpendListView) view;
        // view2 is typed as a plain View, so it is assigned without a cast check.
        view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
        target.view2 = view;
        view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
        finder.castView(view, R.id.et_remark, "field \'et_remark\'");
        target.et_remark = (EditText) view;
        // The description names both the field and the method, because this view is stored on the
        // target and also wired to onViewClicked.
        view = finder.findRequiredView(source, R.id.img_accessory_add, "field 'img_accessory_add' and method 'onViewClicked'");
        finder.castView(view, R.id.img_accessory_add, "field \'img_accessory_add\'");
        target.img_accessory_add = (ImageView) view;
        // The view is kept on the unbinder as well as on the target, since clearFields nulls the
        // target's field but still needs the view to remove its listener.
        unbinder.accessoryAddView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick, and
        // each such listener forwards the clicked view to onViewClicked, which switches on the
        // view's id.
        unbinder.accessoryAddView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.img_service_add, "field 'img_service_add' and method 'onViewClicked'");
        finder.castView(view, R.id.img_service_add, "field \'img_service_add\'");
        target.img_service_add = (ImageView) view;
        unbinder.serviceAddView = view;
        unbinder.serviceAddView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.img_other_price, "field 'img_other_price' and method 'onViewClicked'");
        finder.castView(view, R.id.img_other_price, "field \'img_other_price\'");
        target.img_other_price = (ImageView) view;
        unbinder.otherPriceView = view;
        unbinder.otherPriceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_material_price, "field 'tv_material_price'");
        finder.castView(view, R.id.tv_material_price, "field \'tv_material_price\'");
        target.tv_material_price = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_service_price, "field 'tv_service_price'");
        finder.castView(view, R.id.tv_service_price, "field \'tv_service_price\'");
        target.tv_service_price = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_other_price, "field 'tv_other_price'");
        finder.castView(view, R.id.tv_other_price, "field \'tv_other_price\'");
        target.tv_other_price = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_settlement_method, "field 'tv_settlement_method'");
        finder.castView(view, R.id.tv_settlement_method, "field \'tv_settlement_method\'");
        target.tv_settlement_method = (TextView) view;
        view = finder.findRequiredView(source, R.id.lv_other, "field 'lv_other'");
        finder.castView(view, R.id.lv_other, "field \'lv_other\'");
        target.lv_other = (ExpendListView) view;
        view = finder.findRequiredView(source, R.id.btn_order, "field 'btn_order' and method 'onViewClicked'");
        finder.castView(view, R.id.btn_order, "field \'btn_order\'");
        target.btn_order = (Button) view;
        unbinder.orderButtonView = view;
        unbinder.orderButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field \'tl\'");
        target.tl = (TitleLayout) view;
        view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        finder.castView(view, R.id.btn, "field \'btn\'");
        target.btn = (Button) view;
        unbinder.submitButtonView = view;
        unbinder.submitButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // deduction_click and settlement_method_click have no field on the activity; they are only
        // click areas, so they are held solely by the unbinder.
        view = finder.findRequiredView(source, com.elneto.esh.R.id.deduction_click, "method 'onViewClicked'");
        unbinder.deductionClickView = view;
        unbinder.deductionClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, com.elneto.esh.R.id.settlement_method_click, "method 'onViewClicked'");
        unbinder.settlementMethodClickView = view;
        unbinder.settlementMethodClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The returned unbinder is the only handle that can release these bindings and listeners.
        return unbinder;
    }

    /**
     * Hook for building the unbinder; a subclass can override it to return an InnerUnbinder
     * subclass with its own clearFields.
     */
    protected CustomerSettlementOverDetailEditActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new CustomerSettlementOverDetailEditActivity$$ViewBinder.InnerUnbinder(target);
    }

    /**
     * Holds the target and the seven clickable views found during bind, so the listeners can be
     * removed without looking the views up again.
     */
    protected static class InnerUnbinder<T extends com.elneto.esh.activity.application.settlement.customersettlement.CustomerSettlementOverDetailEditActivity> implements Unbinder {
        /**
         * Set to null after the first unbind, which marks the bindings as cleared.
         */
        private T target;
        View accessoryAddView;
        View serviceAddView;
        View otherPriceView;
        View orderButtonView;
        View submitButtonView;
        View deductionClickView;
        View settlementMethodClickView;

        /**
         * Only stores the target; the view fields are filled in later by bind.
         */
        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a repeated call throws instead of
            // clearing twice.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                // Fields are cleared before the target is dropped, because clearFields needs the
                // target to write the nulls.
                this.clearFields(this.target);
                this.target = null;
            }
        }

        /**
         * Nulls each field that bind set and removes the listener from each clickable view, so the
         * views no longer call into the activity.
         */
        protected void clearFields(T target) {
            target.tv_price_should = null;
            target.tv_all_price = null;
            target.tv_deduction_price = null;
            target.et_price_realy = null;
            target.lv_material = null;
            target.lv_service = null;
            target.view2 = null;
            target.et_remark = null;
            this.accessoryAddView.setOnClickListener(null);
            target.img_accessory_add = null;
            this.serviceAddView.setOnClickListener(null);
            target.img_service_add = null;
            this.otherPriceView.setOnClickListener(null);
            target.img_other_price = null;
            target.tv_material_price = null;
            target.tv_service_price = null;
            target.tv_other_price = null;
            target.tv_settlement_method = null;
            target.lv_other = null;
            this.orderButtonView.setOnClickListener(null);
            target.btn_order = null;
            target.tl = null;
            this.submitButtonView.setOnClickListener(null);
            target.btn = null;
            // The two click-only views have no target field, so removing their listeners is all
            // that is needed.
            this.deductionClickView.setOnClickListener(null);
            this.settlementMethodClickView.setOnClickListener(null);
        }
    }
}
