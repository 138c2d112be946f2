/*
 * Binds the fragment's chart, radio and grid views from a layout root to its package-visible
 * fields, and returns an unbinder that nulls them again. bind looks up each view by resource id
 * through the Finder, casts it to the field's type and assigns it. The InnerUnbinder keeps the
 * target until unbind clears those same eight fields.
 */
package com.elneto.esh.fragment.application.datareport.settlementreport;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class DataReportSettlementStaffFragment$$ViewBinder<T extends DataReportSettlementStaffFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made first and returned after all lookups; it holds the target until unbind
    // is called.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given field description when the id is absent, so each of
    // these ids must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.pie_chart, "field 'pie_chart'");
    target.pie_chart = finder.castView(view, R.id.pie_chart, "field 'pie_chart'");
    view = finder.findRequiredView(source, R.id.bar_chart, "field 'bar_chart'");
    target.bar_chart = finder.castView(view, R.id.bar_chart, "field 'bar_chart'");
    view = finder.findRequiredView(source, R.id.ll_bar_no_data, "field 'll_bar_no_data'");
    target.ll_bar_no_data = finder.castView(view, R.id.ll_bar_no_data, "field 'll_bar_no_data'");
    view = finder.findRequiredView(source, R.id.radio_group2, "field 'radio_group2'");
    target.radio_group2 = finder.castView(view, R.id.radio_group2, "field 'radio_group2'");
    view = finder.findRequiredView(source, R.id.rb12, "field 'rb12'");
    target.rb12 = finder.castView(view, R.id.rb12, "field 'rb12'");
    view = finder.findRequiredView(source, R.id.rb22, "field 'rb22'");
    target.rb22 = finder.castView(view, R.id.rb22, "field 'rb22'");
    view = finder.findRequiredView(source, R.id.rb32, "field 'rb32'");
    target.rb32 = finder.castView(view, R.id.rb32, "field 'rb32'");
    view = finder.findRequiredView(source, R.id.grid_view, "field 'grid_view'");
    target.grid_view = finder.castView(view, R.id.grid_view, "field 'grid_view'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DataReportSettlementStaffFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target already null and throws, so each unbinder clears the
      // fields only once.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      clearFields(target);
      // Dropping the reference marks this unbinder as used and stops it from holding the fragment.
      target = null;
    }

    /**
     * Must null the same fields that bind assigns; a field added to bind but not here would keep
     * its view after unbind.
     */
    protected void clearFields(T target) {
      target.pie_chart = null;
      target.bar_chart = null;
      target.ll_bar_no_data = null;
      target.radio_group2 = null;
      target.rb12 = null;
      target.rb22 = null;
      target.rb32 = null;
      target.grid_view = null;
    }
  }
}
