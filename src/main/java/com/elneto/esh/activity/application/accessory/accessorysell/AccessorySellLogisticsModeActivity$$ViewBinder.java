/*
 * Binds the activity's tab layout, frame, submit button, view pager and title layout to its fields
 * by resource id, and routes submit-button clicks to the activity's onViewClicked handler. bind
 * looks up each view as required, stores it on the target and returns an InnerUnbinder. The
 * unbinder keeps the submit view so it can detach its click listener later. unbind nulls the bound
 * fields, and a second call throws.
 */
package com.elneto.esh.activity.application.accessory.accessorysell;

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

public class AccessorySellLogisticsModeActivity$$ViewBinder<T extends AccessorySellLogisticsModeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.fl, "field 'fl'");
    finder.castView(view, R.id.fl, "field 'fl'");
    target.fl = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    // The unbinder keeps its own reference to the button, so clearing the listener does not depend
    // on the target's field.
    unbinder.submitView = view;
    target.btnSubmit = (Button) view;
    // Butter Knife's debouncing listener drops rapid repeat clicks, so a quick burst of taps gives
    // a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AccessorySellLogisticsModeActivity> implements Unbinder {
    private T target;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already cleared, because it is set to null only after
      // clearFields runs.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.tabLayout = null;
      target.fl = null;
      submitView.setOnClickListener(null);
      target.btnSubmit = null;
      target.mViewPager = null;
      target.tl = null;
    }
  }
}
