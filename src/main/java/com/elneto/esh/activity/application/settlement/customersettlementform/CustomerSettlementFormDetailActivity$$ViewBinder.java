/*
 * Wires the detail activity's annotated view fields to views found in a layout source, and hands
 * back an unbinder that undoes that wiring. bind looks up each required view by id through the
 * Finder, checks its type, and stores it on the target activity. For the button it also installs a
 * debounced click listener that forwards to the activity's onViewClicked. The returned
 * InnerUnbinder keeps the target and the button, so one unbind call can null every field and drop
 * the listener. bind must finish before unbind, since clearing reads the button stored during
 * binding.
 */
package com.elneto.esh.activity.application.settlement.customersettlementform;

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

public class CustomerSettlementFormDetailActivity$$ViewBinder<T extends CustomerSettlementFormDetailActivity> implements ViewBinder<T> {

    /**
     * Holds the bound activity between bind and unbind; a null target means the bindings were
     * already cleared.
     */
    protected static class InnerUnbinder<T extends CustomerSettlementFormDetailActivity> implements Unbinder {
        /**
         * The button that got the click listener in bind, kept so clearFields can detach it. It is
         * set only when bind reaches the button, so clearFields relies on bind having completed.
         */
        View buttonView;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override // butterknife.Unbinder
        public final void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(target);
            this.target = null;
        }

        /**
         * Nulls every field that bind assigned, so the activity no longer references the views,
         * and removes the click listener so the button stops calling back into the activity.
         */
        protected void clearFields(T target) {
            target.tv_price_should = null;
            target.tv_price_realy = null;
            target.tv_all_price = null;
            target.tv_deduction_price = null;
            target.lv_material = null;
            target.lv_service = null;

            target.tv_remark = null;
            target.tv_material_price = null;
            target.tv_service_price = null;
            target.tv_other_price = null;
            target.tv_settlement_method = null;
            target.lv_other = null;
            target.tv_name = null;
            target.tv_person = null;
            target.tv_product_name = null;
            target.tv_product_type = null;
            target.tv_state = null;
            target.tv_code = null;
            target.tv_type = null;
            target.tv_date = null;
            // Uses the unbinder's own reference rather than target.btn, so the listener is removed
            // independently of the field that is nulled next.
            buttonView.setOnClickListener(null);
            target.btn = null;
            target.tl = null;
        }
    }

    @Override // butterknife.internal.ViewBinder
    public Unbinder bind(Finder finder, T target, Object source) {
        // Created first so that the button reference can be recorded on it during binding.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view = finder.findRequiredView(source, R.id.tv_price_should, "field 'tv_price_should'");
        finder.castView(view, R.id.tv_price_should, "field 'tv_price_should'");
        target.tv_price_should = (TextView) view;
        View view1 = finder.findRequiredView(source, R.id.tv_price_realy, "field 'tv_price_realy'");
        finder.castView(view1, R.id.tv_price_realy, "field 'tv_price_realy'");
        target.tv_price_realy = (TextView) view1;
        View view2 = finder.findRequiredView(source, R.id.tv_all_price, "field 'tv_all_price'");
        finder.castView(view2, R.id.tv_all_price, "field 'tv_all_price'");
        target.tv_all_price = (TextView) view2;
        View view3 = finder.findRequiredView(source, R.id.tv_deduction_price, "field 'tv_deduction_price'");
        finder.castView(view3, R.id.tv_deduction_price, "field 'tv_deduction_price'");
        target.tv_deduction_price = (TextView) view3;
        View view4 = finder.findRequiredView(source, R.id.lv_material, "field 'lv_material'");
        finder.castView(view4, R.id.lv_material, "field 'lv_material'");
        target.lv_material = (ExpendListView) view4;
        View view5 = finder.findRequiredView(source, R.id.lv_service, "field 'lv_service'");
        finder.castView(view5, R.id.lv_service, "field 'lv_service'");
        target.lv_service = (ExpendListView) view5;

        View view9 = finder.findRequiredView(source, R.id.tv_remark, "field 'tv_remark'");
        finder.castView(view9, R.id.tv_remark, "field 'tv_remark'");
        target.tv_remark = (TextView) view9;
        View view10 = finder.findRequiredView(source, R.id.tv_material_price, "field 'tv_material_price'");
        finder.castView(view10, R.id.tv_material_price, "field 'tv_material_price'");
        target.tv_material_price = (TextView) view10;
        View view11 = finder.findRequiredView(source, R.id.tv_service_price, "field 'tv_service_price'");
        finder.castView(view11, R.id.tv_service_price, "field 'tv_service_price'");
        target.tv_service_price = (TextView) view11;
        View view12 = finder.findRequiredView(source, R.id.tv_other_price, "field 'tv_other_price'");
        finder.castView(view12, R.id.tv_other_price, "field 'tv_other_price'");
        target.tv_other_price = (TextView) view12;
        View view13 = finder.findRequiredView(source, R.id.tv_settlement_method, "field 'tv_settlement_method'");
        finder.castView(view13, R.id.tv_settlement_method, "field 'tv_settlement_method'");
        target.tv_settlement_method = (TextView) view13;
        View view14 = finder.findRequiredView(source, R.id.lv_other, "field 'lv_other'");
        finder.castView(view14, R.id.lv_other, "field 'lv_other'");
        target.lv_other = (ExpendListView) view14;
        View view15 = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        finder.castView(view15, R.id.tv_name, "field 'tv_name'");
        target.tv_name = (TextView) view15;
        View view16 = finder.findRequiredView(source, R.id.tv_person, "field 'tv_person'");
        finder.castView(view16, R.id.tv_person, "field 'tv_person'");
        target.tv_person = (TextView) view16;
        View view17 = finder.findRequiredView(source, R.id.tv_product_name, "field 'tv_product_name'");
        finder.castView(view17, R.id.tv_product_name, "field 'tv_product_name'");
        target.tv_product_name = (TextView) view17;
        View view18 = finder.findRequiredView(source, R.id.tv_product_type, "field 'tv_product_type'");
        finder.castView(view18, R.id.tv_product_type, "field 'tv_product_type'");
        target.tv_product_type = (TextView) view18;
        View view19 = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
        finder.castView(view19, R.id.tv_state, "field 'tv_state'");
        target.tv_state = (TextView) view19;
        View view20 = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code'");
        finder.castView(view20, R.id.tv_code, "field 'tv_code'");
        target.tv_code = (TextView) view20;
        View view21 = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
        finder.castView(view21, R.id.tv_type, "field 'tv_type'");
        target.tv_type = (TextView) view21;
        View view22 = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
        finder.castView(view22, R.id.tv_date, "field 'tv_date'");
        target.tv_date = (TextView) view22;
        // The description names both the field and the click method, so a missing button reports
        // both bindings in the error.
        View view6 = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        finder.castView(view6, R.id.btn, "field 'btn'");
        target.btn = (Button) view6;
        // Recorded for clearFields, which detaches this listener on unbind.
        unbinder.buttonView = view6;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid
        // double tap reaches onViewClicked once.
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clicked) {
                // The view passed in is the button itself, and onViewClicked dispatches on its id.
                target.onViewClicked(clicked);
            }
        });
        View view7 = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view7, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view7;
        return unbinder;
    }

    /**
     * Factory hook that lets a subclass binder supply its own unbinder with extra fields to clear.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }
}
