/*
 * Binds the offline-logistics fragment's company label, company row, tracking number and price
 * fields. Clicks on the company row and on the scan image go to onViewClicked, which receives the
 * clicked view. The unbinder keeps both clickable views so unbind can detach their listeners after
 * nulling the four fields. It works once, and a second call throws.
 */
package com.elneto.esh.fragment.workorder;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class LogisticsModeOfflineFragment$$ViewBinder<T extends LogisticsModeOfflineFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_logistics_company, "field 'tvLogisticsCompany'");
    finder.castView(view, R.id.tv_logistics_company, "field 'tvLogisticsCompany'");
    target.tvLogisticsCompany = (TextView) view;
    // The company row is both a field and a click target, so its description names both and the
    // view is also kept on the unbinder.
    view = finder.findRequiredView(source, R.id.rl_logistics_company, "field 'rlLogisticsCompany' and method 'onViewClicked'");
    finder.castView(view, R.id.rl_logistics_company, "field 'rlLogisticsCompany'");
    target.rlLogisticsCompany = (RelativeLayout) view;
    unbinder.companyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The clicked view is passed along so onViewClicked can tell the two targets apart by id.
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_logistics_num, "field 'tvLogisticsNum'");
    finder.castView(view, R.id.tv_logistics_num, "field 'tvLogisticsNum'");
    target.tvLogisticsNum = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_logistics_price, "field 'tvLogisticsPrice'");
    finder.castView(view, R.id.tv_logistics_price, "field 'tvLogisticsPrice'");
    target.tvLogisticsPrice = (EditText) view;
    // The scan image is looked up only for its click, so the fragment has no field for it.
    view = finder.findRequiredView(source, R.id.img_scan, "method 'onViewClicked'");
    unbinder.scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LogisticsModeOfflineFragment> implements Unbinder {
    private T target;

    View scanView;

    View companyClickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.tvLogisticsCompany = null;
      target.rlLogisticsCompany = null;
      target.tvLogisticsNum = null;
      target.tvLogisticsPrice = null;

      // Listeners are detached from the two kept views, so later clicks no longer reach the
      // fragment.
      scanView.setOnClickListener(null);
      companyClickView.setOnClickListener(null);
    }
  }
}
