/*
 * Binds the offline-express fragment's company label, company row, tracking-number input and
 * freight input. Taps on the company row and on the scanner icon go to the same
 * onViewClicked(View), and the fragment tells them apart by view id. InnerUnbinder keeps both
 * tapped views so unbind can remove their listeners while nulling the four fields. A second unbind
 * throws.
 */
package com.elneto.esh.fragment.application.customerservice.shopreturnexchange;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

public class CallCenterSaledLogisticsModeOfflineFragment$$ViewBinder<T extends CallCenterSaledLogisticsModeOfflineFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    CallCenterSaledLogisticsModeOfflineFragment$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_logisticsCompany, "field 'tvLogisticsCompany'");
    finder.castView(view, R.id.tv_logisticsCompany, "field 'tvLogisticsCompany'");
    target.tvLogisticsCompany = (TextView) view;
    // This view serves as both a field and a click target, hence the combined description used in
    // the missing-view error.
    view = finder.findRequiredView(source, R.id.rl_logisticsCompany, "field 'rlLogisticsCompany' and method 'onViewClicked'");
    finder.castView(view, R.id.rl_logisticsCompany, "field 'rlLogisticsCompany'");
    target.rlLogisticsCompany = (RelativeLayout) view;
    // Kept so clearFields can detach this listener; the field itself is nulled there too.
    unbinder.companyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The tapped view is passed through so onViewClicked can switch on its id.
        target.onViewClicked(view); 
      }
    });
    view = finder.findRequiredView(source, R.id.tv_logisticsNum, "field 'tvLogisticsNum'");
    finder.castView(view, R.id.tv_logisticsNum, "field 'tvLogisticsNum'");
    target.tvLogisticsNum = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_logisticsPrice, "field 'tvLogisticsPrice'");
    finder.castView(view, R.id.tv_logisticsPrice, "field 'tvLogisticsPrice'");
    target.tvLogisticsPrice = (EditText) view;
    // The scanner icon has no field, so scanClickView is the only handle clearFields has on it.
    view = finder.findRequiredView(source, R.id.iv_scanner, "method 'onViewClicked'");
    unbinder.scanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view); 
      }
    });
    return unbinder;
  }

  protected CallCenterSaledLogisticsModeOfflineFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new CallCenterSaledLogisticsModeOfflineFragment$$ViewBinder.InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CallCenterSaledLogisticsModeOfflineFragment> implements Unbinder {
    private T target;

    View companyClickView;

    View scanClickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      } else {
        clearFields(target);
        target = null;
      }
    }

    protected void clearFields(T target) {
        target.tvLogisticsCompany = null;
        // Listeners are removed so the views stop holding the anonymous listeners, and through
        // them the fragment.
        companyClickView.setOnClickListener(null);
        target.rlLogisticsCompany = null;
        target.tvLogisticsNum = null;
        target.tvLogisticsPrice = null;
        scanClickView.setOnClickListener(null);
    }
  }
}
