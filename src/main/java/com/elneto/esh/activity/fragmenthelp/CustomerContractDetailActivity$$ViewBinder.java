/*
 * Binds CustomerContractDetailActivity's views and click handlers. bind looks up each view by
 * resource id in source and stores six of them in the activity's fields. It attaches one click
 * listener each to the more, back and home views, and every listener forwards to the activity's
 * onViewClicked. The returned InnerUnbinder keeps those three views, so unbind can detach their
 * listeners and clear the fields.
 */
package com.elneto.esh.activity.fragmenthelp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class CustomerContractDetailActivity$$ViewBinder<T extends CustomerContractDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each listener-bearing view can be recorded on it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    // castView's result is discarded; the explicit cast on the next line is what assigns the
    // field.
    finder.castView(view, R.id.indicator, "field 'indicator'");
    target.indicator = (FixedIndicatorView) view;
    view = finder.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onViewClicked'");
    finder.castView(view, R.id.iv_more, "field 'iv_more'");
    target.iv_more = (ImageView) view;
    unbinder.moreView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    finder.castView(view, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tv_info'");
    finder.castView(view, R.id.tv_info, "field 'tv_info'");
    target.tv_info = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    finder.castView(view, R.id.tv_address, "field 'tv_address'");
    target.tv_address = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
    finder.castView(view, R.id.tv_state, "field 'tv_state'");
    target.tv_state = (TextView) view;
    // Back and home get no field, only a listener, so the unbinder is their only reference.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_home, "method 'onViewClicked'");
    unbinder.homeView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the activity until unbind, plus the three views whose listeners must be removed.
   */
  protected static class InnerUnbinder<T extends CustomerContractDetailActivity> implements Unbinder {
    private T activity;

    View moreView;

    View backView;

    View homeView;

    protected InnerUnbinder(T activity) {
      this.activity = activity;
    }

    @Override
    public final void unbind() {
      T activity = this.activity;
      // A second unbind call fails here because the first call nulled the activity reference.
      if (activity == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(activity);
      this.activity = null;
    }

    /**
     * Nulls every field bind assigned and detaches all three click listeners, breaking the
     * references from the views back to the activity.
     */
    protected void unbind(T activity) {
      activity.indicator = null;
      moreView.setOnClickListener(null);
      activity.iv_more = null;
      activity.tv_name = null;
      activity.tv_info = null;
      activity.tv_address = null;
      activity.tv_state = null;
      backView.setOnClickListener(null);
      homeView.setOnClickListener(null);
    }
  }
}
