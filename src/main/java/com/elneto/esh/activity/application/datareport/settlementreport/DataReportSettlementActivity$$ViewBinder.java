/*
 * Binds the settlement report screen's views and click handlers into a
 * DataReportSettlementActivity instance and returns an unbinder that undoes it. bind looks up each
 * view in the source and stores it in the matching target field. It sends every clickable view's
 * clicks to the target's single onViewClicked method. The unbinder it returns keeps the four
 * clickable views so that unbind can later clear both the fields and the listeners, and unbind may
 * be called only once per bind.
 */
package com.elneto.esh.activity.application.datareport.settlementreport;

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
import com.shizhefei.view.indicator.FixedIndicatorView;

public class DataReportSettlementActivity$$ViewBinder<T extends DataReportSettlementActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any view is bound so that each clickable view can be recorded
    // on it as soon as it is found.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView is the required lookup, so a layout lacking one of these ids makes binding
    // fail instead of leaving a null field; castView checks that the found view fits the field's
    // type.
    view = finder.findRequiredView(source, R.id.tv_title_date_start, "field 'tv_title_date_start'");
    finder.castView(view, R.id.tv_title_date_start, "field 'tv_title_date_start'");
    target.tv_title_date_start = (TextView)view;
    view = finder.findRequiredView(source, R.id.tv_title_date_end, "field 'tv_title_date_end'");
    finder.castView(view, R.id.tv_title_date_end, "field 'tv_title_date_end'");
    target.tv_title_date_end = (TextView)view;
    view = finder.findRequiredView(source, R.id.tv_date_start, "field 'tv_date_start' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_date_start, "field 'tv_date_start'");
    target.tv_date_start = (TextView)view;
    // The view is kept on the unbinder as well as on the target because releaseViews nulls the
    // target field and still needs this reference to detach the listener.
    unbinder.startDateView = view;
    // The debouncing listener forwards to the shared onViewClicked, which tells the four clickable
    // views apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_date_end, "field 'tv_date_end' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_date_end, "field 'tv_date_end'");
    target.tv_date_end = (TextView)view;
    unbinder.endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radio_group'");
    finder.castView(view, R.id.radio_group, "field 'radio_group'");
    target.radio_group = (RadioGroup)view;
    view = finder.findRequiredView(source, R.id.rb1, "field 'rb1'");
    finder.castView(view, R.id.rb1, "field 'rb1'");
    target.rb1 = (RadioButton)view;
    view = finder.findRequiredView(source, R.id.rb2, "field 'rb2'");
    finder.castView(view, R.id.rb2, "field 'rb2'");
    target.rb2 = (RadioButton)view;
    view = finder.findRequiredView(source, R.id.rb3, "field 'rb3'");
    finder.castView(view, R.id.rb3, "field 'rb3'");
    target.rb3 = (RadioButton)view;
    view = finder.findRequiredView(source, R.id.rb4, "field 'rb4'");
    finder.castView(view, R.id.rb4, "field 'rb4'");
    target.rb4 = (RadioButton)view;
    view = finder.findRequiredView(source, R.id.rb5, "field 'rb5'");
    finder.castView(view, R.id.rb5, "field 'rb5'");
    target.rb5 = (RadioButton)view;
    view = finder.findRequiredView(source, R.id.ll_date, "field 'll_date'");
    finder.castView(view, R.id.ll_date, "field 'll_date'");
    target.ll_date = (LinearLayout)view;
    view = finder.findRequiredView(source, R.id.accessory_indicator, "field 'mIndicatorView'");
    finder.castView(view, R.id.accessory_indicator, "field 'mIndicatorView'");
    target.mIndicatorView = (FixedIndicatorView)view;
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    finder.castView(view, R.id.view, "field 'view'");
    target.view = (LinearLayout)view;
    view = finder.findRequiredView(source, R.id.tv_rb4, "field 'tv_rb4'");
    finder.castView(view, R.id.tv_rb4, "field 'tv_rb4'");
    target.tv_rb4 = (TextView)view;
    // The back and query views have no field on the target, so only a click listener is bound and
    // the unbinder holds the only reference to each.
    view = finder.findRequiredView(source, com.elneto.esh.R.id.imageView, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, com.elneto.esh.R.id.btn_query, "method 'onViewClicked'");
    unbinder.queryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Callers keep this unbinder and call unbind when the target's views are discarded.
    return unbinder;
  }

  /**
   * A subclass binder can override this to return its own InnerUnbinder subclass, for example one
   * that releases extra views.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound target plus the four views that got click listeners, which are everything
   * unbinding has to undo.
   */
  protected static class InnerUnbinder<T extends DataReportSettlementActivity> implements Unbinder {
    private T target;

    View startDateView;

    View endDateView;

    View backView;

    View queryView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Unbinding is single-use: the first call releases the views and nulls target, and any later
     * call finds target null and throws.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    /**
     * Nulls every view field bind set and clears the four click listeners, so the views no longer
     * reference the activity through their listeners.
     */
    protected void releaseViews(T target) {
      target.tv_title_date_start = null;
      target.tv_title_date_end = null;
      startDateView.setOnClickListener(null);
      target.tv_date_start = null;
      endDateView.setOnClickListener(null);
      target.tv_date_end = null;
      target.radio_group = null;
      target.rb1 = null;
      target.rb2 = null;
      target.rb3 = null;
      target.rb4 = null;
      target.rb5 = null;
      target.ll_date = null;
      target.mIndicatorView = null;
      target.view = null;
      target.tv_rb4 = null;
      backView.setOnClickListener(null);
      queryView.setOnClickListener(null);
    }
  }
}
