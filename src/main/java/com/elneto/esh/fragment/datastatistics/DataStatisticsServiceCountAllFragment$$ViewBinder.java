/*
 * Binds the fragment's two bar charts, its pie chart and its three no-data layouts from a source
 * view by resource id. bind looks up each required view, casts it and stores it in the fragment's
 * package-visible field, then returns an unbinder that holds the fragment. Calling that unbinder's
 * unbind nulls the same six fields.
 */
package com.elneto.esh.fragment.datastatistics;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

public class DataStatisticsServiceCountAllFragment$$ViewBinder<T extends DataStatisticsServiceCountAllFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any field is set and keeps the target until unbind is called.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error the finder raises when no view with this
    // id exists in the source.
    view = finder.findRequiredView(source, R.id.action_bar_subtitle, "field 'bar_chart_service'");
    finder.castView(view, R.id.action_bar_subtitle, "field 'bar_chart_service'");
    // The explicit cast determines the field's type, so a view of another class fails here with a
    // ClassCastException.
    target.bar_chart_service = (BarChart) view;
    view = finder.findRequiredView(source, R.id.lockHeadView_ScrollView, "field 'pie_chart'");
    finder.castView(view, R.id.lockHeadView_ScrollView, "field 'pie_chart'");
    target.pie_chart = (PieChart) view;
    view = finder.findRequiredView(source, R.id.action_bar_spinner, "field 'bar_chart'");
    finder.castView(view, R.id.action_bar_spinner, "field 'bar_chart'");
    target.bar_chart = (BarChart) view;
    view = finder.findRequiredView(source, R.id.ll_approvalMenu, "field 'll_bar_no_data'");
    finder.castView(view, R.id.ll_approvalMenu, "field 'll_bar_no_data'");
    target.ll_bar_no_data = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_approvalStatus, "field 'll_bar_service_no_data'");
    finder.castView(view, R.id.ll_approvalStatus, "field 'll_bar_service_no_data'");
    target.ll_bar_service_no_data = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_hi, "field 'll_pie_no_data'");
    finder.castView(view, R.id.ll_hi, "field 'll_pie_no_data'");
    target.ll_pie_no_data = (LinearLayout) view;
    return unbinder;
  }

  /**
   * Kept protected and overridable so a subclass binder can return an unbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DataStatisticsServiceCountAllFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works only once, and a second call throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the reference releases the fragment and marks this unbinder as used.
      target = null;
    }

    /**
     * Must null exactly the fields that bind assigns, so any view added to bind also needs a line
     * here.
     */
    protected void clearFields(T target) {
      target.bar_chart_service = null;
      target.pie_chart = null;
      target.bar_chart = null;
      target.ll_bar_no_data = null;
      target.ll_bar_service_no_data = null;
      target.ll_pie_no_data = null;
    }
  }
}
