/*
 * Binds the return-visit screen's views for ButterKnife. bind fills the activity's tab layout,
 * pager and frame fields, and wires two clickable views to its onViewClicked handler, which acts
 * on the view id. The returned InnerUnbinder keeps those two views so unbind can clear their
 * listeners and null the fields.
 */
package com.elneto.esh.activity;

import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

public class ReturnVisitNewActivity$$ViewBinder<T extends ReturnVisitNewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup throws if the id is absent from the layout, naming the field in the message.
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    // castView is used only for its type check; the result is dropped and the view is cast
    // directly below.
    finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.mViewPager, "field 'mViewPager'");
    finder.castView(view, R.id.mViewPager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.fl, "field 'fl'");
    finder.castView(view, R.id.fl, "field 'fl'");
    target.fl = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.fl_video, "method 'onViewClicked'");
    unbinder.backButton = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_menu, "method 'onViewClicked'");
    unbinder.homeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Simplifies the {@link Unbinder} implementation for {@link ReturnVisitNewActivity}.  Call
   * {@link #releaseViews} to release field references.
   */
  protected static class InnerUnbinder<T extends ReturnVisitNewActivity> implements Unbinder {
    private T target;

    /**
     * Held only so releaseViews can remove this view's listener.
     */
    View backButton;

    View homeButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, because target is nulled the first time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Nulls the three bound fields and removes both click listeners.
     */
    protected void releaseViews(T target) {
      target.tabLayout = null;
      target.mViewPager = null;
      target.fl = null;

      backButton.setOnClickListener(null);
      homeButton.setOnClickListener(null);
    }
  }
}
