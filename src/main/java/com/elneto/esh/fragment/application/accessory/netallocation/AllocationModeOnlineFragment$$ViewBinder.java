/*
 * Connects the fragment's five form rows to its fields and click handler. bind looks up each label
 * and row in source and assigns it to the target. Each of the five rows gets a debounced listener
 * that calls target.onViewClicked. The returned unbinder keeps its own reference to each clickable
 * row, so unbind can remove the listeners after the target's fields are nulled. unbind can run
 * once per bind; a second call throws.
 */
package com.elneto.esh.fragment.application.accessory.netallocation;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * T is bounded by the fragment so the generated code can write its package-private fields and call
 * onViewClicked directly.
 */
public class AllocationModeOnlineFragment$$ViewBinder<T extends AllocationModeOnlineFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup so each clickable row can be recorded in it as
        // soon as it is found.
        AllocationModeOnlineFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is absent from source; the last argument is the
        // description that goes into that failure message.
        view = finder.findRequiredView(source, R.id.tv_order_goods_info, "field 'tvGoodsInfo'");
        finder.castView(view, R.id.tv_order_goods_info, "field 'tvGoodsInfo'");
        target.tvGoodsInfo = (TextView) view;
        view = finder.findRequiredView(source, R.id.rl_goods_info, "field 'rlGoodsInfo' and method 'onViewClicked'");
        finder.castView(view, R.id.rl_goods_info, "field 'rlGoodsInfo'");
        target.rlGoodsInfo = (RelativeLayout) view;
        // Kept separately because unbindViews nulls target.rlGoodsInfo but still has to reach this
        // view to remove its listener.
        unbinder.goodsInfoView = view;
        // ButterKnife's debouncing listener ignores further clicks until the current one has been
        // handled, so a quick double tap on a row produces one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five rows call the same handler, which tells them apart with a switch on the
                // view id.
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_allocation_send_company, "field 'tvExpressCompany'");
        finder.castView(view, R.id.tv_allocation_send_company, "field 'tvExpressCompany'");
        target.tvExpressCompany = (TextView) view;
        view = finder.findRequiredView(source, R.id.rl_express_company, "field 'rlExpressCompany' and method 'onViewClicked'");
        finder.castView(view, R.id.rl_express_company, "field 'rlExpressCompany'");
        target.rlExpressCompany = (RelativeLayout) view;
        unbinder.expressCompanyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_my_expressage_order_pickup_info, "field 'tvHopeTime'");
        finder.castView(view, R.id.tv_my_expressage_order_pickup_info, "field 'tvHopeTime'");
        target.tvHopeTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.rl_hope_time, "field 'rlHopeTime' and method 'onViewClicked'");
        finder.castView(view, R.id.rl_hope_time, "field 'rlHopeTime'");
        target.rlHopeTime = (RelativeLayout) view;
        unbinder.hopeTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_my_expressage_order_pay_mode, "field 'tvPayMode'");
        finder.castView(view, R.id.tv_my_expressage_order_pay_mode, "field 'tvPayMode'");
        target.tvPayMode = (TextView) view;
        view = finder.findRequiredView(source, R.id.rl_pay_mode, "field 'rlPayMode' and method 'onViewClicked'");
        finder.castView(view, R.id.rl_pay_mode, "field 'rlPayMode'");
        target.rlPayMode = (RelativeLayout) view;
        unbinder.payModeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_allocation_logistics_message, "field 'tvMessage'");
        finder.castView(view, R.id.tv_allocation_logistics_message, "field 'tvMessage'");
        target.tvMessage = (TextView) view;
        view = finder.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onViewClicked'");
        finder.castView(view, R.id.rl_message, "field 'rlMessage'");
        target.rlMessage = (RelativeLayout) view;
        unbinder.messageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The caller keeps this unbinder and calls unbind when the fragment's views go away.
        return unbinder;
    }

    /**
     * A protected factory, so a subclass binder can return its own InnerUnbinder subtype.
     */
    protected AllocationModeOnlineFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new AllocationModeOnlineFragment$$ViewBinder.InnerUnbinder<>(target);
    }

    /**
     * Holds the target and the five clickable rows from one bind call so they can be released
     * later.
     */
    protected static class InnerUnbinder<T extends AllocationModeOnlineFragment> implements Unbinder {
        private T target;
        View goodsInfoView;
        View expressCompanyView;
        View hopeTimeView;
        View payModeView;
        View messageView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind has already run for this binding.
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                unbindViews(target);
                // Clearing the target is what makes a second unbind call throw instead of touching
                // the views again.
                this.target = null;
            }
        }

        protected void unbindViews(T target) {
            target.tvGoodsInfo = null;
            // The listener is removed through the saved row reference, and only then is the
            // target's field for that row set to null.
            goodsInfoView.setOnClickListener(null);
            target.rlGoodsInfo = null;
            target.tvExpressCompany = null;
            expressCompanyView.setOnClickListener(null);
            target.rlExpressCompany = null;
            target.tvHopeTime = null;
            hopeTimeView.setOnClickListener(null);
            target.rlHopeTime = null;
            target.tvPayMode = null;
            payModeView.setOnClickListener(null);
            target.rlPayMode = null;
            target.tvMessage = null;
            messageView.setOnClickListener(null);
            target.rlMessage = null;
        }
    }
}
