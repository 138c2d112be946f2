/*
 * Binds the return-visit screen's tab layout, view pager, frame layout and title bar into a
 * ReturnVisitActivity's fields by id. Binding fails if any of these views is absent or has the
 * wrong type. No click handlers are bound, so the returned unbinder only nulls these four fields,
 * and it can be called only once before it throws.
 */
package com.elneto.esh.activity.workorder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.android.material.tabs.TabLayout;

// Generated code from Butter Knife. Do not modify!
public class ReturnVisitActivity$$ViewBinder<T extends ReturnVisitActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is not in the layout, and the message names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.fl, "field 'fl'");
    finder.castView(view, R.id.fl, "field 'fl'");
    target.fl = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ReturnVisitActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target was set to null by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.tabLayout = null;
      target.mViewPager = null;
      target.fl = null;
      target.tl = null;
    }
  }
}
