/*
 * Connects CustomerSettlementNewActivity's tab layout, pager and filter icon fields to its layout.
 * Clicks on the filter icon and on icon_group are routed to onViewClicked through debouncing
 * listeners. Both clickable views are kept in InnerUnbinder, so unbind can detach their listeners
 * and null the target's fields.
 */
package com.elneto.esh.activity.customersettlement;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

public class CustomerSettlementNewActivity$$ViewBinder<T extends CustomerSettlementNewActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.tv_service_net_names, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.tv_service_net_names, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.img_choose, "field 'img_choose' and method 'onViewClicked'");
    target.img_choose = finder.castView(view, R.id.img_choose, "field 'img_choose'");
    unbinder.chooseButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // icon_group has no field on the target, so the unbinder's reference is the only way to remove
    // its listener.
    view = finder.findRequiredView(source, R.id.icon_group, "method 'onViewClicked'");
    unbinder.backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the two views with listeners. The target is nulled after the first
   * unbind.
   */
  protected static class InnerUnbinder<T extends CustomerSettlementNewActivity> implements Unbinder {
    private T target;

    View chooseButton;

    View backButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds the target already null and throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls the three bound fields and removes both listeners set in bind.
     */
    protected void unbind(T target) {
      target.tabLayout = null;
      target.mViewPager = null;
      chooseButton.setOnClickListener(null);
      target.img_choose = null;
      backButton.setOnClickListener(null);
    }
  }
}
