/*
 * Binds the views of the approve-order layout into an ApproveApprovalOrderActivity and tears the
 * binding down in unbind. The constructor looks up each view by id under the source root and
 * assigns it to the activity. Four views, back, close, approval type and submit, are also kept
 * privately and get listeners built with this binding and the activity. unbind nulls the activity
 * fields and then detaches and releases those four views, and it is valid only once.
 */
package com.elneto.esh.activity.approval;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elneto.esh.R;

public class ApproveApprovalOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity holding the bound views. It is null after unbind.
   */
  private ApproveApprovalOrderActivity target;

  private View backView;

  private View closeView;

  /**
   * Private copies of the clickable views, kept so unbind can detach their listeners after the
   * activity fields are nulled.
   */
  private View approvalTypeView;

  private View submitView;

  /**
   * Must run on the main thread. Lookups are scoped to source, so ids such as iv_approval_back
   * that also appear in other layouts resolve to this layout's views. A missing id or wrong type
   * throws at that point.
   */
  @UiThread
  public ApproveApprovalOrderActivity_ViewBinding(final ApproveApprovalOrderActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_approval_back, "field 'ivApprovalBacks' and method 'onViewClicked'");
    target.ivApprovalBacks = Utils.castView(view, R.id.iv_approval_back, "field 'ivApprovalBacks'", ImageView.class);
    backView = view;
    view.setOnClickListener(new ApproveOrderBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_closeOrderReview, "field 'ivCloseOrderReview' and method 'onViewClicked'");
    target.ivCloseOrderReview = Utils.castView(view, R.id.iv_closeOrderReview, "field 'ivCloseOrderReview'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new ApproveOrderCloseClickListener(this, target));
    target.tvApprovalTitle = Utils.findRequiredViewAsType(source, R.id.tv_approval_title, "field 'tvApprovalTitle'", TextView.class);
    target.rlApproveOrder = Utils.findRequiredViewAsType(source, R.id.rl_approveOrder, "field 'rlApproveOrder'", RelativeLayout.class);
    target.tvIsQualified = Utils.findRequiredViewAsType(source, R.id.tv_isQualified, "field 'tvIsQualified'", TextView.class);
    target.tvApprovalResult = Utils.findRequiredViewAsType(source, R.id.tv_approvalResult, "field 'tvApprovalResult'", TextView.class);
    // A RelativeLayout is the click target here, so the whole row responds, not just a single
    // child view.
    view = Utils.findRequiredView(source, R.id.rl_approvalType, "field 'rlApprovalType' and method 'onViewClicked'");
    target.rlApprovalType = Utils.castView(view, R.id.rl_approvalType, "field 'rlApprovalType'", RelativeLayout.class);
    approvalTypeView = view;
    view.setOnClickListener(new ApproveOrderTypeClickListener(this, target));
    target.editApprovalRemark = Utils.findRequiredViewAsType(source, R.id.edit_approvalRemark, "field 'editApprovalRemark'", EditText.class);
    target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_approvalSubmit, "field 'btnApprovalSubmit' and method 'onViewClicked'");
    target.btnApprovalSubmit = Utils.castView(view, R.id.btn_approvalSubmit, "field 'btnApprovalSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new ApproveOrderSubmitClickListener(this, target));
    target.llApprovalStatus = Utils.findRequiredViewAsType(source, R.id.ll_approvalStatus, "field 'llApprovalStatus'", LinearLayout.class);
    // The field is filled from the view with id ll_net. That view must be a ProgressBar, or the
    // typed lookup throws.
    target.progressBarApproval = Utils.findRequiredViewAsType(source, R.id.ll_net, "field 'progressBarApproval'", ProgressBar.class);
    target.ivApprovalNodata = Utils.findRequiredViewAsType(source, R.id.iv_approval_nodata, "field 'ivApprovalNodata'", ImageView.class);
  }

  /**
   * Overrides must call this. A second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ApproveApprovalOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call fails the null check above.
    this.target = null;

    target.ivApprovalBacks = null;
    target.ivCloseOrderReview = null;
    target.tvApprovalTitle = null;
    target.rlApproveOrder = null;
    target.tvIsQualified = null;
    target.tvApprovalResult = null;
    target.rlApprovalType = null;
    target.editApprovalRemark = null;
    target.llInput = null;
    target.btnApprovalSubmit = null;
    target.llApprovalStatus = null;
    target.progressBarApproval = null;
    target.ivApprovalNodata = null;

    // Detaching listeners keeps clicks on these surviving views from reaching listeners built with
    // the unbound activity.
    backView.setOnClickListener(null);
    backView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    approvalTypeView.setOnClickListener(null);
    approvalTypeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
