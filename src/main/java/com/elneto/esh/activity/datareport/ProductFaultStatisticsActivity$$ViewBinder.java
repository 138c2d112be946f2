/*
 * Connects the statistics activity's views to its fields and its click handler. bind looks up each
 * required view by id in source, type-checks it, and stores it on the target. For the four
 * clickable views, bind also installs a debouncing listener that forwards to target.onViewClicked.
 * Those four views are kept on the returned InnerUnbinder so their listeners can be detached
 * later. unbind must be called at most once after bind, because a second call throws.
 */
package com.elneto.esh.activity.datareport;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elneto.esh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ProductFaultStatisticsActivity$$ViewBinder<T extends com.elneto.esh.activity.datareport.ProductFaultStatisticsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent from source, and the quoted text names the field
    // in that failure. castView checks the type, and the plain cast that follows does the
    // assignment.
    view = finder.findRequiredView(source, R.id.tv_title_date_start, "field 'tv_title_date_start'");
    finder.castView(view, R.id.tv_title_date_start, "field 'tv_title_date_start'");
    target.tv_title_date_start = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_title_date_end, "field 'tv_title_date_end'");
    finder.castView(view, R.id.tv_title_date_end, "field 'tv_title_date_end'");
    target.tv_title_date_end = (TextView) view;
    // tv_date_start is both a field and a click target, so it is also kept on the unbinder for
    // listener removal.
    view = finder.findRequiredView(source, R.id.tv_date_start, "field 'tv_date_start' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_date_start, "field 'tv_date_start'");
    target.tv_date_start = (TextView) view;
    unbinder.tv_date_startView = view;
    // The debouncing listener suppresses rapid repeat clicks before handing the view to the
    // activity's single onViewClicked switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_date_end, "field 'tv_date_end' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_date_end, "field 'tv_date_end'");
    target.tv_date_end = (TextView) view;
    unbinder.tv_date_endView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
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
    // iv_back and tv_confirm have no field on the target. They need only a click listener, so the
    // view is held solely by the unbinder.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    unbinder.iv_backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    unbinder.tv_confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  /**
   * Hook that subclasses can override to return a subclass of InnerUnbinder carrying extra state.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the target until unbind. A null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends com.elneto.esh.activity.datareport.ProductFaultStatisticsActivity> implements Unbinder {
    private T target;

    /**
     * These four fields reference the views that got listeners, so clearViews can remove the
     * listeners even after the target's own fields are nulled.
     */
    View tv_date_startView;

    View tv_date_endView;

    View iv_backView;

    View tv_confirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the cleared flag, so a second unbind throws instead of touching nulled
      // fields.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(this.target);
      this.target = null;
    }

    /**
     * Nulls every bound field and removes all four listeners, so the views no longer call back
     * into the activity.
     */
    protected void clearViews(T target) {
      target.tv_title_date_start = null;
      target.tv_title_date_end = null;
      tv_date_startView.setOnClickListener(null);
      target.tv_date_start = null;
      tv_date_endView.setOnClickListener(null);
      target.tv_date_end = null;
      target.radio_group = null;
      target.rb1 = null;
      target.rb2 = null;
      target.rb3 = null;
      target.rb4 = null;
      target.rb5 = null;
      target.ll = null;
      iv_backView.setOnClickListener(null);
      tv_confirmView.setOnClickListener(null);
    }
  }
}
