/*
 * Binds the views of a LogisticsModeActivity layout to its fields, wires its submit button, and
 * lets the caller undo that binding later. bind finds each view by id through the Finder, which
 * fails when a required view is missing, then casts it and stores it on the target. The returned
 * InnerUnbinder keeps the target and the submit button, so unbind can null every field and detach
 * the click listener.
 */
package com.elneto.esh.activity.workorder;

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

public class LogisticsModeActivity$$ViewBinder<T extends LogisticsModeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that the submit button can be recorded on it while it is
    // being bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.fl, "field 'fl'");
    finder.castView(view, R.id.fl, "field 'fl'");
    target.fl = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    target.btnSubmit = (Button) view;
    // The button is kept here because clearFields must reach it to remove the listener after the
    // target's fields are nulled.
    unbinder.submitView = view;
    // The debouncing listener collapses rapid repeated taps on submit into a single onViewClicked
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.mViewPager, "field 'mViewPager'");
    finder.castView(view, R.id.mViewPager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target until unbind is called; a null target marks the bindings as already
   * cleared.
   */
  protected static class InnerUnbinder<T extends LogisticsModeActivity> implements Unbinder {
    private T target;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of doing nothing, because the first call set target to
      // null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.tabLayout = null;
      target.fl = null;
      target.btnSubmit = null;
      target.mViewPager = null;
      target.tl = null;

      // The listener is removed through the saved button, not through target.btnSubmit, which was
      // set to null just above.
      submitView.setOnClickListener(null);
    }
  }
}
