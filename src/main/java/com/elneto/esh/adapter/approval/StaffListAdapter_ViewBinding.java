/*
 * Binds a staff row: a rounded picture, a name and a RadioButton are looked up under source and
 * stored on StaffListAdapter, then nulled by unbind. A missing or wrongly typed view throws while
 * binding.
 */
package com.elneto.esh.adapter.approval;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elneto.esh.R;
import com.github.siyamed.shapeimageview.RoundedImageView;

public class StaffListAdapter_ViewBinding implements Unbinder {
  private StaffListAdapter target;

  @UiThread
  public StaffListAdapter_ViewBinding(StaffListAdapter target, View source) {
    this.target = target;

    target.ivStaffImage = Utils.findRequiredViewAsType(source, R.id.iv_staff_image, "field 'ivStaffImage'", RoundedImageView.class);
    target.tvStaffName = Utils.findRequiredViewAsType(source, R.id.tv_staff_name, "field 'tvStaffName'", TextView.class);
    // Only the button is bound; no click or check listener is attached here, so unbind has no
    // listener to remove.
    target.radioStaff = Utils.findRequiredViewAsType(source, R.id.radio_staff, "field 'radioStaff'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffListAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStaffImage = null;
    target.tvStaffName = null;
    target.radioStaff = null;
  }
}
