/*
 * Attaches the performance report screen's views to a DataReportPerformanceActivity and routes
 * four click sources to its onViewClicked. bind resolves each required view by resource id through
 * the Finder, stores the text, radio, layout and indicator views in the target's fields, and wraps
 * each click in a DebouncingOnClickListener. The four clickable views are also kept on the
 * InnerUnbinder, so that unbind can remove their listeners as well as null the fields.
 */
package com.elneto.esh.activity.application.datareport.performancereport;

import com.elneto.esh.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.shizhefei.view.indicator.FixedIndicatorView;

public class DataReportPerformanceActivity$$ViewBinder<T extends DataReportPerformanceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first so that each clickable view can be recorded on it as soon as it
    // is found; overriding createUnbinder supplies a different unbinder.
    InnerUnbinder unbinder = createUnbinder(target);
    View view = finder.findRequiredView(source, R.id.tv_title_date_start, "field 'tv_title_date_start'");
    finder.castView(view, R.id.tv_title_date_start, "field 'tv_title_date_start'");
    target.tv_title_date_start = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_title_date_end, "field 'tv_title_date_end'");
    finder.castView(view, R.id.tv_title_date_end, "field 'tv_title_date_end'");
    target.tv_title_date_end = (TextView) view;
    // The third argument only describes the binding, for the error raised when the view is absent;
    // both date fields are stored and also clickable.
    view = finder.findRequiredView(source, R.id.tv_date_start, "field 'tv_date_start' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_date_start, "field 'tv_date_start'");
    target.tv_date_start = (TextView) view;
    unbinder.startDateView = view;
    // The debouncing listener ignores clicks that come too close after another one; doClick
    // forwards the clicked view, so onViewClicked tells the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_date_end, "field 'tv_date_end' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_date_end, "field 'tv_date_end'");
    target.tv_date_end = (TextView) view;
    unbinder.endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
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
    view = finder.findRequiredView(source, R.id.mIndicatorView, "field 'mIndicatorView'");
    finder.castView(view, R.id.mIndicatorView, "field 'mIndicatorView'");
    target.mIndicatorView = (FixedIndicatorView) view;
    // The view with id view is the LinearLayout the activity resizes to the status bar height.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    finder.castView(view, R.id.view, "field 'view'");
    target.view = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_rb4, "field 'tv_rb4'");
    finder.castView(view, R.id.tv_rb4, "field 'tv_rb4'");
    target.tv_rb4 = (TextView) view;
    // Back and confirm have no field on the activity; they are looked up only to attach the click
    // handler and are kept on the unbinder for detaching later.
    view = finder.findRequiredView(source, com.elneto.esh.R.id.back, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, com.elneto.esh.R.id.confirm, "method 'onViewClicked'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends DataReportPerformanceActivity> implements Unbinder {
    /**
     * These four hold the views given click listeners during bind; clearFields needs them because
     * back and confirm have no activity field to reach them through.
     */
    View backView;

    View confirmView;

    View endDateView;

    View startDateView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws, since the first one sets target to null after clearing.
     */
    public final void unbind() {
      if (this.target == null)
        throw new IllegalStateException("Bindings already cleared.");
      clearFields(this.target);
      this.target = null;
    }

    /**
     * Each clickable view loses its listener next to the field it shares, so no click can reach
     * onViewClicked on an activity whose fields are already null.
     */
    protected void clearFields(T target) {
      ((DataReportPerformanceActivity)target).tv_title_date_start = null;
      ((DataReportPerformanceActivity)target).tv_title_date_end = null;
      this.startDateView.setOnClickListener(null);
      ((DataReportPerformanceActivity)target).tv_date_start = null;
      this.endDateView.setOnClickListener(null);
      ((DataReportPerformanceActivity)target).tv_date_end = null;
      ((DataReportPerformanceActivity)target).radio_group = null;
      ((DataReportPerformanceActivity)target).rb1 = null;
      ((DataReportPerformanceActivity)target).rb2 = null;
      ((DataReportPerformanceActivity)target).rb3 = null;
      ((DataReportPerformanceActivity)target).rb4 = null;
      ((DataReportPerformanceActivity)target).rb5 = null;
      ((DataReportPerformanceActivity)target).ll_date = null;
      ((DataReportPerformanceActivity)target).mIndicatorView = null;
      ((DataReportPerformanceActivity)target).view = null;
      ((DataReportPerformanceActivity)target).tv_rb4 = null;
      this.backView.setOnClickListener(null);
      this.confirmView.setOnClickListener(null);
    }
  }
}
