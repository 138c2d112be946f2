/*
 * Binds the single pie chart view of the product statistics fragment: bind looks up the required
 * view by id, casts it and stores it in the fragment's field. The returned unbinder sets that
 * field back to null when unbind is called.
 */
package com.elneto.esh.fragment.datastatistics;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.github.mikephil.charting.charts.PieChart;

public class DataStatisticsProductFragment$$ViewBinder<T extends DataStatisticsProductFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.pie_chart, "field 'pie_chart'");
    finder.castView(view, R.id.pie_chart, "field 'pie_chart'");
    target.pie_chart = (PieChart) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends DataStatisticsProductFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after clearing makes a second unbind throw instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.pie_chart = null;
    }
  }
}
