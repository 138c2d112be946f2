/*
 * Looks up each required view of the fragment's layout by id through the ButterKnife Finder and
 * stores it in the matching package-visible field of the fragment. It then returns an unbinder
 * that clears those same fields. bind must run before the fragment touches any of these fields,
 * and each unbinder may be unbound only once.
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

public class DataReportAccessoryAccessoryFragment$$ViewBinder<T extends DataReportAccessoryAccessoryFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup. A subclass can override createUnbinder to return
    // an InnerUnbinder subclass that releases extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when source has no view with this id, so a
    // layout missing any of these ids stops binding at that field.
    view = finder.findRequiredView(source, R.id.bar_chart, "field 'bar_chart'");
    finder.castView(view, R.id.bar_chart, "field 'bar_chart'");
    target.bar_chart = (BarChart) view;
    view = finder.findRequiredView(source, R.id.ll_bar_no_data, "field 'll_bar_no_data'");
    finder.castView(view, R.id.ll_bar_no_data, "field 'll_bar_no_data'");
    target.ll_bar_no_data = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.radio_group2, "field 'radio_group2'");
    finder.castView(view, R.id.radio_group2, "field 'radio_group2'");
    target.radio_group2 = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.rb1_2, "field 'rb12'");
    finder.castView(view, R.id.rb1_2, "field 'rb12'");
    target.rb12 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb2_2, "field 'rb22'");
    finder.castView(view, R.id.rb2_2, "field 'rb22'");
    target.rb22 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb3_2, "field 'rb32'");
    finder.castView(view, R.id.rb3_2, "field 'rb32'");
    target.rb32 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb4_2, "field 'rb42'");
    finder.castView(view, R.id.rb4_2, "field 'rb42'");
    target.rb42 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.grid_view, "field 'grid_view'");
    finder.castView(view, R.id.grid_view, "field 'grid_view'");
    target.grid_view = (MyGridView) view;
    view = finder.findRequiredView(source, R.id.radio_group5, "field 'radio_group5'");
    finder.castView(view, R.id.radio_group5, "field 'radio_group5'");
    target.radio_group5 = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.rb1_5, "field 'rb51'");
    finder.castView(view, R.id.rb1_5, "field 'rb51'");
    target.rb51 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb2_5, "field 'rb52'");
    finder.castView(view, R.id.rb2_5, "field 'rb52'");
    target.rb52 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb3_5, "field 'rb53'");
    finder.castView(view, R.id.rb3_5, "field 'rb53'");
    target.rb53 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb4_5, "field 'rb54'");
    finder.castView(view, R.id.rb4_5, "field 'rb54'");
    target.rb54 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.ll_table_no_data, "field 'll_table_no_data'");
    finder.castView(view, R.id.ll_table_no_data, "field 'll_table_no_data'");
    target.ll_table_no_data = (LinearLayout) view;
    // mContentView is the container the fragment later passes to its lock table as the table's
    // parent.
    view = finder.findRequiredView(source, R.id.mContentView, "field 'mContentView'");
    finder.castView(view, R.id.mContentView, "field 'mContentView'");
    target.mContentView = (LinearLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the fragment between bind and unbind. A null target marks that the fields were already
   * released.
   */
  protected static class InnerUnbinder<T extends DataReportAccessoryAccessoryFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind on the same unbinder throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      target = null;
    }

    /**
     * Nulls every field that bind sets, so the fragment keeps no view references after unbinding.
     * A field added to bind needs the same line here.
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
