/*
 * Binds five clickable rows of AllocationModeOnlineFragment, each a RelativeLayout paired with a
 * TextView: goods info, express company, hoped-for time, pay mode and message. For each row the
 * constructor stores the text field, looks up the row once, casts it for the fragment field, keeps
 * it in a private View field and attaches a debouncing listener. Every listener calls the same
 * target.onViewClicked(p0) with the clicked row, so that method must tell the rows apart by the
 * view it receives. Unbind nulls the ten fragment fields first and then detaches all five
 * listeners using the private copies.
 */
package com.elneto.esh.fragment.allocation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elneto.esh.R;

public class AllocationModeOnlineFragment_ViewBinding implements Unbinder {
  private AllocationModeOnlineFragment target;

  /**
   * Each of these five fields mirrors one row so unbind can reach it after the matching fragment
   * field is nulled.
   */
  private View goodsInfoView;

  private View expressCompanyView;

  private View hopeTimeView;

  private View payModeView;

  private View messageView;

  @UiThread
  public AllocationModeOnlineFragment_ViewBinding(final AllocationModeOnlineFragment target,
      View source) {
    this.target = target;

    // Reused for each row in turn; each row is saved in its own field before view is reassigned,
    // so the listener cannot be lost.
    View view;
    target.tvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_info, "field 'tvGoodsInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_goods_info, "field 'rlGoodsInfo' and method 'onViewClicked'");
    target.rlGoodsInfo = Utils.castView(view, R.id.rl_goods_info, "field 'rlGoodsInfo'", RelativeLayout.class);
    goodsInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 rather than a fixed row is what lets one handler serve all five rows, for
        // example a tap on rl_pay_mode arrives as the pay-mode row.
        target.onViewClicked(p0);
      }
    });
    // Same pattern repeats: text, then row lookup, cast, saved copy and listener, so a missing id
    // stops binding with the earlier rows already wired.
    target.tvExpressCompany = Utils.findRequiredViewAsType(source, R.id.tv_express_company, "field 'tvExpressCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_express_company, "field 'rlExpressCompany' and method 'onViewClicked'");
    target.rlExpressCompany = Utils.castView(view, R.id.rl_express_company, "field 'rlExpressCompany'", RelativeLayout.class);
    expressCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHopeTime = Utils.findRequiredViewAsType(source, R.id.tv_hope_time, "field 'tvHopeTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_hope_time, "field 'rlHopeTime' and method 'onViewClicked'");
    target.rlHopeTime = Utils.castView(view, R.id.rl_hope_time, "field 'rlHopeTime'", RelativeLayout.class);
    hopeTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPayMode = Utils.findRequiredViewAsType(source, R.id.tv_pay_mode, "field 'tvPayMode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_pay_mode, "field 'rlPayMode' and method 'onViewClicked'");
    target.rlPayMode = Utils.castView(view, R.id.rl_pay_mode, "field 'rlPayMode'", RelativeLayout.class);
    payModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onViewClicked'");
    target.rlMessage = Utils.castView(view, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    messageView = view;
    // Butter Knife's debouncing listener blocks only until its re-enable runs on the main thread,
    // so a quick second tap on this or any other debounced row is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllocationModeOnlineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls fragment fields before the listeners, which is why the private row copies are still
    // needed below.
    target.tvGoodsInfo = null;
    target.rlGoodsInfo = null;
    target.tvExpressCompany = null;
    target.rlExpressCompany = null;
    target.tvHopeTime = null;
    target.rlHopeTime = null;
    target.tvPayMode = null;
    target.rlPayMode = null;
    target.tvMessage = null;
    target.rlMessage = null;

    // Each listener captures target, so each row must be detached or it keeps the fragment
    // reachable.
    goodsInfoView.setOnClickListener(null);
    goodsInfoView = null;
    expressCompanyView.setOnClickListener(null);
    expressCompanyView = null;
    hopeTimeView.setOnClickListener(null);
    hopeTimeView = null;
    payModeView.setOnClickListener(null);
    payModeView = null;
    messageView.setOnClickListener(null);
    messageView = null;
  }
}
