/*
 * Binds the tab bar, view pager and title bar of the logistics viewing screen into the activity's
 * fields through ButterKnife's Finder, with no click handlers. bind fails if any of the three ids
 * is missing from the layout. The returned unbinder nulls the three fields once, and a second
 * unbind throws.
 */
package com.elneto.esh.activity.application.accessory.accessorysell;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.android.material.tabs.TabLayout;

public class AccessorySellLookLogisticsActivity$$ViewBinder<T extends com.elneto.esh.activity.application.accessory.accessorysell.AccessorySellLookLogisticsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each view is found by id, cast to its field's type and assigned in turn.
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = (TabLayout)view;
    view = finder.findRequiredView(source, R.id.mViewPager, "field 'mViewPager'");
    finder.castView(view, R.id.mViewPager, "field 'mViewPager'");
    target.mViewPager = (ViewPager)view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout)view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.elneto.esh.activity.application.accessory.accessorysell.AccessorySellLookLogisticsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * No listeners were installed, so clearing the fields is enough and the unbinder keeps no view
     * references.
     */
    protected void clearFields(T target) {
      target.tabLayout = null;
      target.mViewPager = null;
      target.tl = null;
    }
  }
}
