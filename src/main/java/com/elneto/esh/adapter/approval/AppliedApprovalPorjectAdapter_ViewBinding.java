/*
 * Finds the six views of one AppliedApprovalPorjectAdapter item under source and stores them in
 * the adapter's fields, and unbind later sets those fields back to null. The adapter can use the
 * fields only after the constructor returns and until unbind runs, and unbind works once per
 * binding object.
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

public class AppliedApprovalPorjectAdapter_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the adapter again; it becomes null on the first unbind, which is
   * how a second call is detected.
   */
  private AppliedApprovalPorjectAdapter target;

  @UiThread
  public AppliedApprovalPorjectAdapter_ViewBinding(AppliedApprovalPorjectAdapter target,
      View source) {
    this.target = target;

    // Butter Knife throws here if the id is missing under source or the view is not of the given
    // class, and the quoted text names the field in that error; fields set before a failing lookup
    // stay set on the adapter.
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
    AppliedApprovalPorjectAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind stops at the check above instead of nulling
    // the fields a second time.
    this.target = null;

    target.ivApplyStaffImg = null;
    target.tvApprovalName = null;
    target.tvApplyStaff = null;
    target.tvApplyAprovalTime = null;
    target.tvApprovedTime = null;
    target.tvApprovalStatus = null;
  }
}
