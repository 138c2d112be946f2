/*
 * Binds ten views of the DataReportServiceCountFragment layout to the fragment's package-visible
 * fields, and clears them again later. bind looks up each id through the Finder, checks its type,
 * and stores it on the target. It returns an InnerUnbinder that keeps the fragment. unbind may run
 * only once after bind, because the unbinder drops its target and a second call throws.
 * createUnbinder is the override point for supplying a different unbinder.
 */
package com.elneto.esh.fragment.application.datareport.performancereport;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.MyGridView;
import com.github.mikephil.charting.charts.LineChart;

public class DataReportServiceCountFragment$$ViewBinder<T extends DataReportServiceCountFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, but it is returned only if every lookup below
    // succeeds.
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent, and the quoted field description goes into
    // that error message. castView is called only for its type check, since its return value is
    // discarded and the plain cast on the next line does the assignment.
    view = finder.findRequiredView(source, R.id.contentView, "field 'mContentView'");
    finder.castView(view, R.id.contentView, "field 'mContentView'");
    target.mContentView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'll_no_data'");
    finder.castView(view, R.id.ll_no_data, "field 'll_no_data'");
    target.ll_no_data = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.line_chart, "field 'line_chart'");
    finder.castView(view, R.id.line_chart, "field 'line_chart'");
    target.line_chart = (LineChart) view;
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
    view = finder.findRequiredView(source, R.id.ll_line_no_data, "field 'll_line_no_data'");
    finder.castView(view, R.id.ll_line_no_data, "field 'll_line_no_data'");
    target.ll_line_no_data = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.grid_view, "field 'grid_view'");
    finder.castView(view, R.id.grid_view, "field 'grid_view'");
    target.grid_view = (MyGridView) view;
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DataReportServiceCountFragment> implements Unbinder {

    /**
     * Non-null while bindings are live. Null marks that unbind has already run.
     */
    private T target;

    protected InnerUnbinder(T target) {
	  this.target = target;
	}

    @Override
    public final void unbind() {
      // Guards against a second unbind, because clearFields would otherwise be handed a null
      // target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

	/**
	 * Nulls every field that bind assigned, so the fragment keeps no references into the released
	 * view hierarchy. A subclass that binds extra fields would extend this.
	 */
	protected void clearFields(T target) {
      target.mContentView = null;
      target.ll_no_data = null;
      target.line_chart = null;
      target.radio_group2 = null;
      target.rb12 = null;
      target.rb22 = null;
      target.rb32 = null;
      target.rb42 = null;
      target.ll_line_no_data = null;
      target.grid_view = null;
     }
  }
}
