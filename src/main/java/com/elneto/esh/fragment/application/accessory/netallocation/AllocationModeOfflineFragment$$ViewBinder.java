package com.elneto.esh.fragment.application.accessory.netallocation;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds the views by resource id and sends both clickable views to onViewClicked, which dispatches
 * on the view id.
 */
public class AllocationModeOfflineFragment$$ViewBinder<T extends AllocationModeOfflineFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    AllocationModeOfflineFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, 2131298326, "field 'tvLogisticsCompany'");
    finder.castView(view, 2131298326, "field 'tvLogisticsCompany'");
    target.tvLogisticsCompany = (TextView) view;
    view = finder.findRequiredView(source, 2131297686, "field 'rlLogisticsCompany' and method 'onViewClicked'");
    finder.castView(view, 2131297686, "field 'rlLogisticsCompany'");
    target.rlLogisticsCompany = (RelativeLayout) view;
    // The view is kept in the unbinder so its click listener can still be cleared after the
    // fragment field is nulled.
    unbinder.rlLogisticsCompanyView = view;
    // The debouncing listener drops a repeat click that arrives before the first is handled, so
    // one tap starts one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, 2131298327, "field 'tvLogisticsNum'");
    finder.castView(view, 2131298327, "field 'tvLogisticsNum'");
    target.tvLogisticsNum = (EditText) view;
    view = finder.findRequiredView(source, 2131298328, "field 'tvLogisticsPrice'");
    finder.castView(view, 2131298328, "field 'tvLogisticsPrice'");
    target.tvLogisticsPrice = (EditText) view;
    view = finder.findRequiredView(source, 2131296829, "method 'onViewClicked'");
    // The scan button has no fragment field, so this reference is the only one releaseViews can
    // use.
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
      // A second unbind call throws instead of releasing the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.tvLogisticsCompany = null;

      // Clearing the listeners stops the views from keeping the fragment reachable after unbind.
      rlLogisticsCompanyView.setOnClickListener(null);
      target.rlLogisticsCompany = null;

      target.tvLogisticsNum = null;

      target.tvLogisticsPrice = null;

      scanButtonView.setOnClickListener(null);
    }
  }
}
