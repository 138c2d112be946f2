/*
 * Connects the report activity's fields to the views of its inflated layout, and sends clicks on
 * five of those views to the activity's single onViewClicked handler. bind looks up each view by
 * id under source, checks its type and stores it in the matching field. For each clickable view it
 * also keeps a reference in the returned unbinder. That unbinder later nulls every field and
 * detaches every listener, so bind must run before any field is read, and unbind may run only once
 * after it.
 */
package com.elneto.esh.activity.application.datareport.productreport;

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

/**
 * T is bounded to the activity so that the field writes below compile against its fields. Those
 * fields have no access modifier, so this class has to share the activity's package.
 */
public class DataReportProductActivity$$ViewBinder<T extends DataReportProductActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source)
  {
    // The unbinder is created first so that each click view can be recorded on it as soon as it is
    // found. createUnbinder is the hook a subclass can override to supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when no view with this id exists under source, and the description
    // string goes into that error. castView checks the view's type with the same text, so the
    // plain cast on the next line cannot fail.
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
    view = finder.findRequiredView(source, R.id.ll_date, "field 'll_date'");
    finder.castView(view, R.id.ll_date, "field 'll_date'");
    target.ll_date = (LinearLayout) view;
    // tv_filter is both a field and a click target, so it is also kept on the unbinder;
    // releaseViews removes this listener through that reference.
    view = finder.findRequiredView(source, R.id.tv_filter, "field 'tv_filter' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_filter, "field 'tv_filter'");
    target.tv_filter = (TextView) view;
    unbinder.filterClickView = view;
    // The click passes through a debouncing listener, which drops a further click that arrives
    // before the previous one is released. It then reaches onViewClicked with the tapped view,
    // whose id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v)
      {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_date_start, "field 'tv_title_date_start'");
    finder.castView(view, R.id.tv_title_date_start, "field 'tv_title_date_start'");
    target.tv_title_date_start = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_title_date_end, "field 'tv_title_date_end'");
    finder.castView(view, R.id.tv_title_date_end, "field 'tv_title_date_end'");
    target.tv_title_date_end = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_date_start, "field 'tv_date_start' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_date_start, "field 'tv_date_start'");
    target.tv_date_start = (TextView) view;
    unbinder.dateStartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v)
      {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_date_end, "field 'tv_date_end' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_date_end, "field 'tv_date_end'");
    target.tv_date_end = (TextView) view;
    unbinder.dateEndClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v)
      {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bar_chart, "field 'bar_chart'");
    finder.castView(view, R.id.bar_chart, "field 'bar_chart'");
    target.bar_chart = (BarChart) view;
    view = finder.findRequiredView(source, R.id.ll_bar_no_data, "field 'll_bar_no_data'");
    finder.castView(view, R.id.ll_bar_no_data, "field 'll_bar_no_data'");
    target.ll_bar_no_data = (LinearLayout) view;
    // The layout id contentView is stored in the field mContentView; the name in the description
    // string is the field name, not the id.
    view = finder.findRequiredView(source, R.id.contentView, "field 'mContentView'");
    finder.castView(view, R.id.contentView, "field 'mContentView'");
    target.mContentView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'll_no_data'");
    finder.castView(view, R.id.ll_no_data, "field 'll_no_data'");
    target.ll_no_data = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.contentView_service, "field 'contentView_service'");
    finder.castView(view, R.id.contentView_service, "field 'contentView_service'");
    target.contentView_service = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_no_data_service, "field 'll_no_data_service'");
    finder.castView(view, R.id.ll_no_data_service, "field 'll_no_data_service'");
    target.ll_no_data_service = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    finder.castView(view, R.id.view, "field 'view'");
    target.view = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_rb4, "field 'tv_rb4'");
    finder.castView(view, R.id.tv_rb4, "field 'tv_rb4'");
    target.tv_rb4 = (TextView) view;
    // The back and confirm views have no field on the activity. The unbinder's reference is the
    // only place they are held, and it is what lets their listeners be removed.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    unbinder.backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v)
      {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_btn, "method 'onViewClicked'");
    unbinder.confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v)
      {
        target.onViewClicked(v);
      }
    });
    // The caller keeps this unbinder and calls unbind when the views are no longer needed.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target)
  {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the activity until unbind, plus the five views whose click listeners must be detached
   * then.
   */
  protected static class InnerUnbinder<T extends DataReportProductActivity> implements Unbinder {
    private T activity;
    View filterClickView;

    View dateStartClickView;

    View dateEndClickView;

    View backClickView;

    View confirmClickView;

    protected InnerUnbinder(T target)
    {
      this.activity = target;
    }

    @Override
    public final void unbind()
    {
      T target = activity;
      // A second unbind finds activity already null and throws instead of releasing the views
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      // Cleared after the release, so any later call hits the check above.
      activity = null;
    }

    /**
     * Nulls each field that bind set and detaches each listener it attached, so the views keep no
     * path back to the activity through those listeners. The click views come from the unbinder's
     * own fields because target's fields are nulled here as well.
     */
    protected void releaseViews(T target)
    {
      target.radio_group = null;
      target.rb1 = null;
      target.rb2 = null;
      target.rb3 = null;
      target.rb4 = null;
      target.rb5 = null;
      target.ll_date = null;
      filterClickView.setOnClickListener(null);
      target.tv_filter = null;
      target.tv_title_date_start = null;
      target.tv_title_date_end = null;
      dateStartClickView.setOnClickListener(null);
      target.tv_date_start = null;
      dateEndClickView.setOnClickListener(null);
      target.tv_date_end = null;
      target.bar_chart = null;
      target.ll_bar_no_data = null;
      target.mContentView = null;
      target.ll_no_data = null;
      target.contentView_service = null;
      target.ll_no_data_service = null;
      target.view = null;
      target.tv_rb4 = null;
      backClickView.setOnClickListener(null);

      confirmClickView.setOnClickListener(null);

    }
  }
}
