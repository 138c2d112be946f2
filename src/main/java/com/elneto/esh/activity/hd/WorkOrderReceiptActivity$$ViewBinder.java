/*
 * Wires the receipt screen's views into fields of a WorkOrderReceiptActivity and sends clicks on
 * four of them to its onViewClicked(View). bind looks up each id in the source, checks the view's
 * type and assigns it to the matching field. It also keeps the four clickable views in an
 * InnerUnbinder. The returned unbinder later detaches those click listeners and nulls every field.
 * bind must run before unbind, and an unbinder can be used only once.
 */
package com.elneto.esh.activity.hd;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elneto.esh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class WorkOrderReceiptActivity$$ViewBinder<T extends WorkOrderReceiptActivity>
        implements ViewBinder<T> {
  /**
   * Each lookup fails at once if the id is absent or the view has another type, so a layout change
   * that drops or retypes a view shows up here rather than as a null field later. The description
   * strings only feed those error messages.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_receipt_backs, "field 'mIvReceiptBacks' and method 'onViewClicked'");
    finder.castView(view, R.id.iv_receipt_backs, "field 'mIvReceiptBacks'");
    target.mIvReceiptBacks = (ImageView) view;
    // The unbinder keeps its own reference to this view so it can still clear the listener without
    // going through the activity field.
    unbinder.backButton = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap does not run onViewClicked twice. All four clickable views share this one
    // handler, which must branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_close_receipt_page, "field 'mIvCloseReceiptPage' and method 'onViewClicked'");
    finder.castView(view, R.id.iv_close_receipt_page, "field 'mIvCloseReceiptPage'");
    target.mIvCloseReceiptPage = (ImageView) view;
    unbinder.closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views from here on get no listener, so the unbinder does not track them and only nulls their
    // fields.
    view = (View) finder.findRequiredView(source, R.id.tv_huidan_tittles, "field 'mTvHuidanTittles'");
    finder.castView(view, R.id.tv_huidan_tittles, "field 'mTvHuidanTittles'");
    target.mTvHuidanTittles = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.iv_function, "field 'mIvFunction'");
    finder.castView(view, R.id.iv_function, "field 'mIvFunction'");
    target.mIvFunction = (ImageView) view;
    view = (View) finder.findRequiredView(source, R.id.rl_huidan_tile, "field 'mRlHuidanTile'");
    finder.castView(view, R.id.rl_huidan_tile, "field 'mRlHuidanTile'");
    target.mRlHuidanTile = (RelativeLayout) view;
    view = (View) finder.findRequiredView(source, R.id.ll_order_receipt_root, "field 'mLlOrderReceiptRoot'");
    finder.castView(view, R.id.ll_order_receipt_root, "field 'mLlOrderReceiptRoot'");
    target.mLlOrderReceiptRoot = (LinearLayout) view;
    view = (View) finder.findRequiredView(source, R.id.scrollow_view, "field 'mScrollowView'");
    finder.castView(view, R.id.scrollow_view, "field 'mScrollowView'");
    target.mScrollowView = (ScrollView) view;
    view = (View) finder.findRequiredView(source, R.id.btn_receipt_submit, "field 'mBtnReceiptSubmit' and method 'onViewClicked'");
    finder.castView(view, R.id.btn_receipt_submit, "field 'mBtnReceiptSubmit'");
    target.mBtnReceiptSubmit = (Button) view;
    unbinder.submitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onViewClicked'");
    finder.castView(view, R.id.btn_save, "field 'btn_save'");
    target.btn_save = (Button) view;
    unbinder.saveButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.progress_bar_receipt, "field 'mProgressBarReceipt'");
    finder.castView(view, R.id.progress_bar_receipt, "field 'mProgressBarReceipt'");
    target.mProgressBarReceipt = (ProgressBar) view;
    view = (View) finder.findRequiredView(source, R.id.iv_order_receipt, "field 'mIvOrderReceipt'");
    finder.castView(view, R.id.iv_order_receipt, "field 'mIvOrderReceipt'");
    target.mIvOrderReceipt = (ImageView) view;
    view = (View) finder.findRequiredView(source, R.id.rl_root_view, "field 'rlRootView'");
    finder.castView(view, R.id.rl_root_view, "field 'rlRootView'");
    target.rlRootView = (RelativeLayout) view;
    // The unbinder holds the target until unbind, so the caller must keep it and call unbind once
    // to release the activity.
    return unbinder;
  }

  /**
   * A subclass can override this to supply an unbinder that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus the four clickable views whose listeners must be removed on teardown.
   */
  protected static class InnerUnbinder<T extends WorkOrderReceiptActivity> implements Unbinder {
    private T target;

    View backButton;

    View closeButton;

    View submitButton;

    View saveButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Because target is set to null after the first call, a second call throws, so teardown runs
     * at most once.
     */
    @Override public final void unbind() {
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Each listener is cleared before its field is nulled, because the anonymous listeners capture
     * the target and would otherwise keep it reachable from the views.
     */
    protected void unbind(T target) {
      backButton.setOnClickListener(null);
      target.mIvReceiptBacks = null;

      closeButton.setOnClickListener(null);
      target.mIvCloseReceiptPage = null;
      target.mTvHuidanTittles = null;
      target.mIvFunction = null;
      target.mRlHuidanTile = null;
      target.mLlOrderReceiptRoot = null;
      target.mScrollowView = null;

      submitButton.setOnClickListener(null);
      target.mBtnReceiptSubmit = null;

      saveButton.setOnClickListener(null);
      target.btn_save = null;
      target.mProgressBarReceipt = null;
      target.mIvOrderReceipt = null;
      target.rlRootView = null;
    }
  }
}
