/*
 * Looks up each view the quality report fragment needs in the given source by resource id, checks
 * its type, and stores it in the matching field of the target. The returned unbinder keeps the
 * target until unbind. Unbind sets all nine view fields back to null and drops the target, so a
 * second unbind fails.
 */
package com.elneto.esh.fragment.application.datareport.performancereport;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.MyGridView;
import com.github.mikephil.charting.charts.PieChart;

public class DataReportServiceQualityFragment$$ViewBinder<T extends DataReportServiceQualityFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder comes from the protected factory, so a subclass can return its own
        // InnerUnbinder with extra fields to clear.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;

        // findRequiredView fails if the id is not found in source. The quoted description names
        // the field in that failure.
        view = finder.findRequiredView(source, R.id.grid_view, "field 'grid_view'");
        // castView only checks the type and gives a descriptive failure. Its return value is
        // unused, and the plain cast on the next line does the assignment.
        finder.castView(view, R.id.grid_view, "field 'grid_view'");
        target.grid_view = (MyGridView) view;

        view = finder.findRequiredView(source, R.id.pie_chart, "field 'pie_chart'");
        finder.castView(view, R.id.pie_chart, "field 'pie_chart'");
        target.pie_chart = (PieChart) view;

        view = finder.findRequiredView(source, R.id.ll_bar_no_data, "field 'll_bar_no_data'");
        finder.castView(view, R.id.ll_bar_no_data, "field 'll_bar_no_data'");
        target.ll_bar_no_data = (LinearLayout) view;

        // The layout id contentView goes into the field mContentView, and the description uses the
        // field name.
        view = finder.findRequiredView(source, R.id.contentView, "field 'mContentView'");
        finder.castView(view, R.id.contentView, "field 'mContentView'");
        target.mContentView = (LinearLayout) view;

        view = finder.findRequiredView(source, R.id.ll_no_data, "field 'll_no_data'");
        finder.castView(view, R.id.ll_no_data, "field 'll_no_data'");
        target.ll_no_data = (LinearLayout) view;

        view = finder.findRequiredView(source, R.id.radio_group2, "field 'radio_group2'");
        finder.castView(view, R.id.radio_group2, "field 'radio_group2'");
        target.radio_group2 = (RadioGroup) view;

        view = finder.findRequiredView(source, R.id.rb12, "field 'rb12'");
        finder.castView(view, R.id.rb12, "field 'rb12'");
        target.rb12 = (RadioButton) view;

        view = finder.findRequiredView(source, R.id.rb22, "field 'rb22'");
        finder.castView(view, R.id.rb22, "field 'rb22'");
        target.rb22 = (RadioButton) view;

        view = finder.findRequiredView(source, R.id.icon_table, "field 'icon_table'");
        finder.castView(view, R.id.icon_table, "field 'icon_table'");
        target.icon_table = (ImageView) view;
        // Lookups run one after another, so a missing view stops binding with the earlier fields
        // already set.
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target only between bind and unbind. A null target marks it as already unbound.
     */
    protected static class InnerUnbinder<T extends DataReportServiceQualityFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Once the target has been dropped, a repeated unbind throws instead of doing nothing.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            // Fields are cleared before the reference is dropped, because clearFields needs the
            // target.
            clearFields(target);
            this.target = null;
        }

        /**
         * Must null every field that bind sets. A field added to bind but not here would keep its
         * view after unbind.
         */
        protected void clearFields(T target) {
            target.grid_view = null;
            target.pie_chart = null;
            target.ll_bar_no_data = null;
            target.mContentView = null;
            target.ll_no_data = null;
            target.radio_group2 = null;
            target.rb12 = null;
            target.rb22 = null;
            target.icon_table = null;
        }
    }
}
