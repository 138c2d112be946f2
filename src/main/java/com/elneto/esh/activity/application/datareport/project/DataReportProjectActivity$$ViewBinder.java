/*
 * Binds the activity's layout views into its package-visible fields and wires its click handling.
 * bind looks up each id with findRequiredView, checks the view's type with castView, then casts it
 * and stores it on the target. Four views get a DebouncingOnClickListener that forwards to the
 * target's onViewClicked: the two date fields, back and confirm. Those four views are also kept in
 * the returned unbinder. Calling unbind later removes those listeners and nulls every bound field,
 * and it may run only once per bind.
 */
package com.elneto.esh.activity.application.datareport.project;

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
import com.elneto.esh.view.common.MyGridView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Binder for DataReportProjectActivity or a subclass. The generic bound lets bind write straight
 * into the activity's fields without reflection.
 */
public class DataReportProjectActivity$$ViewBinder<T extends DataReportProjectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first so each click-bound view can be recorded in it as soon as its
    // listener is set. createUnbinder is protected, so a subclass can return its own
    // InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception naming the quoted description if the id is not
    // found. A layout without any one of these ids stops binding at that point.
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radio_group'");
    // castView only checks that the view has the expected type, and its result is discarded. The
    // explicit cast on the next line does the assignment.
    finder.castView(view, R.id.radio_group, "field 'radio_group'");
    target.radio_group = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.radio_group2, "field 'radio_group2'");
    finder.castView(view, R.id.radio_group2, "field 'radio_group2'");
    target.radio_group2 = (RadioGroup) view;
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
    view = finder.findRequiredView(source, R.id.rb12, "field 'rb12'");
    finder.castView(view, R.id.rb12, "field 'rb12'");
    target.rb12 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb22, "field 'rb22'");
    finder.castView(view, R.id.rb22, "field 'rb22'");
    target.rb22 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.ll_date, "field 'll_date'");
    finder.castView(view, R.id.ll_date, "field 'll_date'");
    target.ll_date = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_title_date_start, "field 'tv_title_date_start'");
    finder.castView(view, R.id.tv_title_date_start, "field 'tv_title_date_start'");
    target.tv_title_date_start = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_title_date_end, "field 'tv_title_date_end'");
    finder.castView(view, R.id.tv_title_date_end, "field 'tv_title_date_end'");
    target.tv_title_date_end = (TextView) view;
    // The description names both the field and the method, so a missing view reports both uses of
    // this id.
    view = finder.findRequiredView(source, R.id.tv_date_start, "field 'tv_date_start' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_date_start, "field 'tv_date_start'");
    target.tv_date_start = (TextView) view;
    // Kept so unbindViews can remove this listener. The anonymous listener holds the final target,
    // and clearing it drops that reference.
    unbinder.dateStartView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so fast double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_date_end, "field 'tv_date_end' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_date_end, "field 'tv_date_end'");
    target.tv_date_end = (TextView) view;
    unbinder.dateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.bar_chart, "field 'bar_chart'");
    finder.castView(view, R.id.bar_chart, "field 'bar_chart'");
    target.bar_chart = (BarChart) view;
    view = finder.findRequiredView(source, R.id.ll_bar_no_data, "field 'll_bar_no_data'");
    finder.castView(view, R.id.ll_bar_no_data, "field 'll_bar_no_data'");
    target.ll_bar_no_data = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.grid_view, "field 'grid_view'");
    finder.castView(view, R.id.grid_view, "field 'grid_view'");
    target.grid_view = (MyGridView) view;
    view = finder.findRequiredView(source, R.id.line_chart, "field 'line_chart'");
    finder.castView(view, R.id.line_chart, "field 'line_chart'");
    target.line_chart = (LineChart) view;
    view = finder.findRequiredView(source, R.id.ll_line_no_data, "field 'll_line_no_data'");
    finder.castView(view, R.id.ll_line_no_data, "field 'll_line_no_data'");
    target.ll_line_no_data = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    finder.castView(view, R.id.view, "field 'view'");
    target.view = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_rb4, "field 'tv_rb4'");
    finder.castView(view, R.id.tv_rb4, "field 'tv_rb4'");
    target.tv_rb4 = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'll_no_data'");
    finder.castView(view, R.id.ll_no_data, "field 'll_no_data'");
    target.ll_no_data = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.mContentView, "field 'mContentView'");
    finder.castView(view, R.id.mContentView, "field 'mContentView'");
    target.mContentView = (LinearLayout) view;
    // img_back and tv_confirm have no field on the target. They are bound only for clicks, so the
    // unbinder's reference is the only handle kept to them.
    view = finder.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The caller keeps this unbinder and must call unbind to release the views.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target and the four click-bound views between bind and unbind. The view fields
   * are package-visible so bind can set them directly.
   */
  protected static class InnerUnbinder<T extends DataReportProjectActivity> implements Unbinder {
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
      // Nulling target on the first call makes every later call fail here instead of clearing
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Nulls each field that bind assigned. It also sets the listener to null on each of the four
     * views that got one, so neither the views nor the listeners keep the activity reachable.
     */
    protected void unbindViews(T target) {
      target.radio_group = null;
      target.radio_group2 = null;
      target.rb1 = null;
      target.rb2 = null;
      target.rb3 = null;
      target.rb4 = null;
      target.rb5 = null;
      target.rb12 = null;
      target.rb22 = null;
      target.ll_date = null;
      target.tv_title_date_start = null;
      target.tv_title_date_end = null;
      dateStartView.setOnClickListener(null);
      target.tv_date_start = null;
      dateEndView.setOnClickListener(null);
      target.tv_date_end = null;
      target.bar_chart = null;
      target.ll_bar_no_data = null;
      target.grid_view = null;
      target.line_chart = null;
      target.ll_line_no_data = null;
      target.view = null;
      target.tv_rb4 = null;
      target.ll_no_data = null;
      target.mContentView = null;
      // backView and confirmView have no target field, so only their listeners are cleared.
      backView.setOnClickListener(null);
      confirmView.setOnClickListener(null);
    }
  }
}
