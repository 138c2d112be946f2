/*
 * Connects the goods-receipt detail screen to its layout. bind finds each required view by id in
 * the source, casts it and stores it in the matching field of the target activity. It then wires
 * the back and close images to the activity's onViewClicked. The InnerUnbinder that bind returns
 * keeps those two click views, so unbind can detach their listeners and null every field that bind
 * set on the target. unbind works once; a second call throws.
 */
package com.elneto.esh.activity.allocation;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.ExpendListView;
import com.elneto.esh.view.workorderview.ScrollEditText;

/**
 * The type parameter lets one binder serve subclasses of the activity, because every field it
 * writes is reached through T.
 */
public class AllocationLookReceiverGoodsActivity$$ViewBinder<T extends AllocationLookReceiverGoodsActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup so that the click views found further down can
        // be recorded on it for later cleanup.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws when the layout has no view with this id, and its message names
        // the field given in the description string.
        view = (View) finder.findRequiredView(source, R.id.tv_send_name, "field 'tvSendName'");
        finder.castView(view, R.id.tv_send_name, "field 'tvSendName'");
        target.tvSendName = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.tv_send_phone, "field 'tvSendPhone'");
        finder.castView(view, R.id.tv_send_phone, "field 'tvSendPhone'");
        target.tvSendPhone = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.tv_send_location, "field 'tvSendLocation'");
        finder.castView(view, R.id.tv_send_location, "field 'tvSendLocation'");
        target.tvSendLocation = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.tv_sendee_name, "field 'tvSendeeName'");
        finder.castView(view, R.id.tv_sendee_name, "field 'tvSendeeName'");
        target.tvSendeeName = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.tv_sendee_phone, "field 'tvSendeePhone'");
        finder.castView(view, R.id.tv_sendee_phone, "field 'tvSendeePhone'");
        target.tvSendeePhone = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.tv_sendee_location, "field 'tvSendeeLocation'");
        finder.castView(view, R.id.tv_sendee_location, "field 'tvSendeeLocation'");
        target.tvSendeeLocation = (TextView) view;
        // Both lists are ExpendListViews; the activity attaches their adapters in initView and
        // fills them once the receipt record arrives.
        view = (View) finder.findRequiredView(source, R.id.lv_accessory, "field 'lvAccessory'");
        finder.castView(view, R.id.lv_accessory, "field 'lvAccessory'");
        target.lvAccessory = (ExpendListView) view;
        view = (View) finder.findRequiredView(source, R.id.lv_product, "field 'lvProduct'");
        finder.castView(view, R.id.lv_product, "field 'lvProduct'");
        target.lvProduct = (ExpendListView) view;
        view = (View) finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
        finder.castView(view, R.id.tv_state, "field 'tvState'");
        target.tvState = (TextView) view;
        // edit shows the remark, and the activity makes it read-only in initView.
        view = (View) finder.findRequiredView(source, R.id.edit, "field 'edit'");
        finder.castView(view, R.id.edit, "field 'edit'");
        target.edit = (ScrollEditText) view;
        // The two RelativeLayout containers are the sections the activity hides when the product
        // or accessory list comes back null or empty.
        view = (View) finder.findRequiredView(source, R.id.rl_product, "field 'rl_product'");
        finder.castView(view, R.id.rl_product, "field 'rl_product'");
        target.rl_product = (RelativeLayout) view;
        view = (View) finder.findRequiredView(source, R.id.rl_accessory, "field 'rl_accessory'");
        finder.castView(view, R.id.rl_accessory, "field 'rl_accessory'");
        target.rl_accessory = (RelativeLayout) view;
        // The back image is not stored on the target. Only the unbinder keeps it, because its
        // single use is the click listener that clearFields must remove.
        unbinder.imgBackView = (View) finder.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        // Both images forward to the same onViewClicked, which tells them apart by view id.
        // DebouncingOnClickListener drops rapid repeat clicks before doClick runs.
        unbinder.imgBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        unbinder.imgCloseView = (View) finder.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
        unbinder.imgCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The caller must keep this unbinder and call unbind when the views go away. Until then
        // the target keeps its references to them.
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target and the click-bearing views between bind and unbind. A null target means
     * the bindings have been cleared.
     */
    protected static class InnerUnbinder<T extends AllocationLookReceiverGoodsActivity> implements Unbinder {
        private T target;
        View imgBackView;
        View imgCloseView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Because the first unbind sets target to null, any later call fails here instead of
            // clearing the fields a second time.
            if(target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            target = null;
        }

        /**
         * Protected so that a subclass can extend cleanup. It nulls each field that bind set and
         * removes both click listeners, so the views no longer call back into the activity.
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
            imgBackView.setOnClickListener(null);
            imgCloseView.setOnClickListener(null);
        }
    }
}
