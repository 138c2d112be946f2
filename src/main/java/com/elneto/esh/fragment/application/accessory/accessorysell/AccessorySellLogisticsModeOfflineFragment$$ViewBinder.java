/*
 * Connects the offline logistics fragment's fields to views in its layout, and routes clicks on
 * the company row and the scan icon to the fragment's onViewClicked. bind needs the inflated
 * layout as source. It fills the four view fields and returns an InnerUnbinder that keeps the two
 * clickable views. Calling unbind on it detaches their listeners and nulls the fields. A required
 * view that is absent or of the wrong type makes bind fail right away.
 */
package com.elneto.esh.fragment.application.accessory.accessorysell;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class AccessorySellLogisticsModeOfflineFragment$$ViewBinder<T extends AccessorySellLogisticsModeOfflineFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so that each clickable view can be recorded on it as it is
        // bound. createInnerUnbinder is the hook a subclass can override to supply its own
        // unbinder.
        InnerUnbinder<T> unbinder = createInnerUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tv_logistics_company, "field 'tvLogisticsCompany'");
        finder.castView(view, R.id.tv_logistics_company, "field 'tvLogisticsCompany'");
        target.tvLogisticsCompany = (TextView) view;
        view = finder.findRequiredView(source, R.id.rl_logistics_company, "field 'rlLogisticsCompany' and method 'onViewClicked'");
        finder.castView(view, R.id.rl_logistics_company, "field 'rlLogisticsCompany'");
        target.rlLogisticsCompany = (RelativeLayout) view;
        unbinder.companyClickView = view;
        // The debouncing listener drops rapid repeated taps, so each burst of taps on the row
        // forwards at most one click to the fragment.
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
        // The scan icon has no field on the fragment and is looked up only to attach the click
        // listener. It is kept on the unbinder so that listener can be removed later.
        view = finder.findRequiredView(source, R.id.iv_logistics_scan, "method 'onViewClicked'");
        unbinder.permissionClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createInnerUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target until unbind, plus the only two views that received listeners, so
     * clearFields can reach them after the fragment's fields are nulled.
     */
    protected static class InnerUnbinder<T extends AccessorySellLogisticsModeOfflineFragment> implements Unbinder {
        private T target;

        View companyClickView;
        View permissionClickView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind finds target already null and throws instead of clearing twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);

            // Dropping the target marks the bindings as cleared and releases the fragment.
            this.target = null;
        }

        protected void clearFields(T target) {
            target.tvLogisticsCompany = null;
            companyClickView.setOnClickListener(null);
            target.rlLogisticsCompany = null;

            target.tvLogisticsNum = null;
            target.tvLogisticsPrice = null;

            permissionClickView.setOnClickListener(null);
        }
    }
}
