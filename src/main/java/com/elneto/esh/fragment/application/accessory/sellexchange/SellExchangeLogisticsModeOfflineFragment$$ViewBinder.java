/*
 * Binds the company label, the company row, the tracking-number and price inputs, and the scan
 * icon. Both the company row and the scan icon send clicks to the same onViewClicked(View) and
 * pass the clicked view, so the fragment can switch on its id. The unbinder keeps those two views
 * so unbind can detach their listeners before the fields are nulled. unbind throws if it is called
 * twice.
 */
package com.elneto.esh.fragment.application.accessory.sellexchange;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class SellExchangeLogisticsModeOfflineFragment$$ViewBinder<T extends SellExchangeLogisticsModeOfflineFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tv_logistics_company, "field 'tvLogisticsCompany'");
        finder.castView(view, R.id.tv_logistics_company, "field 'tvLogisticsCompany'");
        target.tvLogisticsCompany = (TextView) view;
        // This view is needed both as a field and as a click target, so the error message names
        // both bindings.
        view = finder.findRequiredView(source, R.id.rl_logistics_company, "field 'rlLogisticsCompany' and method 'onViewClicked'");
        finder.castView(view, R.id.rl_logistics_company, "field 'rlLogisticsCompany'");
        target.rlLogisticsCompany = (RelativeLayout) view;
        // Also kept in the unbinder so that clearFields can still reach the view to remove its
        // listener.
        unbinder.rlCompanyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });
        view = finder.findRequiredView(source, R.id.tv_logistics_num, "field 'tvLogisticsNum'");
        finder.castView(view, R.id.tv_logistics_num, "field 'tvLogisticsNum'");
        target.tvLogisticsNum = (EditText) view;
        view = finder.findRequiredView(source, R.id.tv_logistics_price, "field 'tvLogisticsPrice'");
        finder.castView(view, R.id.tv_logistics_price, "field 'tvLogisticsPrice'");
        target.tvLogisticsPrice = (EditText) view;
        // The scan icon has no field on the fragment, and only the unbinder holds it.
        view = finder.findRequiredView(source, R.id.img_scan, "method 'onViewClicked'");
        unbinder.scanView = view;
        // Debounced in the same way as the company row, so a rapid double tap starts one action.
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

    protected static class InnerUnbinder<T extends SellExchangeLogisticsModeOfflineFragment> implements Unbinder {
        View rlCompanyView;
        View scanView;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(target);
            target = null;
        }

        protected void clearFields(T target) {
            target.tvLogisticsCompany = null;
            rlCompanyView.setOnClickListener(null);
            target.rlLogisticsCompany = null;
            target.tvLogisticsNum = null;
            target.tvLogisticsPrice = null;
            scanView.setOnClickListener(null);

        }
    }
}
