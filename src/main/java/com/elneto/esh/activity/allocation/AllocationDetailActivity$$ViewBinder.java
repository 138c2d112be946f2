/*
 * Binds an AllocationDetailActivity's views. For each required id it finds the view in the source,
 * checks its type and stores it in the matching activity field. Clicks on four views (btn,
 * iv_function, backView, homeView) go through ButterKnife's debouncing listener to the activity's
 * single onViewClicked. The returned InnerUnbinder keeps those four views so that unbind can
 * remove their listeners and null the activity's fields. Unbind may succeed only once per bind.
 */
package com.elneto.esh.activity.allocation;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class AllocationDetailActivity$$ViewBinder<T extends AllocationDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded in it as soon as
    // it is bound.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent, and the description string names the field in
    // that error. castView checks the type under the same description, and the plain cast below
    // stores the view.
    view = finder.findRequiredView(source, R.id.rl_rootView, "field 'rl_rootView'");
    finder.castView(view, R.id.rl_rootView, "field 'rl_rootView'");
    target.rl_rootView = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tvNum, "field 'tvNum'");
    finder.castView(view, R.id.tvNum, "field 'tvNum'");
    target.tvNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvState, "field 'tvState'");
    finder.castView(view, R.id.tvState, "field 'tvState'");
    target.tvState = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    finder.castView(view, R.id.tvName, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
    finder.castView(view, R.id.tvType, "field 'tvType'");
    target.tvType = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvDate, "field 'tvDate'");
    finder.castView(view, R.id.tvDate, "field 'tvDate'");
    target.tvDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_service_net, "field 'tv_service_net'");
    finder.castView(view, R.id.tv_service_net, "field 'tv_service_net'");
    target.tv_service_net = (TextView) view;
    view = finder.findRequiredView(source, R.id.fixedIndicatorView, "field 'fixedIndicatorView'");
    finder.castView(view, R.id.fixedIndicatorView, "field 'fixedIndicatorView'");
    target.fixedIndicatorView = (FixedIndicatorView) view;
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    finder.castView(view, R.id.container, "field 'container'");
    target.container = (FrameLayout) view;
    // The btn view is both a field and a click target, so it is kept in btnView for clearViews to
    // detach its listener.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    unbinder.btnView = view;
    // Every click handler forwards to onViewClicked, which tells the views apart by getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_function, "field 'iv_function' and method 'onViewClicked'");
    finder.castView(view, R.id.iv_function, "field 'iv_function'");
    target.iv_function = (ImageView) view;
    unbinder.ivFunctionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The activity has no field for backView or homeView, so only the unbinder keeps a reference
    // to them.
    view = finder.findRequiredView(source, R.id.backView, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.homeView, "method 'onViewClicked'");
    unbinder.homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    // A raw InnerUnbinder is built around the target; it holds that activity until unbind is
    // called.
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound activity and the four clickable views so the bindings can be undone later.
   */
  protected static class InnerUnbinder<T extends AllocationDetailActivity> implements Unbinder {
    private T activity;

    View btnView;

    View ivFunctionView;

    View backView;

    View homeView;

    protected InnerUnbinder(T activity) {
      this.activity = activity;
    }

    @Override
    public final void unbind() {
      // The activity is nulled at the end of the first unbind, so a second call fails here instead
      // of clearing again.
      if (activity == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(activity);
      activity = null;
    }

    /**
     * Nulls every view field set by bind and removes the click listeners from the four recorded
     * views. It needs all four recorded views to be non-null, which bind ensures.
     */
    protected void clearViews(T activity) {
      activity.rl_rootView = null;
      activity.tvNum = null;
      activity.tvState = null;
      activity.tvName = null;
      activity.tvType = null;
      activity.tvDate = null;
      activity.tv_service_net = null;
      activity.fixedIndicatorView = null;
      activity.container = null;
      btnView.setOnClickListener(null);
      activity.btn = null;
      ivFunctionView.setOnClickListener(null);
      activity.iv_function = null;
      backView.setOnClickListener(null);
      homeView.setOnClickListener(null);
    }
  }
}
