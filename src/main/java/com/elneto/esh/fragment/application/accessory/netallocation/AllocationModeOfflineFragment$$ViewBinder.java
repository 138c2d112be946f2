/*
 * Connects the fragment's views to its fields and click handler after its layout exists, and can
 * undo that link later. bind looks up each required view by id, casts it and stores it on the
 * target. The two clickable views are also kept on an unbinder so their listeners can be removed.
 * Both clicks go through a debouncing listener to the fragment's single onViewClicked handler,
 * which tells them apart by view id. unbind may run only once after bind, because a second call
 * throws.
 */
package com.elneto.esh.fragment.application.accessory.netallocation;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class AllocationModeOfflineFragment$$ViewBinder<T extends AllocationModeOfflineFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    AllocationModeOfflineFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup fails when the id is not in the layout, and the text given here names the
    // field or method in that error.
    view = finder.findRequiredView(source, R.id.tv_logistics_company, "field 'tvLogisticsCompany'");
    finder.castView(view, R.id.tv_logistics_company, "field 'tvLogisticsCompany'");
    target.tvLogisticsCompany = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_logistics_company, "field 'rlLogisticsCompany' and method 'onViewClicked'");
    finder.castView(view, R.id.rl_logistics_company, "field 'rlLogisticsCompany'");
    target.rlLogisticsCompany = (RelativeLayout) view;
    // The unbinder also holds this view because the fragment field is set to null on release, yet
    // its listener still has to be removed.
    unbinder.rlLogisticsCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_logistics_num, "field 'tvLogisticsNum'");
    finder.castView(view, R.id.tv_logistics_num, "field 'tvLogisticsNum'");
    target.tvLogisticsNum = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_logistics_price, "field 'tvLogisticsPrice'");
    finder.castView(view, R.id.tv_logistics_price, "field 'tvLogisticsPrice'");
    target.tvLogisticsPrice = (EditText) view;
    // The scan image gets no field on the fragment, so only the unbinder keeps it, to clear its
    // listener later.
    view = finder.findRequiredView(source, R.id.img_scan, "method 'onViewClicked'");
    unbinder.scanButtonView = view;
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

  protected static class InnerUnbinder<T extends AllocationModeOfflineFragment> implements Unbinder {
    private T target;

    View rlLogisticsCompanyView;

    View scanButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings that were already released, so a repeated unbind throws
      // instead of touching fields that are already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Clears every field set in bind and detaches both click listeners, so the views no longer
     * call back into the fragment.
     */
    protected void releaseViews(T target) {
      target.tvLogisticsCompany = null;

      rlLogisticsCompanyView.setOnClickListener(null);
      target.rlLogisticsCompany = null;

      target.tvLogisticsNum = null;

      target.tvLogisticsPrice = null;

      scanButtonView.setOnClickListener(null);
    }
  }
}
