/*
 * Binds the title, subtitle and staff list views of a SelectApprovalStaff with ButterKnife, using
 * required lookups by id that fail when a view is missing or has the wrong type. unbind releases
 * the three fields and drops the target reference, so unbinding twice raises an
 * IllegalStateException.
 */
package com.elneto.esh.view.approval;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elneto.esh.R;

public class SelectApprovalStaff_ViewBinding implements Unbinder {
  private SelectApprovalStaff target;

  @UiThread
  public SelectApprovalStaff_ViewBinding(SelectApprovalStaff target, View source) {
    this.target = target;

    // The string names the field, so a failed lookup can say which binding could not be made.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvSubheadTitle = Utils.findRequiredViewAsType(source, R.id.tv_subhead_title, "field 'tvSubheadTitle'", TextView.class);
    target.recycleStaffList = Utils.findRequiredViewAsType(source, R.id.recycle_staffList, "field 'recycleStaffList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectApprovalStaff target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tvSubheadTitle = null;
    target.recycleStaffList = null;
  }
}
