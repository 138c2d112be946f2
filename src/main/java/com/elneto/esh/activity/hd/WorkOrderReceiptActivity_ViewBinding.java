/*
 * Binds the work-order receipt activity's title bar, scrollable body, submit button, progress bar
 * and root layout to its fields. The back icon, close icon and submit button send debounced clicks
 * to the activity's onViewClicked, and the binding keeps each of those three views so unbind can
 * detach it. Fields are assigned in the order they are looked up, so a missing id leaves only the
 * earlier ones set. unbind may run once.
 */
package com.elneto.esh.activity.hd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elneto.esh.R;

public class WorkOrderReceiptActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value here makes any later unbind throw.
   */
  private WorkOrderReceiptActivity target;

  /**
   * References for the three clickable views, used only by unbind to remove their listeners.
   */
  private View backsView;

  private View closePageView;

  private View submitView;

  /**
   * Must run on the UI thread; each lookup searches only within source and throws
   * IllegalStateException if the id is absent or the view has the wrong type.
   */
  @UiThread
  public WorkOrderReceiptActivity_ViewBinding(final WorkOrderReceiptActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_receipt_backs, "field 'mIvReceiptBacks' and method 'onViewClicked'");
    target.mIvReceiptBacks = Utils.castView(view, R.id.iv_receipt_backs, "field 'mIvReceiptBacks'", ImageView.class);
    backsView = view;
    // Repeat taps that arrive while a click is still being handled are ignored before they reach
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_receipt_page, "field 'mIvCloseReceiptPage' and method 'onViewClicked'");
    target.mIvCloseReceiptPage = Utils.castView(view, R.id.iv_close_receipt_page, "field 'mIvCloseReceiptPage'", ImageView.class);
    closePageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The views from here through mScrollowView have no click handler and are only stored on the
    // target.
    target.mTvHuidanTittles = Utils.findRequiredViewAsType(source, R.id.tv_huidan_tittle, "field 'mTvHuidanTittles'", TextView.class);
    target.mIvFunction = Utils.findRequiredViewAsType(source, R.id.iv_function, "field 'mIvFunction'", ImageView.class);
    target.mRlHuidanTile = Utils.findRequiredViewAsType(source, R.id.rl_huidan_tile, "field 'mRlHuidanTile'", RelativeLayout.class);
    target.mLlOrderReceiptRoot = Utils.findRequiredViewAsType(source, R.id.ll_order_receipt_root, "field 'mLlOrderReceiptRoot'", LinearLayout.class);
    target.mScrollowView = Utils.findRequiredViewAsType(source, R.id.scrollowView, "field 'mScrollowView'", ScrollView.class);
    // The submit button is the third view routed to the shared handler, so onViewClicked must
    // recognise it among the back and close clicks.
    view = Utils.findRequiredView(source, R.id.btn_receipt_submit, "field 'mBtnReceiptSubmit' and method 'onViewClicked'");
    target.mBtnReceiptSubmit = Utils.castView(view, R.id.btn_receipt_submit, "field 'mBtnReceiptSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views are bound by type after the submit wiring, and a failure here leaves the
    // earlier fields and listeners already in place.
    target.mProgressBarReceipt = Utils.findRequiredViewAsType(source, R.id.progressBarReceipt, "field 'mProgressBarReceipt'", ProgressBar.class);
    target.mIvOrderReceipt = Utils.findRequiredViewAsType(source, R.id.iv_order_receipt, "field 'mIvOrderReceipt'", ImageView.class);
    target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rlRootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkOrderReceiptActivity target = this.target;
    // Refuses a second unbind instead of failing on the nulled references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvReceiptBacks = null;
    target.mIvCloseReceiptPage = null;
    target.mTvHuidanTittles = null;
    target.mIvFunction = null;
    target.mRlHuidanTile = null;
    target.mLlOrderReceiptRoot = null;
    target.mScrollowView = null;
    target.mBtnReceiptSubmit = null;
    target.mProgressBarReceipt = null;
    target.mIvOrderReceipt = null;
    target.rlRootView = null;

    // The listeners are detached through the stored references because the target's button and
    // icon fields were nulled just above.
    backsView.setOnClickListener(null);
    backsView = null;
    closePageView.setOnClickListener(null);
    closePageView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
