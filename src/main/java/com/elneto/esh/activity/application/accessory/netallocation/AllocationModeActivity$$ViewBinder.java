/*
 * Binds the delivery-mode screen's tab bar, frame, submit button, pager and title bar to the
 * activity, and wires the submit button's click to the activity's onViewClicked. The unbinder
 * keeps the button, so unbind can remove that listener as well as null the fields. unbind may be
 * called only once.
 */
package com.elneto.esh.activity.application.accessory.netallocation;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.android.material.tabs.TabLayout;

public class AllocationModeActivity$$ViewBinder<T extends AllocationModeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    finder.castView(view, R.id.tab_layout,  "field 'tabLayout'");
    target.tabLayout = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.fl, "field 'fl'");
    finder.castView(view, R.id.fl,  "field 'fl'");
    target.fl = (FrameLayout) view;
    // The description names both the field and the click method, because a missing button breaks
    // both bindings.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    finder.castView(view, R.id.btn_submit,  "field 'btnSubmit'");
    target.btnSubmit = (Button) view;
    // Kept in the unbinder so the click listener can be removed later, separately from
    // target.btnSubmit, which gets nulled.
    unbinder.submitView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so submit does not run twice back to back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
     });
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    finder.castView(view, R.id.view_pager,  "field 'mViewPager'");
    target.mViewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl,  "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AllocationModeActivity> implements Unbinder {
    private T target;

    /**
     * The only view whose listener needs removing. It is set during bind, before any unbind.
     */
    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a second unbind, because target is null after the first.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.tabLayout = null;
      target.fl = null;
      // Clearing the listener drops the anonymous class that holds the activity, so the button no
      // longer keeps the activity reachable.
      submitView.setOnClickListener(null);
      target.btnSubmit = null;
      target.mViewPager = null;
      target.tl = null;
    }
  }
}
