/*
 * Binds the settlement edit screen's views to its activity fields and sends clicks on six views to
 * the activity's single onViewClicked handler. bind looks up each view by resource id through the
 * Finder and stores it in the target's package-visible field. For views that take clicks, it also
 * installs a DebouncingOnClickListener that forwards to target.onViewClicked and records the view
 * on an InnerUnbinder, which bind returns. Calling unbind on that object later nulls the target's
 * fields and removes those listeners; it may be called only once.
 */
package com.elneto.esh.activity.customersettlement;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.ExpendListView;

public class CustomerSettlementOverDetailEditActivity$$ViewBinder<T extends CustomerSettlementOverDetailEditActivity>
        implements ViewBinder<T> {
    /**
     * findRequiredView is the required lookup, so a missing id makes binding fail instead of
     * leaving a null field. The quoted description names the field or method for that failure
     * message.
     */
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so each view that gets a listener can be recorded on it as
        // it is bound.
        CustomerSettlementOverDetailEditActivity$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_faultType, "field 'tv_price_should'");
        finder.castView(view, R.id.tv_faultType, "field 'tv_price_should'");
        target.tv_price_should = ((TextView) view);
        view = (View) finder.findRequiredView(source, R.id.edit_query, "field 'et_price_realy'");
        finder.castView(view, R.id.edit_query, "field 'et_price_realy'");
        target.et_price_realy = ((EditText) view);
        view = (View) finder.findRequiredView(source, R.id.ll_property, "field 'lv_material'");
        finder.castView(view, R.id.ll_property, "field 'lv_material'");
        target.lv_material = ((ExpendListView) view);
        view = (View) finder.findRequiredView(source, R.id.ll_relation_task, "field 'lv_service'");
        finder.castView(view, R.id.ll_relation_task, "field 'lv_service'");
        target.lv_service = ((ExpendListView) view);
        view = (View) finder.findRequiredView(source, R.id.edit_searchInput, "field 'et_remark'");
        finder.castView(view, R.id.edit_searchInput, "field 'et_remark'");
        target.et_remark = ((EditText) view);
        view = (View) finder.findRequiredView(source, R.id.tv_customerNames, "field 'tv_material_price'");
        finder.castView(view, R.id.tv_customerNames, "field 'tv_material_price'");
        target.tv_material_price = ((TextView) view);
        view = (View) finder.findRequiredView(source, R.id.tv_message, "field 'tv_service_price'");
        finder.castView(view, R.id.tv_message, "field 'tv_service_price'");
        target.tv_service_price = ((TextView) view);
        view = (View) finder.findRequiredView(source, R.id.tv_dialogcancal, "field 'tv_other_price'");
        finder.castView(view, R.id.tv_dialogcancal, "field 'tv_other_price'");
        target.tv_other_price = ((TextView) view);
        view = (View) finder.findRequiredView(source, R.id.tv_mileage, "field 'tv_settlement_method'");
        finder.castView(view, R.id.tv_mileage, "field 'tv_settlement_method'");
        target.tv_settlement_method = ((TextView) view);
        view = (View) finder.findRequiredView(source, R.id.ll_qualityTest, "field 'lv_other'");
        finder.castView(view, R.id.ll_qualityTest, "field 'lv_other'");
        target.lv_other = ((ExpendListView) view);
        // This view is both a field and a click source, so it is kept on the unbinder as
        // orderView. unbindViews can then remove its listener before clearing btn_order.
        view = (View) finder.findRequiredView(source, R.id.btn_addview, "field 'btn_order' and method 'onViewClicked'");
        finder.castView(view, R.id.btn_addview, "field 'btn_order'");
        target.btn_order = ((Button) view);
        unbinder.orderView = view;
        // The debouncing listener drops a click that arrives while a previous click is still being
        // dispatched, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Views bound only for clicks have no field on the target. The unbinder reference is the
        // only handle kept, so their listeners can be detached later.
        view = (View) finder.findRequiredView(source, R.id.icon_group, "method 'onViewClicked'");
        unbinder.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.img, "method 'onViewClicked'");
        unbinder.homeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.action_text, "method 'onViewClicked'");
        unbinder.saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_mine_join, "method 'onViewClicked'");
        unbinder.settlementMethodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.fullWebView, "method 'onViewClicked'");
        unbinder.addOtherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The returned unbinder keeps a reference to the target until unbind is called.
        return unbinder;
    }

    /**
     * This is a protected factory, so a binder for a subclass can return its own InnerUnbinder
     * subclass that also clears extra fields.
     */
    protected CustomerSettlementOverDetailEditActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new CustomerSettlementOverDetailEditActivity$$ViewBinder.InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends CustomerSettlementOverDetailEditActivity>
            implements Unbinder {
        private T target;
        View orderView;
        View backView;
        View homeView;
        View saveView;
        View settlementMethodView;
        View addOtherView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * The target is set to null only after its views are cleared, so a second call throws
         * IllegalStateException instead of touching the views again.
         */
        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbindViews(target);
                this.target = null;
            }
        }

        /**
         * This nulls each field that bind assigned and detaches each listener that bind installed.
         * The stored views are used without null checks, so it relies on bind having completed.
         */
        protected void unbindViews(T target) {
            target.tv_price_should = null;
            target.et_price_realy = null;
            target.lv_material = null;
            target.lv_service = null;
            target.et_remark = null;
            target.tv_material_price = null;
            target.tv_service_price = null;
            target.tv_other_price = null;
            target.tv_settlement_method = null;
            target.lv_other = null;
            this.orderView.setOnClickListener(null);
            target.btn_order = null;
            this.backView.setOnClickListener(null);
            this.homeView.setOnClickListener(null);
            this.saveView.setOnClickListener(null);
            this.settlementMethodView.setOnClickListener(null);
            this.addOtherView.setOnClickListener(null);
        }
    }
}
