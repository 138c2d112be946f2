/*
 * Binds the logistics-mode screen's tab bar, container, pager, title bar and submit button onto a
 * CallCenterSaledLogisticeModeActivity through ButterKnife. Each view is looked up by id, cast and
 * stored in its field. Only the submit button gets a debouncing click listener that calls
 * target.onViewClicked, and unbind detaches that listener and nulls every field once.
 */
package com.elneto.esh.activity.application.customerservice.shopreturnexchange;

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

public class CallCenterSaledLogisticeModeActivity$$ViewBinder<T extends com.elneto.esh.activity.application.customerservice.shopreturnexchange.CallCenterSaledLogisticeModeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.fl, "field 'fl'");
    finder.castView(view, R.id.fl, "field 'fl'");
    target.fl = (FrameLayout) view;
    // The submit button is both a field and a click target, so its view is also kept on the
    // unbinder for removing the listener later.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    target.btnSubmit = (Button) view;
    unbinder.btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager is bound after the button; the order of lookups does not matter because each one
    // is independent.
    view = finder.findRequiredView(source, R.id.mViewPager, "field 'mViewPager'");
    finder.castView(view, R.id.mViewPager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.elneto.esh.activity.application.customerservice.shopreturnexchange.CallCenterSaledLogisticeModeActivity> implements Unbinder {
    private T target;

    View btnSubmitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds the target already null and fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
        target.tabLayout = null;

        target.fl = null;

      // The listener is removed through the kept view before the field is nulled.
      btnSubmitView.setOnClickListener(null);
        target.btnSubmit = null;

        target.mViewPager = null;

        target.tl = null;

    }
  }
}
