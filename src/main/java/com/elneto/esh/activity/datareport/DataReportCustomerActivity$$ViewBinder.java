/*
 * Wires the views of DataReportCustomerActivity into its fields. bind looks up each required view
 * in source by id, casts it into the matching activity field, and gives four of them debounced
 * click listeners that all forward to target.onViewClicked. The returned InnerUnbinder keeps those
 * four clickable views, including iv_back and confirm, which have no activity field, so unbind can
 * detach their listeners and null the activity's fields. bind must run before unbind, and unbind
 * works only once.
 */
package com.elneto.esh.activity.datareport;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

public class DataReportCustomerActivity$$ViewBinder<T extends DataReportCustomerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from source, so the layout must contain every id
    // bound here; the quoted text is used only in that error message.
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radio_group'");
    target.radio_group = finder.castView(view, R.id.radio_group, "field 'radio_group'");
    view = finder.findRequiredView(source, R.id.rb1, "field 'rb1'");
    target.rb1 = finder.castView(view, R.id.rb1, "field 'rb1'");
    view = finder.findRequiredView(source, R.id.rb2, "field 'rb2'");
    target.rb2 = finder.castView(view, R.id.rb2, "field 'rb2'");
    view = finder.findRequiredView(source, R.id.rb3, "field 'rb3'");
    target.rb3 = finder.castView(view, R.id.rb3, "field 'rb3'");
    view = finder.findRequiredView(source, R.id.rb4, "field 'rb4'");
    target.rb4 = finder.castView(view, R.id.rb4, "field 'rb4'");
    view = finder.findRequiredView(source, R.id.rb5, "field 'rb5'");
    target.rb5 = finder.castView(view, R.id.rb5, "field 'rb5'");
    view = finder.findRequiredView(source, R.id.ll_date, "field 'll_date'");
    target.ll_date = finder.castView(view, R.id.ll_date, "field 'll_date'");
    view = finder.findRequiredView(source, R.id.line_chart, "field 'line_chart'");
    target.line_chart = finder.castView(view, R.id.line_chart, "field 'line_chart'");
    view = finder.findRequiredView(source, R.id.tv_title_date_start, "field 'tv_title_date_start'");
    target.tv_title_date_start = finder.castView(view, R.id.tv_title_date_start, "field 'tv_title_date_start'");
    view = finder.findRequiredView(source, R.id.tv_title_date_end, "field 'tv_title_date_end'");
    target.tv_title_date_end = finder.castView(view, R.id.tv_title_date_end, "field 'tv_title_date_end'");
    view = finder.findRequiredView(source, R.id.tv_date_start, "field 'tv_date_start' and method 'onViewClicked'");
    target.tv_date_start = finder.castView(view, R.id.tv_date_start, "field 'tv_date_start'");
    // The unbinder keeps its own reference to this view so releaseFields can remove the listener.
    unbinder.dateStartView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap runs onViewClicked once instead of opening two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_date_end, "field 'tv_date_end' and method 'onViewClicked'");
    target.tv_date_end = finder.castView(view, R.id.tv_date_end, "field 'tv_date_end'");
    unbinder.dateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_line_no_data, "field 'll_line_no_data'");
    target.ll_line_no_data = finder.castView(view, R.id.ll_line_no_data, "field 'll_line_no_data'");
    view = finder.findRequiredView(source, R.id.web, "field 'web'");
    target.web = finder.castView(view, R.id.web, "field 'web'");
    view = finder.findRequiredView(source, R.id.grid_view, "field 'grid_view'");
    target.grid_view = finder.castView(view, R.id.grid_view, "field 'grid_view'");
    // iv_back and confirm only get a click handler; the activity has no field for them, so the
    // view is reachable later only through the unbinder.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own InnerUnbinder without changing
   * bind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind, plus the four views whose click listeners it has to detach.
   */
  protected static class InnerUnbinder<T extends DataReportCustomerActivity> implements Unbinder {
    private T target;

    View backView;

    View dateStartView;

    View dateEndView;

    View confirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks a finished unbind; a second call throws instead of touching fields
      // that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      target = null;
    }

    /**
     * Detaches each click listener set in bind and nulls each bound activity field, so the
     * activity no longer references its views; the view references on the unbinder itself stay
     * set.
     */
    protected void releaseFields(T target) {
      target.radio_group = null;
      target.rb1 = null;
      target.rb2 = null;
      target.rb3 = null;
      target.rb4 = null;
      target.rb5 = null;
      target.ll_date = null;
      target.line_chart = null;
      target.tv_title_date_start = null;
      target.tv_title_date_end = null;
      dateStartView.setOnClickListener(null);
      target.tv_date_start = null;
      dateEndView.setOnClickListener(null);
      target.tv_date_end = null;
      target.ll_line_no_data = null;
      target.web = null;
      target.grid_view = null;
      backView.setOnClickListener(null);
      confirmView.setOnClickListener(null);
    }
  }
}
