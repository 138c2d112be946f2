/*
 * Connects the efficiency fragment to its layout. bind fetches two required views by id from the
 * source, stores one as the target's PieChart pie_chart and the other as the LinearLayout
 * ll_bar_no_data, and returns an InnerUnbinder that later nulls both fields.
 */
package com.elneto.esh.fragment.datastatistics;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.github.mikephil.charting.charts.PieChart;

public class ServiceEfficiencyAllFragment$$ViewBinder<T extends ServiceEfficiencyAllFragment>
        implements ViewBinder<T> {
    /**
     * Each findRequiredView call throws on a missing id, so a layout lacking either view stops
     * binding at that point.
     */
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.lockHeadView_ScrollView, "field 'pie_chart'");
        finder.castView(view, R.id.lockHeadView_ScrollView, "field 'pie_chart'");
        target.pie_chart = (PieChart) view;
        view = finder.findRequiredView(source, R.id.ll_approvalMenu, "field 'll_bar_no_data'");
        finder.castView(view, R.id.ll_approvalMenu, "field 'll_bar_no_data'");
        target.ll_bar_no_data = (LinearLayout) view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ServiceEfficiencyAllFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Clears both fields and drops the target; calling it again throws IllegalStateException
         * because the target is already null.
         */
        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            this.target = null;
        }

        protected void clearFields(T target) {
            target.pie_chart = null;
            target.ll_bar_no_data = null;
        }
    }
}
