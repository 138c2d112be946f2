/*
 * Binds the fragment's five pairs of label and row views from a layout source, and routes each
 * row's click to the fragment's onViewClicked. It returns an unbinder that later undoes all of
 * this. bind must run before the fragment touches any of these view fields. The returned
 * InnerUnbinder keeps its own reference to each clickable row so that unbind can detach the row
 * listeners and null the fragment's fields. Unbinding works once: the target reference records
 * whether the bindings are still live.
 */
package com.elneto.esh.fragment.application.accessory.accessorysell;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class AccesssorySellLogisticsModeOnlineFragment$$ViewBinder<T extends AccesssorySellLogisticsModeOnlineFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // createUnbinder is a protected hook, so a subclass binder can supply its own
        // InnerUnbinder subtype; the rows are stored on it below as each one is bound.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws, naming the quoted field, when the id is missing from the
        // source, so a layout without any of these ten views fails at bind time instead of leaving
        // a null field.
        view = finder.findRequiredView(source, R.id.tv_goods_info, "field 'tvGoodsInfo'");
        finder.castView(view, R.id.tv_goods_info, "field 'tvGoodsInfo'");
        target.tvGoodsInfo = (TextView) view;
        view = finder.findRequiredView(source, R.id.rl_goods_info, "field 'rlGoodsInfo' and method 'onViewClicked'");
        finder.castView(view, R.id.rl_goods_info, "field 'rlGoodsInfo'");
        target.rlGoodsInfo = (RelativeLayout) view;
        // The unbinder keeps its own reference to the row so it can clear the click listener later
        // without depending on the fragment's fields.
        unbinder.goodsInfoView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled, so a quick double tap opens a dialog or screen once. All five rows share
        // onViewClicked, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_express_company, "field 'tvExpressCompany'");
        finder.castView(view, R.id.tv_express_company, "field 'tvExpressCompany'");
        target.tvExpressCompany = (TextView) view;
        view = finder.findRequiredView(source, R.id.rl_express_company, "field 'rlExpressCompany' and method 'onViewClicked'");
        finder.castView(view, R.id.rl_express_company, "field 'rlExpressCompany'");
        target.rlExpressCompany = (RelativeLayout) view;
        unbinder.expressCompanyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_hope_time, "field 'tvHopeTime'");
        finder.castView(view, R.id.tv_hope_time, "field 'tvHopeTime'");
        target.tvHopeTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.rl_hope_time, "field 'rlHopeTime' and method 'onViewClicked'");
        finder.castView(view, R.id.rl_hope_time, "field 'rlHopeTime'");
        target.rlHopeTime = (RelativeLayout) view;
        unbinder.hopeTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_pay_mode, "field 'tvPayMode'");
        finder.castView(view, R.id.tv_pay_mode, "field 'tvPayMode'");
        target.tvPayMode = (TextView) view;
        view = finder.findRequiredView(source, R.id.rl_pay_mode, "field 'rlPayMode' and method 'onViewClicked'");
        finder.castView(view, R.id.rl_pay_mode, "field 'rlPayMode'");
        target.rlPayMode = (RelativeLayout) view;
        unbinder.payModeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
        finder.castView(view, R.id.tv_message, "field 'tvMessage'");
        target.tvMessage = (TextView) view;
        view = finder.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onViewClicked'");
        finder.castView(view, R.id.rl_message, "field 'rlMessage'");
        target.rlMessage = (RelativeLayout) view;
        unbinder.messageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Holds the bound fragment plus the five rows that were given click listeners; each row's
     * listener is removed again in unbindViews.
     */
    protected static class InnerUnbinder<T extends AccesssorySellLogisticsModeOnlineFragment> implements Unbinder {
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
            // A second call, made after target has been cleared, throws rather than silently doing
            // nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);
            // Dropping the reference lets the unbinder stop holding the fragment once its views
            // are released.
            target = null;
        }

        /**
         * Nulls all ten fragment view fields and removes the five row listeners, so no row can
         * still call into the fragment after unbinding.
         */
        protected void unbindViews(T target) {
            target.tvGoodsInfo = null;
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
