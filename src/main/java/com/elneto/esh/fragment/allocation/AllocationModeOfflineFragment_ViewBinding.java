/*
 * Binds AllocationModeOfflineFragment's logistics company text, a number and a price input, and
 * the company row, which is both a field and a click source calling onViewClicked(). One lookup of
 * the row serves both roles: it is cast for the field and kept in logisticsCompanyView for
 * detaching the listener. Unbind clears the four fields, then the listener.
 */
package com.elneto.esh.fragment.allocation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elneto.esh.R;

public class AllocationModeOfflineFragment_ViewBinding implements Unbinder {
  private AllocationModeOfflineFragment target;

  /**
   * Holds the company row separately from target.rlLogisticsCompany because unbind nulls the
   * fragment field first and still needs the view afterwards.
   */
  private View logisticsCompanyView;

  @UiThread
  public AllocationModeOfflineFragment_ViewBinding(final AllocationModeOfflineFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvLogisticsCompany = Utils.findRequiredViewAsType(source, R.id.tv_logistics_company, "field 'tvLogisticsCompany'", TextView.class);
    // The quoted text names both the field and the method, so a missing row reports both uses at
    // once.
    view = Utils.findRequiredView(source, R.id.rl_logistics_company, "field 'rlLogisticsCompany' and method 'onViewClicked'");
    // castView throws if the row is not a RelativeLayout, so the listener below is never attached
    // to a wrongly typed view.
    target.rlLogisticsCompany = Utils.castView(view, R.id.rl_logistics_company, "field 'rlLogisticsCompany'", RelativeLayout.class);
    logisticsCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // tvLogisticsNum and tvLogisticsPrice are looked up as EditText despite the tv prefix, so the
    // layout must use EditText under these ids.
    target.tvLogisticsNum = Utils.findRequiredViewAsType(source, R.id.tv_logistics_num, "field 'tvLogisticsNum'", EditText.class);
    target.tvLogisticsPrice = Utils.findRequiredViewAsType(source, R.id.tv_logistics_price, "field 'tvLogisticsPrice'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllocationModeOfflineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLogisticsCompany = null;
    target.rlLogisticsCompany = null;
    target.tvLogisticsNum = null;
    target.tvLogisticsPrice = null;

    // Removing the listener drops the anonymous listener's hold on the fragment.
    logisticsCompanyView.setOnClickListener(null);
    logisticsCompanyView = null;
  }
}
