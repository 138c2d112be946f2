/*
 * Binds the online-logistics fragment's five label TextViews and five clickable RelativeLayout
 * rows from a source view, and sends every row's clicks to the fragment's single onViewClicked
 * handler. bind fills the fragment's fields in label-then-row pairs and records each row in the
 * InnerUnbinder it returns. That unbinder later detaches the row listeners and nulls the same
 * fields. unbind works once; a second call throws.
 */
package com.elneto.esh.fragment.application.customerservice.shopreturnexchange;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class CallCenterSaledLogisticsModeOnlineFragment$$ViewBinder<T extends CallCenterSaledLogisticsModeOnlineFragment>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    CallCenterSaledLogisticsModeOnlineFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is what the Finder uses in its error when the required view is not
    // found in the source.
    view = finder.findRequiredView(source, R.id.tvGoodsInfo, "field 'tvGoodsInfo'");
    // The return value is discarded; the explicit cast on the next line performs the field
    // assignment.
    finder.castView(view, R.id.tvGoodsInfo, "field 'tvGoodsInfo'");
    target.tvGoodsInfo = (TextView) view;
    view = finder.findRequiredView(source, R.id.rlGoodsInfo, "field 'rlGoodsInfo' and method 'onViewClicked'");
    finder.castView(view, R.id.rlGoodsInfo, "field 'rlGoodsInfo'");
    target.rlGoodsInfo = (RelativeLayout) view;
    // The unbinder keeps its own reference to the row, so it can clear the listener even after the
    // fragment's field has been nulled.
    unbinder.goodsInfoView = view;
    // The debouncing listener suppresses repeated taps that arrive in quick succession, so a burst
    // of taps on a row reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // All five rows share one handler, which tells them apart by view id.
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tvExpressCompany, "field 'tvExpressCompany'");
    finder.castView(view, R.id.tvExpressCompany, "field 'tvExpressCompany'");
    target.tvExpressCompany = (TextView) view;
    view = finder.findRequiredView(source, R.id.rlExpressCompany, "field 'rlExpressCompany' and method 'onViewClicked'");
    finder.castView(view, R.id.rlExpressCompany, "field 'rlExpressCompany'");
    target.rlExpressCompany = (RelativeLayout) view;
    unbinder.expressCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tvHopeTime, "field 'tvHopeTime'");
    finder.castView(view, R.id.tvHopeTime, "field 'tvHopeTime'");
    target.tvHopeTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.rlHopeTime, "field 'rlHopeTime' and method 'onViewClicked'");
    finder.castView(view, R.id.rlHopeTime, "field 'rlHopeTime'");
    target.rlHopeTime = (RelativeLayout) view;
    unbinder.hopeTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPayMode, "field 'tvPayMode'");
    finder.castView(view, R.id.tvPayMode, "field 'tvPayMode'");
    target.tvPayMode = (TextView) view;
    view = finder.findRequiredView(source, R.id.rlPayMode, "field 'rlPayMode' and method 'onViewClicked'");
    finder.castView(view, R.id.rlPayMode, "field 'rlPayMode'");
    target.rlPayMode = (RelativeLayout) view;
    unbinder.payModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tvMessage, "field 'tvMessage'");
    finder.castView(view, R.id.tvMessage, "field 'tvMessage'");
    target.tvMessage = (TextView) view;
    view = finder.findRequiredView(source, R.id.rlMessage, "field 'rlMessage' and method 'onViewClicked'");
    finder.castView(view, R.id.rlMessage, "field 'rlMessage'");
    target.rlMessage = (RelativeLayout) view;
    unbinder.messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  /**
   * This method is protected, so a subclass binder can return its own InnerUnbinder subclass with
   * extra cleanup.
   */
  protected CallCenterSaledLogisticsModeOnlineFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new CallCenterSaledLogisticsModeOnlineFragment$$ViewBinder.InnerUnbinder<>(target);
  }

  /**
   * Holds the fragment until unbind; a null fragment marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends CallCenterSaledLogisticsModeOnlineFragment> implements Unbinder {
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
      // Guards against unbinding twice, because the second pass would dereference the nulled
      // fragment.
      if (fragment == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbindViews(fragment);

      // The fragment is dropped only after its fields are cleared, so a later call fails fast at
      // the guard above.
      this.fragment = null;
    }

    protected void unbindViews(T fragment) {
      fragment.tvGoodsInfo = null;
      // The row references stored during bind are used here, so unbind is only meaningful after
      // bind has completed.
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
