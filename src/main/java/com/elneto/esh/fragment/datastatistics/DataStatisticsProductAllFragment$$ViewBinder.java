package com.elneto.esh.fragment.datastatistics;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.ExpendListView;
import com.github.mikephil.charting.charts.BarChart;

/**
 * Binds the five views that the fragment uses. Each id is paired with a field description for
 * lookup messages.
 */
public class DataStatisticsProductAllFragment$$ViewBinder<T extends DataStatisticsProductAllFragment>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(
                target);
        View view;
        // Each field goes through the same three steps with one id: look up, check with castView,
        // then assign with a cast to the field's declared type.
        view = finder.findRequiredView(source, R.id.action_bar_spinner, "field 'bar_chart'");
        finder.castView(view, R.id.action_bar_spinner, "field 'bar_chart'");
        target.bar_chart = (BarChart) view;
        view = finder.findRequiredView(source, R.id.list_view_settlement, "field 'list_view'");
        finder.castView(view, R.id.list_view_settlement, "field 'list_view'");
        target.list_view = (ExpendListView) view;
        view = finder.findRequiredView(source, R.id.ll_approvalMenu, "field 'll_bar_no_data'");
        finder.castView(view, R.id.ll_approvalMenu, "field 'll_bar_no_data'");
        target.ll_bar_no_data = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.listview_header_text, "field 'll'");
        finder.castView(view, R.id.listview_header_text, "field 'll'");
        target.ll = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_fault_category, "field 'll_no_data'");
        finder.castView(view, R.id.ll_fault_category, "field 'll_no_data'");
        target.ll_no_data = (LinearLayout) view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(
            T target) {
        return new InnerUnbinder<>(target);
    }


    protected static class InnerUnbinder<T extends DataStatisticsProductAllFragment>
            implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Unbind may run only once. target is set to null after clearing, so a second call
            // throws.
            if (this.target == null)
                throw new IllegalStateException("Bindings already cleared.");
            this.clearFields(this.target);
            this.target = null;
        }

        /**
         * Must null every field that bind assigns. A new binding in bind needs a matching line
         * here, or the fragment keeps that view after unbinding.
         */
        protected void clearFields(T target) {
            target.bar_chart = null;
            target.list_view = null;
            target.ll_bar_no_data = null;
            target.ll = null;
            target.ll_no_data = null;
        }
    }
}
