/*
 * Puts the pie chart and the no-data layout of CustomerSatisfactionAllFragment into its fields for
 * Butter Knife. bind looks each view up by id in source and assigns it to the target, and the
 * unbinder it returns later sets those same fields back to null.
 */
package com.elneto.esh.fragment.datastatistics;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.github.mikephil.charting.charts.PieChart;

public class CustomerSatisfactionAllFragment$$ViewBinder<T extends CustomerSatisfactionAllFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup, through createUnbinder, which a subclass can
    // override to return its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.pie_chart, "field 'pie_chart'");
    finder.castView(view, R.id.pie_chart, "field 'pie_chart'");
    target.pie_chart = (PieChart) view;
    view = finder.findRequiredView(source, R.id.ll_bar_no_data, "field 'll_bar_no_data'");
    finder.castView(view, R.id.ll_bar_no_data, "field 'll_bar_no_data'");
    target.ll_bar_no_data = (LinearLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CustomerSatisfactionAllFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind, target is null, so a second call throws; each unbinder clears its
      // fields only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.pie_chart = null;
      target.ll_bar_no_data = null;
    }
  }
}
