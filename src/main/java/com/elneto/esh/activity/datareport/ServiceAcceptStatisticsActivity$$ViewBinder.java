/*
 * Wires the views of the statistics screen into the activity's fields and sends their clicks to
 * its one handler. bind looks up each required view by resource id in the given source through the
 * Finder, casts it and stores it on the target. For the two custom date fields, the back icon and
 * the confirm button, it also installs a debouncing click listener that calls onViewClicked with
 * the clicked view. Views that carry a listener are remembered on the returned InnerUnbinder;
 * calling unbind on it once nulls every bound field and removes those four listeners, and a second
 * call throws.
 */
package com.elneto.esh.activity.datareport;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

/**
 * T can be the activity or any subclass. bind assigns T's package-visible fields directly, so this
 * class has to stay in the activity's package.
 */
public class ServiceAcceptStatisticsActivity$$ViewBinder<T extends ServiceAcceptStatisticsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each view that gets a listener can be recorded on it while
    // it is bound; createUnbinder is the hook through which a subclass could supply its own
    // unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is missing from the source, and the quoted description
    // names what was being bound in that error.
    view = finder.findRequiredView(source, R.id.tv_title_date_start, "field 'tv_title_date_start'");
    finder.castView(view, R.id.tv_title_date_start, "field 'tv_title_date_start'");
    target.tv_title_date_start = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_title_date_end, "field 'tv_title_date_end'");
    finder.castView(view, R.id.tv_title_date_end, "field 'tv_title_date_end'");
    target.tv_title_date_end = (TextView) view;
    // The description names both the field and the handler because this view is stored on the
    // target and also made clickable.
    view = finder.findRequiredView(source, R.id.tv_date_start, "field 'tv_date_start' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_date_start, "field 'tv_date_start'");
    target.tv_date_start = (TextView) view;
    unbinder.dateStartView = view;
    // The debouncing listener suppresses rapid repeat clicks, so one tap opens at most one date
    // picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_date_end, "field 'tv_date_end' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_date_end, "field 'tv_date_end'");
    target.tv_date_end = (TextView) view;
    unbinder.dateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    finder.castView(view, R.id.ll, "field 'll'");
    target.ll = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.line_chart, "field 'line_chart'");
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
    view = finder.findRequiredView(source, R.id.ll_pie_no_data, "field 'll_pie_no_data'");
    finder.castView(view, R.id.ll_pie_no_data, "field 'll_pie_no_data'");
    target.ll_pie_no_data = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_bar_no_data, "field 'll_bar_no_data'");
    finder.castView(view, R.id.ll_bar_no_data, "field 'll_bar_no_data'");
    target.ll_bar_no_data = (LinearLayout) view;
    // The back icon and confirm button are never stored on the target, so there is no cast;
    // onViewClicked tells all four clickable views apart by their ids.
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller keeps this unbinder; calling unbind clears the target's view fields and the
    // listeners set above.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the four views that got listeners because clearFields must reach them after the target
   * fields are nulled, and the back and confirm views have no target field at all.
   */
  protected static class InnerUnbinder<T extends ServiceAcceptStatisticsActivity> implements Unbinder {
    private T target;

    View dateStartView;

    View dateEndView;

    View backView;

    View confirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target is the unbound flag: it is non-null from construction until the first
      // unbind, so a repeated unbind throws instead of working on cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Nulls the fields in the same order bind set them; each listener is removed through the view
     * saved on this unbinder rather than through a target field.
     */
    protected void clearFields(T target) {
      target.tv_title_date_start = null;
      target.tv_title_date_end = null;
      dateStartView.setOnClickListener(null);
      target.tv_date_start = null;
      dateEndView.setOnClickListener(null);
      target.tv_date_end = null;
      target.radio_group = null;
      target.rb1 = null;
      target.rb2 = null;
      target.rb3 = null;
      target.rb4 = null;
      target.rb5 = null;
      target.ll = null;
      target.line_chart = null;
      target.pie_chart = null;
      target.bar_chart = null;
      target.ll_line_no_data = null;
      target.ll_pie_no_data = null;
      target.ll_bar_no_data = null;
      backView.setOnClickListener(null);
      confirmView.setOnClickListener(null);
    }
  }
}
