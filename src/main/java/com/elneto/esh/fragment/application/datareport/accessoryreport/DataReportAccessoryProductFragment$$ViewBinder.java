/*
 * Binds the fragment's layout views into its package-visible fields and returns an unbinder that
 * clears them again. bind looks up each required view by resource id through the Finder, checks
 * its type with castView and assigns it to the matching field on the target. createUnbinder wraps
 * the target so a subclass can supply its own unbinder. The unbinder keeps the target only until
 * unbind, which nulls every bound field once; calling unbind again throws.
 */
package com.elneto.esh.fragment.application.datareport.accessoryreport;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.MyGridView;
import com.github.mikephil.charting.charts.BarChart;

/**
 * The type bound T lets the same binder serve the fragment or any subclass of it.
 */
public class DataReportAccessoryProductFragment$$ViewBinder<T extends DataReportAccessoryProductFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Created before any lookup and returned at the end; it only holds the target, so the
        // assignments below are exactly what it later clears.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Every field follows the same three steps: required lookup by id, a type check through
        // castView using the field description for error messages, then a plain cast into the
        // field.
        view = finder.findRequiredView(source, R.id.bar_chart, "field 'bar_chart'");
        finder.castView(view, R.id.bar_chart, "field 'bar_chart'");
        target.bar_chart = (BarChart) view;
        view = finder.findRequiredView(source, R.id.ll_bar_no_data, "field 'll_bar_no_data'");
        finder.castView(view, R.id.ll_bar_no_data, "field 'll_bar_no_data'");
        target.ll_bar_no_data = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.radio_group2, "field 'radio_group2'");
        finder.castView(view, R.id.radio_group2, "field 'radio_group2'");
        target.radio_group2 = (RadioGroup) view;
        view = finder.findRequiredView(source, R.id.rb12, "field 'rb12'");
        finder.castView(view, R.id.rb12, "field 'rb12'");
        target.rb12 = (RadioButton) view;
        view = finder.findRequiredView(source, R.id.rb22, "field 'rb22'");
        finder.castView(view, R.id.rb22, "field 'rb22'");
        target.rb22 = (RadioButton) view;
        view = finder.findRequiredView(source, R.id.rb32, "field 'rb32'");
        finder.castView(view, R.id.rb32, "field 'rb32'");
        target.rb32 = (RadioButton) view;
        view = finder.findRequiredView(source, R.id.rb42, "field 'rb42'");
        finder.castView(view, R.id.rb42, "field 'rb42'");
        target.rb42 = (RadioButton) view;
        view = finder.findRequiredView(source, R.id.grid_view, "field 'grid_view'");
        finder.castView(view, R.id.grid_view, "field 'grid_view'");
        target.grid_view = (MyGridView) view;
        view = finder.findRequiredView(source, R.id.radio_group5, "field 'radio_group5'");
        finder.castView(view, R.id.radio_group5, "field 'radio_group5'");
        target.radio_group5 = (RadioGroup) view;
        view = finder.findRequiredView(source, R.id.rb51, "field 'rb51'");
        finder.castView(view, R.id.rb51, "field 'rb51'");
        target.rb51 = (RadioButton) view;
        view = finder.findRequiredView(source, R.id.rb52, "field 'rb52'");
        finder.castView(view, R.id.rb52, "field 'rb52'");
        target.rb52 = (RadioButton) view;
        view = finder.findRequiredView(source, R.id.rb53, "field 'rb53'");
        finder.castView(view, R.id.rb53, "field 'rb53'");
        target.rb53 = (RadioButton) view;
        view = finder.findRequiredView(source, R.id.rb54, "field 'rb54'");
        finder.castView(view, R.id.rb54, "field 'rb54'");
        target.rb54 = (RadioButton) view;
        view = finder.findRequiredView(source, R.id.ll_table_no_data, "field 'll_table_no_data'");
        finder.castView(view, R.id.ll_table_no_data, "field 'll_table_no_data'");
        target.ll_table_no_data = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.mContentView, "field 'mContentView'");
        finder.castView(view, R.id.mContentView, "field 'mContentView'");
        target.mContentView = (LinearLayout) view;
        return unbinder;
    }

    /**
     * Kept as a separate hook so a subclass binder can return an unbinder that releases extra
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends DataReportAccessoryProductFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a second call fails instead of silently
            // doing nothing.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            releaseFields(target);
            // Dropping the reference after release is what makes the guard above trip on a
            // repeated unbind.
            target = null;
        }

        /**
         * Must list the same fields that bind assigns, or a released fragment would keep
         * references to its old views.
         */
        protected void releaseFields(T target) {
            target.bar_chart = null;
            target.ll_bar_no_data = null;
            target.radio_group2 = null;
            target.rb12 = null;
            target.rb22 = null;
            target.rb32 = null;
            target.rb42 = null;
            target.grid_view = null;
            target.radio_group5 = null;
            target.rb51 = null;
            target.rb52 = null;
            target.rb53 = null;
            target.rb54 = null;
            target.ll_table_no_data = null;
            target.mContentView = null;
        }
    }
}
