/*
 * Connects the fault statistics fragment to its layout: bind finds five required views by id in
 * the given source, casts each one and stores it in the fragment's package-private fields, then
 * returns an unbinder holding the fragment. Calling unbind on that unbinder nulls the same five
 * fields, so the views are usable only between bind and unbind.
 */
package com.elneto.esh.fragment.datastatistics;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.ExpendListView;
import com.github.mikephil.charting.charts.BarChart;

public class DataStatisticsProductFaultFragment$$ViewBinder<T extends DataStatisticsProductFaultFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each findRequiredView call fails if the id is absent from source, so a layout missing any of
    // these five views stops binding here rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.bar_chart, "field 'bar_chart'");
    finder.castView(view, R.id.bar_chart, "field 'bar_chart'");
    target.bar_chart = (BarChart) view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.ll_bar_no_data, "field 'll_bar_no_data'");
    finder.castView(view, R.id.ll_bar_no_data, "field 'll_bar_no_data'");
    target.ll_bar_no_data = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    finder.castView(view, R.id.ll, "field 'll'");
    target.ll = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'll_no_data'");
    finder.castView(view, R.id.ll_no_data, "field 'll_no_data'");
    target.ll_no_data = (LinearLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends DataStatisticsProductFaultFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws because the first one nulled target; being final, this check
      // cannot be skipped by subclasses, while clearFields stays overridable.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.bar_chart = null;
      target.list_view = null;
      target.ll_bar_no_data = null;
      target.ll = null;
      target.ll_no_data = null;
    }
  }
}
