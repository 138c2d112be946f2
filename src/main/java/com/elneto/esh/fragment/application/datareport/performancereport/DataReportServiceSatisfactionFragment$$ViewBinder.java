/*
 * Binds the report fragment's nine view fields to views in its layout and returns an unbinder that
 * sets them back to null. bind looks up each id through the Finder as a required view and checks
 * its type before assigning it to the target field. InnerUnbinder holds the target until unbind
 * clears every field, and it can do this once only.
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

public class DataReportServiceSatisfactionFragment$$ViewBinder<T extends com.elneto.esh.fragment.application.datareport.performancereport.DataReportServiceSatisfactionFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and keeps a reference to the target. Its unbind
    // clears the same fields assigned below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each id is looked up as required. The description string names the field in any lookup
    // failure.
    view = finder.findRequiredView(source, R.id.grid_view, "field 'grid_view'");
    // castView checks the view against the expected type and reports the field description on a
    // mismatch. The assignment below then casts with a plain Java cast.
    finder.castView(view, R.id.grid_view, "field 'grid_view'");
    target.grid_view = (MyGridView) view;
    view = finder.findRequiredView(source, R.id.pie_chart, "field 'pie_chart'");
    finder.castView(view, R.id.pie_chart, "field 'pie_chart'");
    target.pie_chart = (PieChart) view;
    view = finder.findRequiredView(source, R.id.ll_bar_no_data, "field 'll_bar_no_data'");
    finder.castView(view, R.id.ll_bar_no_data, "field 'll_bar_no_data'");
    target.ll_bar_no_data = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.mContentView, "field 'mContentView'");
    finder.castView(view, R.id.mContentView, "field 'mContentView'");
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
    return unbinder;
  }

  /**
   * The method is protected so that a subclass binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.elneto.esh.fragment.application.datareport.performancereport.DataReportServiceSatisfactionFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because target is null by then. Setting target to null after
      // clearing stops this unbinder from holding on to the fragment.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the nine fields that bind assigned, so no view reference stays on the
     * fragment.
     */
    protected void unbind(T target) {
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
