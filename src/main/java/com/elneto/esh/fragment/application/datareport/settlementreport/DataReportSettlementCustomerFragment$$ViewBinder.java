/*
 * Generated view binding for the settlement customer fragment. bind looks up each required view by
 * resource ID in the given source, checks its type and stores it in the fragment's package-visible
 * field. It then returns an unbinder that clears those same fields. bind must run before the
 * fragment touches any of these views.
 */
package com.elneto.esh.fragment.application.datareport.settlementreport;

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
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

public class DataReportSettlementCustomerFragment$$ViewBinder<T extends com.elneto.esh.fragment.application.datareport.settlementreport.DataReportSettlementCustomerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first and keeps the target so it can clear the fields later;
    // subclasses can override createUnbinder to return their own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the ID is absent from the
    // layout, so a missing view stops binding here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.line_chart, "field 'line_chart'");
    // castView checks the type and names the field on a mismatch; its return value is not used,
    // and the plain cast below does the assignment.
    finder.castView(view, R.id.line_chart, "field 'line_chart'");
    target.line_chart = (LineChart) view;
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
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.elneto.esh.fragment.application.datareport.settlementreport.DataReportSettlementCustomerFragment> implements Unbinder {
    /**
     * Becomes null after the first unbind, which also marks the bindings as cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws rather than passing silently.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbindFields(target);
      target = null;
    }

    /**
     * Nulls all eleven fields that bind set, so the fragment stops holding the views; code that
     * reads these fields after unbind sees null.
     */
    protected void unbindFields(T target) {
      target.line_chart = null;
      target.pie_chart = null;
      target.bar_chart = null;
      target.ll_line_no_data = null;
      target.ll_bar_no_data = null;
      target.radio_group2 = null;
      target.rb12 = null;
      target.rb22 = null;
      target.rb32 = null;
      target.rb42 = null;
      target.grid_view = null;
    }
  }
}
