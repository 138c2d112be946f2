/*
 * Connects DataReportCustomerActivity to its layout. bind looks up each view by resource id,
 * stores it in the matching activity field, and attaches debounced click listeners that all
 * forward to the activity's onViewClicked. It returns an InnerUnbinder that keeps the four
 * clickable views, so that unbind can later detach their listeners and null every field that bind
 * set. Every lookup is required, so all these ids must exist in source. The returned unbinder may
 * be used once; a second unbind throws.
 */
package com.elneto.esh.activity.application.datareport.customrreport;

import android.view.View;
import android.webkit.WebView;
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
import com.github.mikephil.charting.charts.LineChart;

/**
 * T is bounded by DataReportCustomerActivity so that bind can write the activity's package-private
 * view fields directly, which needs this class to stay in the same package.
 */
public class DataReportCustomerActivity$$ViewBinder<T extends DataReportCustomerActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so that each clickable view can be recorded on it as that
        // view is bound.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each lookup goes through findRequiredView, so a missing id makes bind fail instead of
        // leaving a null field; the quoted text names the field in that failure message.
        view = finder.findRequiredView(source, R.id.radio_group, "field 'radio_group'");
        finder.castView(view, R.id.radio_group, "field 'radio_group'");
        target.radio_group = (RadioGroup) view;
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
        // tv_date_start is both stored in a field and wired to onViewClicked, so its description
        // names both uses.
        view = finder.findRequiredView(source, R.id.tv_date_start, "field 'tv_date_start' and method 'onViewClicked'");
        finder.castView(view, R.id.tv_date_start, "field 'tv_date_start'");
        target.tv_date_start = (TextView) view;
        // Recorded here so releaseViews can remove this listener later; back_iv and confirm_tv
        // have no activity field at all, so for them the unbinder holds the only reference.
        unbinder.dateStartView = view;
        // Debounced listener; each tap is forwarded to onViewClicked, which tells the four
        // clickable views apart by their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_date_end, "field 'tv_date_end' and method 'onViewClicked'");
        finder.castView(view, R.id.tv_date_end, "field 'tv_date_end'");
        target.tv_date_end = (TextView) view;
        unbinder.dateEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_line_no_data, "field 'll_line_no_data'");
        finder.castView(view, R.id.ll_line_no_data, "field 'll_line_no_data'");
        target.ll_line_no_data = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.web, "field 'web'");
        finder.castView(view, R.id.web, "field 'web'");
        target.web = (WebView) view;
        view = finder.findRequiredView(source, R.id.grid_view, "field 'grid_view'");
        finder.castView(view, R.id.grid_view, "field 'grid_view'");
        target.grid_view = (MyGridView) view;
        view = finder.findRequiredView(source, R.id.view, "field 'view'");
        finder.castView(view, R.id.view, "field 'view'");
        target.view = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_rb4, "field 'tv_rb4'");
        finder.castView(view, R.id.tv_rb4, "field 'tv_rb4'");
        target.tv_rb4 = (TextView) view;
        // back_iv and confirm_tv are only click targets with no field to fill, so no cast is done
        // for them.
        view = finder.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
        unbinder.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.confirm_tv, "method 'onViewClicked'");
        unbinder.confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        return unbinder;
    }

    /**
     * Overridable factory, so a subclass binder can supply its own unbinder that releases more
     * views.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target and the four clickable views from bind until unbind.
     */
    protected static class InnerUnbinder<T extends DataReportCustomerActivity> implements Unbinder {
        private T target;

        View dateStartView;

        View dateEndView;

        View backView;

        View confirmView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled only after the release, so a second unbind reaches this check and
            // throws instead of touching the views again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            this.target = null;
        }

        /**
         * Nulls each field that bind set and removes the listeners from the four recorded views;
         * bind stores all four of them before it returns, so none of them is null here.
         */
        protected void releaseViews(T target) {
            target.radio_group = null;
            target.rb1 = null;
            target.rb2 = null;
            target.rb3 = null;
            target.rb4 = null;
            target.rb5 = null;
            target.ll_date = null;
            target.line_chart = null;
            target.tv_title_date_start = null;
            target.tv_title_date_end = null;
            dateStartView.setOnClickListener(null);
            target.tv_date_start = null;
            dateEndView.setOnClickListener(null);
            target.tv_date_end = null;
            target.ll_line_no_data = null;
            target.web = null;
            target.grid_view = null;
            target.view = null;
            target.tv_rb4 = null;
            backView.setOnClickListener(null);
            confirmView.setOnClickListener(null);
        }
    }
}
