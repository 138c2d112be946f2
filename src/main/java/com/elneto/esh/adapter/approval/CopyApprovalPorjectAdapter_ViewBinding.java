/*
 * Binds one CopyApprovalPorjectAdapter item: the six approval views found in the other approval
 * bindings plus a read-status image, for seven fields in all. The constructor looks each one up
 * under source and assigns it to the adapter, and unbind clears all seven after dropping its own
 * reference to the adapter, so it throws if called again.
 */
package com.elneto.esh.adapter.approval;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elneto.esh.R;
import com.github.siyamed.shapeimageview.RoundedImageView;

public class CopyApprovalPorjectAdapter_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; the null check in unbind relies on this order.
   */
  private CopyApprovalPorjectAdapter target;

  @UiThread
  public CopyApprovalPorjectAdapter_ViewBinding(CopyApprovalPorjectAdapter target, View source) {
    this.target = target;

    target.ivApplyStaffImg = Utils.findRequiredViewAsType(source, R.id.iv_apply_staff_img, "field 'ivApplyStaffImg'", RoundedImageView.class);
    target.tvApprovalName = Utils.findRequiredViewAsType(source, R.id.tv_approval_name, "field 'tvApprovalName'", TextView.class);
    target.tvApplyStaff = Utils.findRequiredViewAsType(source, R.id.tv_apply_staff, "field 'tvApplyStaff'", TextView.class);
    target.tvApplyAprovalTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_aproval_time, "field 'tvApplyAprovalTime'", TextView.class);
    target.tvApprovedTime = Utils.findRequiredViewAsType(source, R.id.tv_apploved_time, "field 'tvApprovedTime'", TextView.class);
    target.tvApprovalStatus = Utils.findRequiredViewAsType(source, R.id.tv_approval_status, "field 'tvApprovalStatus'", TextView.class);
    // The only view this item binds beyond the other approval items, and it is a plain ImageView
    // rather than a RoundedImageView.
    target.ivReadStatus = Utils.findRequiredViewAsType(source, R.id.iv_read_status, "field 'ivReadStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CopyApprovalPorjectAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so if a field assignment below were to fail, a retry would still see the
    // bindings as cleared.
    this.target = null;

    target.ivApplyStaffImg = null;
    target.tvApprovalName = null;
    target.tvApplyStaff = null;
    target.tvApplyAprovalTime = null;
    target.tvApprovedTime = null;
    target.tvApprovalStatus = null;
    // Must stay paired with the lookup in the constructor, or the adapter keeps a reference to the
    // old item view.
    target.ivReadStatus = null;
  }
}
