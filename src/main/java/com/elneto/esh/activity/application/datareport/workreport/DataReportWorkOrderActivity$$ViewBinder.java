/*
 * Binds the work-order report screen's views to the activity's fields and sends four of those
 * views' clicks to its onViewClicked. Each view is looked up by resource id, type-checked, then
 * cast and assigned to the matching field on the target. The four click-bound views are also kept
 * on the returned InnerUnbinder, which is the only handle that can later detach their listeners.
 * bind has to finish before the activity touches any bound field. unbind works once; a second call
 * throws.
 */
package com.elneto.esh.activity.application.datareport.workreport;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.MyGridView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

public class DataReportWorkOrderActivity$$ViewBinder<T extends DataReportWorkOrderActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind( Finder finder,  final T target,  Object source) {
         // The unbinder is created before any lookup so each click-bound view can be recorded on
         // it as soon as it is found. Going through the protected factory lets a subclass supply
         // its own unbinder type.
         InnerUnbinder<T> unbinder = createInnerUnbinder(target);
         View view;
        // findRequiredView fails with an error that includes this description text if the id is
        // not in the source hierarchy. Every view here is required, so a layout missing any one of
        // them stops binding at that view.
        view = finder.findRequiredView(source, R.id.radio_group, "field 'radio_group'");
        // castView checks the view's type against the field and reports a mismatch using the
        // description. Its return value is ignored, so the plain cast on the next line does the
        // actual assignment.
        finder.castView(view, R.id.radio_group, "field 'radio_group'");
        target.radio_group = (RadioGroup) view;
        view = finder.findRequiredView(source, R.id.radio_group2, "field 'radio_group2'");
        finder.castView(view, R.id.radio_group2, "field 'radio_group2'");
        target.radio_group2 = (RadioGroup) view;
        view = finder.findRequiredView(source, R.id.rb1, "field 'rb1'");
        finder.castView(view, R.id.rb1, "field 'rb1'");
        target.rb1 = (RadioButton) view;
        view = finder.findRequiredView(source, R.id.rb2, "field 'rb2'");
        finder.castView(view, R.id.rb2, "field 'rb2'");
        target.rb2 = (RadioButton) view;
        view = finder.findRequiredView(source, R.id.rb3, "field 'rb3'");
        finder.castView(view, R.id.rb3, "field 'rb3'");
        target.rb3 = (RadioButton) view;
        view = finder.findRequiredView(source, R.id.rb4, "field 'rb4'");
        finder.castView(view, R.id.rb4, "field 'rb4'");
        target.rb4 = (RadioButton) view;
        view = finder.findRequiredView(source, R.id.rb5, "field 'rb5'");
        finder.castView(view, R.id.rb5, "field 'rb5'");
        target.rb5 = (RadioButton) view;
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
        view = finder.findRequiredView(source, R.id.ll_date, "field 'll_date'");
        finder.castView(view, R.id.ll_date, "field 'll_date'");
        target.ll_date = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.line_chart, "field 'line_chart'");
        finder.castView(view, R.id.line_chart, "field 'line_chart'");
        target.line_chart = (LineChart) view;
        view = finder.findRequiredView(source, R.id.tv_title_date_start, "field 'tv_title_date_start'");
        finder.castView(view, R.id.tv_title_date_start, "field 'tv_title_date_start'");
        target.tv_title_date_start = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_title_date_end, "field 'tv_title_date_end'");
        finder.castView(view, R.id.tv_title_date_end, "field 'tv_title_date_end'");
        target.tv_title_date_end = (TextView) view;
        // tv_date_start is both a field and a click target, so it is assigned to the field and
        // also stored on the unbinder for listener removal.
        view = finder.findRequiredView(source, R.id.tv_date_start, "field 'tv_date_start' and method 'onViewClicked'");
        finder.castView(view, R.id.tv_date_start, "field 'tv_date_start'");
        target.tv_date_start = (TextView) view;
        unbinder.startDateView = view;
        // The debouncing listener passes a click to doClick only while ButterKnife's shared
        // enabled flag is set. Several clicks arriving before the main thread re-enables it
        // therefore produce one call to onViewClicked.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick( View view) {
                // All four click-bound views share this one handler, which tells them apart by
                // view id.
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_date_end, "field 'tv_date_end' and method 'onViewClicked'");
       finder.castView(view, R.id.tv_date_end, "field 'tv_date_end'");
        target.tv_date_end = (TextView) view;
        unbinder.endDateView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick( View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.pie_chart, "field 'pie_chart'");
        finder.castView(view, R.id.pie_chart, "field 'pie_chart'");
        target.pie_chart = (PieChart) view;
        view = finder.findRequiredView(source, R.id.bar_chart, "field 'bar_chart'");
       finder.castView(view, R.id.bar_chart, "field 'bar_chart'");
        target.bar_chart = (BarChart) view;
        view = finder.findRequiredView(source, R.id.ll_line_no_data, "field 'll_line_no_data'");
       finder.castView(view, R.id.ll_line_no_data, "field 'll_line_no_data'");
        target.ll_line_no_data = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_bar_no_data, "field 'll_bar_no_data'");
       finder.castView(view, R.id.ll_bar_no_data, "field 'll_bar_no_data'");
        target.ll_bar_no_data = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.grid_view, "field 'grid_view'");
       finder.castView(view, R.id.grid_view, "field 'grid_view'");
        target.grid_view = (MyGridView) view;
        view = finder.findRequiredView(source, R.id.view, "field 'view'");
        finder.castView(view, R.id.view, "field 'view'");
        target.view = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_rb4, "field 'tv_rb4'");
        finder.castView(view, R.id.tv_rb4, "field 'tv_rb4'");
        target.tv_rb4 = (TextView) view;
        // back_view and submit_view have no field on the activity, so the unbinder's reference is
        // the only place they are kept.
        view = finder.findRequiredView(source, R.id.back_view, "method 'onViewClicked'");
        unbinder.backView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick( View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.submit_view, "method 'onViewClicked'");
        unbinder.submitView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick( View view) {
                target.onViewClicked(view);
            }
        });
        // The caller must hold this Unbinder to clear the bindings later. Without it the listeners
        // stay attached to the views.
        return unbinder;
    }
    protected InnerUnbinder<T> createInnerUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }
    /**
     * Keeps the target and the four listener-carrying views between bind and unbind.
     */
    protected static class InnerUnbinder<T extends com.elneto.esh.activity.application.datareport.workreport.DataReportWorkOrderActivity> implements Unbinder {
        /**
         * Non-null from construction until unbind runs. unbind uses the null value to detect a
         * second call.
         */
        private T target;

        /**
         * Kept here because the matching target fields are nulled during clearViews, and the
         * listener still has to be removed from the view itself.
         */
        View startDateView;
        View endDateView;

        /**
         * These two views have no target field, so these references are the only way to reach them
         * when unbinding.
         */
        View backView;
        View submitView;


        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * final, so subclasses can change what is cleared but not the guard against unbinding
         * twice.
         */
        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind finds target already null and throws instead of clearing again.
            if (target == null) throw new java.lang.IllegalStateException("Bindings already cleared.");
            clearViews(target);
            // target is nulled only after clearViews returns. If clearViews throws, target stays
            // set and unbind can be tried again.
            this.target = null;
        }
        /**
         * Nulls every bound field and detaches all four click listeners. It relies on bind having
         * completed: the stored views are dereferenced without null checks.
         */
        protected void clearViews(T target) {
            
                target.radio_group = null;
                target.radio_group2 = null;
                target.rb1 = null;
                target.rb2 = null;
                target.rb3 = null;
                target.rb4 = null;
                target.rb5 = null;
                target.rb12 = null;
                target.rb22 = null;
                target.rb32 = null;
                target.rb42 = null;
                target.ll_date = null;
                target.line_chart = null;
                target.tv_title_date_start = null;
                target.tv_title_date_end = null;
            // Uses the stored view rather than target.tv_date_start because that field is nulled
            // on the next line.
            startDateView.setOnClickListener(null);
                target.tv_date_start = null;
            endDateView.setOnClickListener(null);
                target.tv_date_end = null;
                target.pie_chart = null;
                target.bar_chart = null;
                target.ll_line_no_data = null;
                target.ll_bar_no_data = null;
                target.grid_view = null;
                target.view = null;
                target.tv_rb4 = null;
            
            backView.setOnClickListener(null);
            submitView.setOnClickListener(null);
                
               
        }
    }
}
