/*
 * Gives ApprovalPorjectAdapter the same six item views as the applied-approval binding, with the
 * same ids and view types. The constructor fills the adapter's fields in one pass, and unbind
 * nulls them and the back-reference so the adapter no longer holds the item's views.
 */
package com.elneto.esh.adapter.approval;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elneto.esh.R;
import com.github.siyamed.shapeimageview.RoundedImageView;

public class ApprovalPorjectAdapter_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; that null is the only record that unbinding
   * already happened.
   */
  private ApprovalPorjectAdapter target;

  @UiThread
  public ApprovalPorjectAdapter_ViewBinding(ApprovalPorjectAdapter target, View source) {
    this.target = target;

    // The staff picture is requested as RoundedImageView, so a layout that puts a plain ImageView
    // under this id fails at bind time, not later at use.
    target.ivApplyStaffImg = Utils.findRequiredViewAsType(source, R.id.iv_apply_staff_img, "field 'ivApplyStaffImg'", RoundedImageView.class);
    target.tvApprovalName = Utils.findRequiredViewAsType(source, R.id.tv_approval_name, "field 'tvApprovalName'", TextView.class);
    target.tvApplyStaff = Utils.findRequiredViewAsType(source, R.id.tv_apply_staff, "field 'tvApplyStaff'", TextView.class);
    target.tvApplyAprovalTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_aproval_time, "field 'tvApplyAprovalTime'", TextView.class);
    target.tvApprovedTime = Utils.findRequiredViewAsType(source, R.id.tv_apploved_time, "field 'tvApprovedTime'", TextView.class);
    target.tvApprovalStatus = Utils.findRequiredViewAsType(source, R.id.tv_approval_status, "field 'tvApprovalStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalPorjectAdapter target = this.target;
    // A second unbind on the same object throws here; call it only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivApplyStaffImg = null;
    target.tvApprovalName = null;
    target.tvApplyStaff = null;
    target.tvApplyAprovalTime = null;
    target.tvApprovedTime = null;
    target.tvApprovalStatus = null;
  }
}
