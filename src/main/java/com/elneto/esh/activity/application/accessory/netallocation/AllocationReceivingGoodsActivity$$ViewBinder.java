/*
 * Connects the view fields of AllocationReceivingGoodsActivity to views in its layout, and sends
 * clicks on the submit button and the status row to the activity's onViewClicked. bind looks up
 * each required view by id, checks its type with castView, and stores it on the target. It also
 * records the two clickable views on the InnerUnbinder it returns. Calling unbind on that object
 * nulls the target's fields and removes both click listeners. It works only once: a second call
 * throws IllegalStateException.
 */
package com.elneto.esh.activity.application.accessory.netallocation;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.form.ScrollEditText;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class AllocationReceivingGoodsActivity$$ViewBinder<T extends AllocationReceivingGoodsActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so that each clickable view can be stored on
        // it as soon as it is found. clearFields later uses those stored references to detach the
        // listeners.
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // If the id is not found in source, Butter Knife raises an error whose message includes
        // the description string. The result of castView is discarded; the explicit cast on the
        // assignment line is what sets the field.
        view = finder.findRequiredView(source, R.id.tv_send_man, "field 'tvSendName'");
        finder.castView(view, R.id.tv_send_man, "field 'tvSendName'");
        target.tvSendName = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_send_mobile, "field 'tvSendPhone'");
        finder.castView(view, R.id.tv_send_mobile, "field 'tvSendPhone'");
        target.tvSendPhone = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_send_instore, "field 'tvSendLocation'");
        finder.castView(view, R.id.tv_send_instore, "field 'tvSendLocation'");
        target.tvSendLocation = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_ee_send_man, "field 'tvSendeeName'");
        finder.castView(view, R.id.tv_ee_send_man, "field 'tvSendeeName'");
        target.tvSendeeName = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_ee_send_mobile, "field 'tvSendeePhone'");
        finder.castView(view, R.id.tv_ee_send_mobile, "field 'tvSendeePhone'");
        target.tvSendeePhone = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_ee_send_instore, "field 'tvSendeeLocation'");
        finder.castView(view, R.id.tv_ee_send_instore, "field 'tvSendeeLocation'");
        target.tvSendeeLocation = (TextView) view;
        view = finder.findRequiredView(source, R.id.lv_allocation_accessory, "field 'lvAccessory'");
        finder.castView(view, R.id.lv_allocation_accessory, "field 'lvAccessory'");
        target.lvAccessory = (ExpendListView) view;
        view = finder.findRequiredView(source, R.id.lv_allocation_product, "field 'lvProduct'");
        finder.castView(view, R.id.lv_allocation_product, "field 'lvProduct'");
        target.lvProduct = (ExpendListView) view;
        view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
        finder.castView(view, R.id.tv_state, "field 'tvState'");
        target.tvState = (TextView) view;
        view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
        finder.castView(view, R.id.edit, "field 'edit'");
        target.edit = (ScrollEditText) view;
        view = finder.findRequiredView(source, R.id.rl_product, "field 'rl_product'");
        finder.castView(view, R.id.rl_product, "field 'rl_product'");
        target.rl_product = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.rl_accessory, "field 'rl_accessory'");
        finder.castView(view, R.id.rl_accessory, "field 'rl_accessory'");
        target.rl_accessory = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        // btn_submit is both a field and a click target, so its view goes on the target and also
        // into submitButtonView.
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onViewClicked'");
        finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
        target.btn_submit = (Button) view;
        unbinder.submitButtonView = view;
        // DebouncingOnClickListener ignores repeated clicks in quick succession. Both bound views
        // forward to the same onViewClicked, which tells them apart by view id.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onViewClicked(view);
                    }
                }
        );
        // rl_state has no field on the activity and only its click is bound. Its view is kept in
        // viewClickedView solely so that unbinding can remove the listener.
        view = finder.findRequiredView(source, R.id.rl_state, "method 'onViewClicked'");
        unbinder.viewClickedView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onViewClicked(view);
                    }
                }
        );
        return unbinder;
    }


    /**
     * Creates the unbinder that bind fills in and returns. Because it is protected, a subclass
     * binder can override it to supply its own InnerUnbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Holds the bound target and the two views whose listeners bind installed, so unbinding can
     * undo both.
     */
    protected static class InnerUnbinder<T extends AllocationReceivingGoodsActivity> implements Unbinder {
        View viewClickedView;

        View submitButtonView;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Nulling the stored target after clearing marks the unbinder as used. A repeated
            // unbind therefore throws instead of clearing the fields again.
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(target);
                this.target = null;
            }
        }

        /**
         * Nulls every field that bind assigned, and removes the listeners from btn_submit and
         * rl_state so those views no longer call into the activity.
         */
        protected void clearFields(T target) {
            target.tvSendName = null;
            target.tvSendPhone = null;
            target.tvSendLocation = null;
            target.tvSendeeName = null;
            target.tvSendeePhone = null;
            target.tvSendeeLocation = null;
            target.lvAccessory = null;
            target.lvProduct = null;
            target.tvState = null;
            target.edit = null;
            target.rl_product = null;
            target.rl_accessory = null;
            target.tl = null;
            submitButtonView.setOnClickListener(null);
            target.btn_submit = null;
            viewClickedView.setOnClickListener(null);
        }
    }
}
