/*
 * Binds the fragment's five text views and five clickable rows from the source through the Finder,
 * and sends every row click to the fragment's single onViewClicked handler through debounced
 * listeners. Each row view is also kept on the InnerUnbinder that bind returns. This lets unbind
 * later detach the click listeners and null the fragment's fields, and a second unbind call
 * throws.
 */
package com.elneto.esh.fragment.application.accessory.sellexchange;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class SellExchangeLogisticsModeOnlineFragment$$ViewBinder<T extends SellExchangeLogisticsModeOnlineFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable row can be stored on it as the row is
    // bound. clearFields later needs those same views to remove their listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the layout. The description text is what
    // the failure message reports.
    view = finder.findRequiredView(source, R.id.tv_goods_info, "field 'tvGoodsInfo'");
    finder.castView(view, R.id.tv_goods_info, "field 'tvGoodsInfo'");
    target.tvGoodsInfo = (TextView) view;
    // The description names both the field and the click method, because a missing rl_goods_info
    // view breaks both bindings.
    view = finder.findRequiredView(source, R.id.rl_goods_info, "field 'rlGoodsInfo' and method 'onViewClicked'");
    finder.castView(view, R.id.rl_goods_info, "field 'rlGoodsInfo'");
    target.rlGoodsInfo = (RelativeLayout) view;
    // The row view is kept here because clearFields removes its listener after the fragment's
    // field has been set to null.
    unbinder.goodsInfoClickTarget = view;
    // DebouncingOnClickListener drops rapid repeat clicks. All five rows call the same
    // onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_express_company, "field 'tvExpressCompany'");
    finder.castView(view, R.id.tv_express_company, "field 'tvExpressCompany'");
    target.tvExpressCompany = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_express_company, "field 'rlExpressCompany' and method 'onViewClicked'");
    finder.castView(view, R.id.rl_express_company, "field 'rlExpressCompany'");
    target.rlExpressCompany = (RelativeLayout) view;
    unbinder.expressClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hope_time, "field 'tvHopeTime'");
    finder.castView(view, R.id.tv_hope_time, "field 'tvHopeTime'");
    target.tvHopeTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_hope_time, "field 'rlHopeTime' and method 'onViewClicked'");
    finder.castView(view, R.id.rl_hope_time, "field 'rlHopeTime'");
    target.rlHopeTime = (RelativeLayout) view;
    unbinder.hopeTimeClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay_mode, "field 'tvPayMode'");
    finder.castView(view, R.id.tv_pay_mode, "field 'tvPayMode'");
    target.tvPayMode = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_pay_mode, "field 'rlPayMode' and method 'onViewClicked'");
    finder.castView(view, R.id.rl_pay_mode, "field 'rlPayMode'");
    target.rlPayMode = (RelativeLayout) view;
    unbinder.payModeClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
    finder.castView(view, R.id.tv_message, "field 'tvMessage'");
    target.tvMessage = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onViewClicked'");
    finder.castView(view, R.id.rl_message, "field 'rlMessage'");
    target.rlMessage = (RelativeLayout) view;
    unbinder.messageClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller keeps this unbinder and calls unbind once, when the fragment's views go away.
    return unbinder;
  }

  /**
   * This protected factory lets a subclass of the binder supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound fragment until unbind runs. A null fragment marks the bindings as already
   * cleared.
   */
  protected static class InnerUnbinder<T extends SellExchangeLogisticsModeOnlineFragment> implements Unbinder {
    private T fragment;

    /**
     * Each of these five fields is written only in bind and read only in clearFields.
     */
    View goodsInfoClickTarget;

    View expressClickTarget;

    View hopeTimeClickTarget;

    View payModeClickTarget;

    View messageClickTarget;

    protected InnerUnbinder(T fragment) {
      this.fragment = fragment;
    }

    @Override
    public final void unbind() {
      T fragment = this.fragment;
      // A second unbind throws rather than clearing again, because fragment is set to null after
      // the first call.
      if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(fragment);
      this.fragment = null;
    }

    /**
     * For each row, the text field is nulled, then the stored row's listener is removed, then the
     * row field is nulled. Text views have no listener to remove.
     */
    protected void clearFields(T fragment) {
      fragment.tvGoodsInfo = null;
      goodsInfoClickTarget.setOnClickListener(null);
      fragment.rlGoodsInfo = null;
      fragment.tvExpressCompany = null;
      expressClickTarget.setOnClickListener(null);
      fragment.rlExpressCompany = null;
      fragment.tvHopeTime = null;
      hopeTimeClickTarget.setOnClickListener(null);
      fragment.rlHopeTime = null;
      fragment.tvPayMode = null;
      payModeClickTarget.setOnClickListener(null);
      fragment.rlPayMode = null;
      fragment.tvMessage = null;
      messageClickTarget.setOnClickListener(null);
      fragment.rlMessage = null;
    }
  }
}
