/*
 * Binds the fragment's five label and row pairs to views in the inflated layout, and sends clicks
 * on each row to the fragment's onViewClicked. bind looks up each required view by id and stores
 * it in the fragment's field. Each clickable row is also recorded in an InnerUnbinder and given a
 * debouncing click listener. The returned unbinder later clears those fields and listeners; it is
 * meant to be called once after bind, and a second call throws.
 */
package com.elneto.esh.fragment.workorder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Type parameter T lets subclasses of the fragment reuse these bindings, since every access goes
 * through fields the subclass inherits.
 */
public class LogisticsModeOnlineFragment$$ViewBinder<T extends LogisticsModeOnlineFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before any lookup so each clickable row can be recorded in it as soon as it is
    // found; subclasses can supply their own through createInnerUnbinder.
    InnerUnbinder<T> unbinder = createInnerUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent from source, and the description string names the
    // field in that failure; the castView call that follows checks the type the same way.
    view = finder.findRequiredView(source, R.id.tv_goods_info, "field 'tvGoodsInfo'");
    finder.castView(view, R.id.tv_goods_info, "field 'tvGoodsInfo'");
    target.tvGoodsInfo = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_goods_info, "field 'rlGoodsInfo' and method 'onViewClicked'");
    finder.castView(view, R.id.rl_goods_info, "field 'rlGoodsInfo'");
    target.rlGoodsInfo = (RelativeLayout) view;
    // The unbinder keeps its own reference to the row, so unbindFields can remove the listener no
    // matter what happens to the fragment's field.
    unbinder.goodsInfoView = view;
    // DebouncingOnClickListener collapses clicks that arrive in quick succession, so a double tap
    // does not open the same dialog or screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five rows share this one handler, which tells them apart by view id.
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_express_company, "field 'tvExpressCompany'");
    finder.castView(view, R.id.tv_express_company, "field 'tvExpressCompany'");
    target.tvExpressCompany = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_express_company, "field 'rlExpressCompany' and method 'onViewClicked'");
    finder.castView(view, R.id.rl_express_company, "field 'rlExpressCompany'");
    target.rlExpressCompany = (RelativeLayout) view;
    unbinder.expressCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hope_time, "field 'tvHopeTime'");
    finder.castView(view, R.id.tv_hope_time, "field 'tvHopeTime'");
    target.tvHopeTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_hope_time, "field 'rlHopeTime' and method 'onViewClicked'");
    finder.castView(view, R.id.rl_hope_time, "field 'rlHopeTime'");
    target.rlHopeTime = (RelativeLayout) view;
    unbinder.hopeTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay_mode, "field 'tvPayMode'");
    finder.castView(view, R.id.tv_pay_mode, "field 'tvPayMode'");
    target.tvPayMode = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_pay_mode, "field 'rlPayMode' and method 'onViewClicked'");
    finder.castView(view, R.id.rl_pay_mode, "field 'rlPayMode'");
    target.rlPayMode = (RelativeLayout) view;
    unbinder.payModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
    finder.castView(view, R.id.tv_message, "field 'tvMessage'");
    target.tvMessage = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onViewClicked'");
    finder.castView(view, R.id.rl_message, "field 'rlMessage'");
    target.rlMessage = (RelativeLayout) view;
    unbinder.messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  /**
   * Override point for subclasses that need an unbinder with extra cleanup.
   */
  protected InnerUnbinder<T> createInnerUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends LogisticsModeOnlineFragment> implements Unbinder {
    /**
     * Non-null while the bindings are live; unbind sets it to null to mark them cleared.
     */
    private T fragment;

    View goodsInfoView;

    View expressCompanyView;

    View hopeTimeView;

    View payModeView;

    View messageView;

    protected InnerUnbinder(T fragment) {
      this.fragment = fragment;
    }

    @Override
    public final void unbind() {
      // A second unbind finds fragment already null and throws instead of touching views again.
      if (fragment == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbindFields(fragment);
      fragment = null;
    }

    /**
     * Nulls every bound field and detaches each row's click listener, so the views no longer call
     * into the fragment after unbind.
     */
    protected void unbindFields(T fragment) {
      fragment.tvGoodsInfo = null;
      goodsInfoView.setOnClickListener(null);
      fragment.rlGoodsInfo = null;
      fragment.tvExpressCompany = null;
      expressCompanyView.setOnClickListener(null);
      fragment.rlExpressCompany = null;
      fragment.tvHopeTime = null;
      hopeTimeView.setOnClickListener(null);
      fragment.rlHopeTime = null;
      fragment.tvPayMode = null;
      payModeView.setOnClickListener(null);
      fragment.rlPayMode = null;
      fragment.tvMessage = null;
      messageView.setOnClickListener(null);
      fragment.rlMessage = null;
    }
  }
}
