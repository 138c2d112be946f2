package com.elneto.esh.fragment.application.accessory.sellexchange;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds the company label, the tracking and freight fields, and the company row. Clicks on the
 * company row and the scan view both go to onViewClicked, which switches on the view ID.
 */
public class SellExchangeLogisticsModeOfflineFragment$$ViewBinder<T extends SellExchangeLogisticsModeOfflineFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, 2131298326, "field 'tvLogisticsCompany'");
        finder.castView(view, 2131298326, "field 'tvLogisticsCompany'");
        target.tvLogisticsCompany = (TextView) view;
        // This view is both a field and a click target, so it is stored for the field and again
        // for later listener removal.
        view = finder.findRequiredView(source, 2131297686, "field 'rlLogisticsCompany' and method 'onViewClicked'");
        finder.castView(view, 2131297686, "field 'rlLogisticsCompany'");
        target.rlLogisticsCompany = (RelativeLayout) view;
        unbinder.rlCompanyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });
        view = finder.findRequiredView(source, 2131298327, "field 'tvLogisticsNum'");
        finder.castView(view, 2131298327, "field 'tvLogisticsNum'");
        target.tvLogisticsNum = (EditText) view;
        view = finder.findRequiredView(source, 2131298328, "field 'tvLogisticsPrice'");
        finder.castView(view, 2131298328, "field 'tvLogisticsPrice'");
        target.tvLogisticsPrice = (EditText) view;
        view = finder.findRequiredView(source, 2131296829, "method 'onViewClicked'");
        // Kept only so its listener can be cleared; the fragment has no field for the scan view.
        unbinder.scanView = view;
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
            // Both listeners are removed so neither view calls back into the fragment once its
            // fields are null.
            rlCompanyView.setOnClickListener(null);
            target.rlLogisticsCompany = null;
            target.tvLogisticsNum = null;
            target.tvLogisticsPrice = null;
            scanView.setOnClickListener(null);

        }
    }
}
