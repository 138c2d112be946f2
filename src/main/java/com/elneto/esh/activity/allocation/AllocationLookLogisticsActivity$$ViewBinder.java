/*
 * Connects AllocationLookLogisticsActivity's tab strip and pager fields and sends clicks on the
 * back and home buttons to onViewClicked through debouncing listeners. bind returns an
 * InnerUnbinder that holds those two buttons. Its unbind nulls the fields and removes both
 * listeners, and it throws if called a second time.
 */
package com.elneto.esh.activity.allocation;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

public class AllocationLookLogisticsActivity$$ViewBinder<T extends AllocationLookLogisticsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so each button can be recorded on it as soon as its listener is
    // attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.mViewPager, "field 'mViewPager'");
    finder.castView(view, R.id.mViewPager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) view;
    // The two buttons are not assigned to activity fields, so the unbinder's references are the
    // only way to clear their listeners later.
    view = finder.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    unbinder.backView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_home, "method 'onViewClicked'");
    unbinder.homeView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AllocationLookLogisticsActivity> implements Unbinder {
    private T target;

    View backView;

    View homeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeat call fails here rather than touching
      // a released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.tabLayout = null;
      target.mViewPager = null;
        backView.setOnClickListener(null);
        homeView.setOnClickListener(null);
    }
  }
}
