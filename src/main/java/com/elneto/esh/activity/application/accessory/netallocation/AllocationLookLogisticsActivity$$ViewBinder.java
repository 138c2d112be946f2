/*
 * Binds the tab strip, view pager and title bar of AllocationLookLogisticsActivity to its fields
 * by id, and binding fails when any of them is missing from the layout. No click handlers are
 * attached, so the unbinder only keeps the activity. It nulls the three fields on unbind and
 * throws if unbind is called again.
 */
package com.elneto.esh.activity.application.accessory.netallocation;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.android.material.tabs.TabLayout;

public class AllocationLookLogisticsActivity$$ViewBinder<T extends AllocationLookLogisticsActivity>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, T target, Object source)
  {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    Object view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    finder.castView((View)view, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = ((TabLayout)view);
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    finder.castView((View)view, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = ((ViewPager)view);
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView((View)view, R.id.tl, "field 'tl'");
    target.tl = ((TitleLayout)view);
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target)
  {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AllocationLookLogisticsActivity>
    implements Unbinder
  {
    private T activity;

    protected InnerUnbinder(T activity)
    {
      this.activity = activity;
    }

    @Override
    public final void unbind()
    {
      T target = this.activity;
      // The held activity is nulled after the first unbind, and that is how a repeat call is
      // detected.
      if (target == null)
        throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      this.activity = null;
    }

    protected void unbindFields(T target)
    {
      target.tabLayout = null;
      target.mViewPager = null;
      target.tl = null;
    }
  }
}
