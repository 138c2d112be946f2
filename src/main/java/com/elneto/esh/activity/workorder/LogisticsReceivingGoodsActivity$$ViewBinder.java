/*
 * Binds the receiving-goods activity's views to its fields and routes three clickable views to its
 * onViewClicked, using Butter Knife's generated-binder classes. bind looks up each view by id in
 * source, which fails if the id is missing, then casts it and assigns it straight to the
 * activity's package-visible field. Views with click handlers are also stored in the InnerUnbinder
 * it returns, so that unbind can detach the listeners later. unbind then nulls every bound field,
 * and it may run only once per bind.
 */
package com.elneto.esh.activity.workorder;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.form.ScrollEditText;
import com.elneto.esh.view.titlelayout.TitleLayout;

/**
 * The generic bound lets a subclass of the activity reuse these bindings, as long as it keeps the
 * same non-private view fields.
 */
public class LogisticsReceivingGoodsActivity$$ViewBinder<T extends LogisticsReceivingGoodsActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so each view that gets a listener can be recorded in it as
        // soon as it is bound.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // The description string only feeds the error message that Butter Knife raises when the id
        // is absent from the layout.
        View view =  finder.findRequiredView(source, R.id.tvSendName, "field 'tvSendName'");
        finder.castView(view, R.id.tvSendName, "field 'tvSendName'");
        target.tvSendName = (TextView) view;
         view =  finder.findRequiredView(source, R.id.tvSendPhone, "field 'tvSendPhone'");
        finder.castView(view, R.id.tvSendPhone, "field 'tvSendPhone'");
        target.tvSendPhone = (TextView) view;
        view =  finder.findRequiredView(source, R.id.tvSendLocation, "field 'tvSendLocation'");
        finder.castView(view, R.id.tvSendLocation, "field 'tvSendLocation'");
        target.tvSendLocation = (TextView) view;
        view =  finder.findRequiredView(source, R.id.tvSendeeName, "field 'tvSendeeName'");
        finder.castView(view, R.id.tvSendeeName, "field 'tvSendeeName'");
        target.tvSendeeName = (TextView) view;
        view =  finder.findRequiredView(source, R.id.tvSendeePhone, "field 'tvSendeePhone'");
        finder.castView(view, R.id.tvSendeePhone, "field 'tvSendeePhone'");
        target.tvSendeePhone = (TextView) view;
        view =  finder.findRequiredView(source, R.id.tvSendeeLocation, "field 'tvSendeeLocation'");
        finder.castView(view, R.id.tvSendeeLocation, "field 'tvSendeeLocation'");
        target.tvSendeeLocation = (TextView) view;
        view =  finder.findRequiredView(source, R.id.lvAccessory, "field 'lvAccessory'");
        finder.castView(view, R.id.lvAccessory, "field 'lvAccessory'");
        target.lvAccessory = (ExpendListView) view;
        view =  finder.findRequiredView(source, R.id.lvProduct, "field 'lvProduct'");
        finder.castView(view, R.id.lvProduct, "field 'lvProduct'");
        target.lvProduct = (ExpendListView) view;
        view =  finder.findRequiredView(source, R.id.tvState, "field 'tvState'");
        finder.castView(view, R.id.tvState, "field 'tvState'");
        target.tvState = (TextView) view;
        view =  finder.findRequiredView(source, R.id.edit, "field 'edit'");
        finder.castView(view, R.id.edit, "field 'edit'");
        target.edit = (ScrollEditText) view;
        // This view is both a field and a click source, so the lookup message names both.
        view =  finder.findRequiredView(source, R.id.ll_photo, "field 'll_photo' and method 'onViewClicked'");
        finder.castView(view, R.id.ll_photo, "field 'll_photo'");
        target.ll_photo = (LinearLayout) view;
        // The view is kept so unbindViews can clear its listener; the anonymous listener holds the
        // activity, so the activity stays referenced until that happens.
        unbinder.photoView = view;
        // The debouncing base class drops clicks that arrive in quick succession, and doClick
        // forwards the view to onViewClicked, which branches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view =  finder.findRequiredView(source, R.id.rl_product, "field 'rl_product'");
        finder.castView(view, R.id.rl_product, "field 'rl_product'");
        target.rl_product = (RelativeLayout) view;
        view =  finder.findRequiredView(source, R.id.rl_accessory, "field 'rl_accessory'");
        finder.castView(view, R.id.rl_accessory, "field 'rl_accessory'");
        target.rl_accessory = (RelativeLayout) view;
        view =  finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        view =  finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onViewClicked'");
        finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
        target.btn_submit = (Button) view;
        unbinder.submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view =  finder.findRequiredView(source, R.id.gridview_image, "field 'gridview_image'");
        finder.castView(view, R.id.gridview_image, "field 'gridview_image'");
        target.gridview_image = (MyGridView) view;
        // sl_goods_status has no field in the activity, so it is only looked up for its click
        // handler and remembered in goodsStatusView.
        view =  finder.findRequiredView(source, R.id.sl_goods_status, "method 'onViewClicked'");
        unbinder.goodsStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }

    /**
     * Subclass binders can override this hook to return an unbinder that also clears their own
     * extra bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the activity until unbind; a null target marks the bindings as already cleared.
     */
    protected static class InnerUnbinder<T extends LogisticsReceivingGoodsActivity> implements Unbinder {
        private T target;
        View photoView;
        View submitView;
        View goodsStatusView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * A second call finds target null and throws, so callers must unbind exactly once per
         * bind.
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
         * Fields are nulled so the views can be collected; for the three listener views the
         * listener is removed through the stored view, because the goods-status view has no field
         * to reach it by.
         */
        protected void unbindViews(T target) {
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
            this.photoView.setOnClickListener(null);
            target.ll_photo = null;
            target.rl_product = null;
            target.rl_accessory = null;
            target.tl = null;
            this.submitView.setOnClickListener(null);
            target.btn_submit = null;
            target.gridview_image = null;
            this.goodsStatusView.setOnClickListener(null);
        }
    }
}
