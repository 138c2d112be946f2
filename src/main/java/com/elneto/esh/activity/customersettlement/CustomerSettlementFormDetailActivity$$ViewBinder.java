/*
 * Binds the views of a CustomerSettlementFormDetailActivity layout to that activity's fields and
 * wires its click handlers through ButterKnife's Finder and ViewBinder contract. bind looks up
 * each required id in the source and stores the view in the matching target field. For four
 * clickable ids it also installs a DebouncingOnClickListener that forwards to
 * target.onViewClicked. The returned InnerUnbinder keeps those four clickable views so that unbind
 * can detach their listeners and null every bound field. It works once: a second unbind throws.
 */
package com.elneto.esh.activity.customersettlement;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.ExpendListView;

/**
 * T is bounded by the activity type, so the same binder also serves subclasses of
 * CustomerSettlementFormDetailActivity.
 */
public class CustomerSettlementFormDetailActivity$$ViewBinder<T extends CustomerSettlementFormDetailActivity> implements ViewBinder<T> {
    /**
     * Each findRequiredView call searches source for the id and fails, with the quoted field or
     * method description in its message, when the id is absent. A layout missing any one of these
     * ids therefore stops binding at that point. castView checks the type against the same
     * description, and the field then receives a plain cast of that view.
     */
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so each clickable view can be stored on it as
        // soon as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        view = finder.findRequiredView(source, R.id.tv_price_should, "field 'tv_price_should'");
        finder.castView(view, R.id.tv_price_should, "field 'tv_price_should'");
        target.tv_price_should = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_pay_detail, "field 'tv_pay_detail' and method 'onViewClicked'");
        finder.castView(view, R.id.tv_pay_detail, "field 'tv_pay_detail'");
        target.tv_pay_detail = (TextView) view;
        // The unbinder keeps its own reference because the target field is nulled during unbind,
        // and the listener still has to be removed from this view.
        unbinder.payDetailView = view;
        // Every clickable view forwards to the same onViewClicked, which tells them apart by view
        // id. The debouncing base class suppresses rapid repeat clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_price_realy, "field 'tv_price_realy'");
        finder.castView(view, R.id.tv_price_realy, "field 'tv_price_realy'");
        target.tv_price_realy = (TextView) view;
        view = finder.findRequiredView(source, R.id.lv_material, "field 'lv_material'");
        finder.castView(view, R.id.lv_material, "field 'lv_material'");
        target.lv_material = (ExpendListView) view;
        view = finder.findRequiredView(source, R.id.lv_service, "field 'lv_service'");
        finder.castView(view, R.id.lv_service, "field 'lv_service'");
        target.lv_service = (ExpendListView) view;
        view = finder.findRequiredView(source, R.id.tv_remark, "field 'tv_remark'");
        finder.castView(view, R.id.tv_remark, "field 'tv_remark'");
        target.tv_remark = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_material_price, "field 'tv_material_price'");
        finder.castView(view, R.id.tv_material_price, "field 'tv_material_price'");
        target.tv_material_price = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_service_price, "field 'tv_service_price'");
        finder.castView(view, R.id.tv_service_price, "field 'tv_service_price'");
        target.tv_service_price = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_other_price, "field 'tv_other_price'");
        finder.castView(view, R.id.tv_other_price, "field 'tv_other_price'");
        target.tv_other_price = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_settlement_method, "field 'tv_settlement_method'");
        finder.castView(view, R.id.tv_settlement_method, "field 'tv_settlement_method'");
        target.tv_settlement_method = (TextView) view;
        view = finder.findRequiredView(source, R.id.lv_other, "field 'lv_other'");
        finder.castView(view, R.id.lv_other, "field 'lv_other'");
        target.lv_other = (ExpendListView) view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        finder.castView(view, R.id.tv_name, "field 'tv_name'");
        target.tv_name = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_person, "field 'tv_person'");
        finder.castView(view, R.id.tv_person, "field 'tv_person'");
        target.tv_person = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tv_product_name'");
        finder.castView(view, R.id.tv_product_name, "field 'tv_product_name'");
        target.tv_product_name = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
        finder.castView(view, R.id.tv_state, "field 'tv_state'");
        target.tv_state = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code'");
        finder.castView(view, R.id.tv_code, "field 'tv_code'");
        target.tv_code = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
        finder.castView(view, R.id.tv_type, "field 'tv_type'");
        target.tv_type = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
        finder.castView(view, R.id.tv_date, "field 'tv_date'");
        target.tv_date = (TextView) view;
        view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        finder.castView(view, R.id.btn, "field 'btn'");
        target.btn = (Button) view;
        unbinder.btnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // back and home have no field on the activity; they are looked up only to attach a click
        // listener, and the unbinder is their only stored reference.
        view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");

        unbinder.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.home, "method 'onViewClicked'");

        unbinder.homeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The caller must keep this unbinder to release the bindings later.
        return unbinder;
    }

    /**
     * A protected hook, so a subclass binder can return its own InnerUnbinder subtype carrying
     * extra views.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Holds the target until unbind and the four views whose listeners must be cleared. The plain
     * bound views need no reference here because only their target fields are nulled.
     */
    protected static class InnerUnbinder<T extends CustomerSettlementFormDetailActivity> implements Unbinder {
        View payDetailView;

        View btnView;

        View backView;

        View homeView;

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks the unbinder as already used, so a second call throws instead of
            // touching the activity's fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // The protected overload runs before target is cleared, because it needs the target to
            // null the fields.
            unbind(target);
            target = null;
        }

        /**
         * Reverses bind in the same order: clears the listener on each stored clickable view and
         * sets each bound activity field back to null.
         */
        protected void unbind(T target) {

            target.tv_price_should = null;
            payDetailView.setOnClickListener(null);
            target.tv_pay_detail = null;
            target.tv_price_realy = null;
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
            target.tv_state = null;
            target.tv_code = null;
            target.tv_type = null;
            target.tv_date = null;
            btnView.setOnClickListener(null);
            target.btn = null;
            backView.setOnClickListener(null);
            homeView.setOnClickListener(null);
        }
    }
}
