/*
 * Binds the allocation send-details screen: fifteen views covering the sender and the recipient
 * (name, phone, location and a no-data text each), the send type, a logistics block, an edit box
 * and two expandable lists with their container layouts. The constructor looks each view up under
 * source and stores it on AllocationLookSendFragment; no listeners are attached, so unbind only
 * nulls the same fifteen fields after clearing its back-reference. Any missing id or wrong view
 * class throws during construction, leaving the fields already assigned in place on the fragment.
 */
package com.elneto.esh.fragment.allocation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elneto.esh.R;
import com.elneto.esh.view.ExpendListView;
import com.elneto.esh.view.workorderview.ScrollEditText;

public class AllocationLookSendFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until the first unbind; unbind uses null to reject a second
   * call.
   */
  private AllocationLookSendFragment target;

  @UiThread
  public AllocationLookSendFragment_ViewBinding(AllocationLookSendFragment target, View source) {
    this.target = target;

    // The two no-data texts belong to the sender and sendee groups bound below, one for each side.
    target.tv_sender_no_data = Utils.findRequiredViewAsType(source, R.id.tv_sender_no_data, "field 'tv_sender_no_data'", TextView.class);
    target.tv_sendee_no_data = Utils.findRequiredViewAsType(source, R.id.tv_sendee_no_data, "field 'tv_sendee_no_data'", TextView.class);
    target.ll_logistics = Utils.findRequiredViewAsType(source, R.id.ll_logistics, "field 'll_logistics'", LinearLayout.class);
    // The id is et_allocation_look_sned while the field is mEditText; the quoted string names the
    // field, not the id, in any error.
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_allocation_look_sned, "field 'mEditText'", ScrollEditText.class);
    // The accessory list and the product list are separate ExpendListView instances, each with its
    // own RelativeLayout container bound at the end.
    target.mLvAccessory = Utils.findRequiredViewAsType(source, R.id.lv_allocation_look_send_accessory, "field 'mLvAccessory'", ExpendListView.class);
    target.mLvProduct = Utils.findRequiredViewAsType(source, R.id.lv_allocation_look_send_product, "field 'mLvProduct'", ExpendListView.class);
    target.mTextSendName = Utils.findRequiredViewAsType(source, R.id.tv_send_name, "field 'mTextSendName'", TextView.class);
    target.mTextSendPhone = Utils.findRequiredViewAsType(source, R.id.tv_send_phone, "field 'mTextSendPhone'", TextView.class);
    target.mTextSendLocation = Utils.findRequiredViewAsType(source, R.id.tv_send_location, "field 'mTextSendLocation'", TextView.class);
    target.mTextSendeeName = Utils.findRequiredViewAsType(source, R.id.tv_sendee_name, "field 'mTextSendeeName'", TextView.class);
    target.mTextSendeePhone = Utils.findRequiredViewAsType(source, R.id.tv_sendee_phone, "field 'mTextSendeePhone'", TextView.class);
    target.mTextSendeeLocation = Utils.findRequiredViewAsType(source, R.id.tv_sendee_location, "field 'mTextSendeeLocation'", TextView.class);
    target.tv_send_type = Utils.findRequiredViewAsType(source, R.id.tv_send_type, "field 'tv_send_type'", TextView.class);
    target.rl_send_accessory = Utils.findRequiredViewAsType(source, R.id.rl_send_accessory, "field 'rl_send_accessory'", RelativeLayout.class);
    target.rl_send_product = Utils.findRequiredViewAsType(source, R.id.rl_send_product, "field 'rl_send_product'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllocationLookSendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that repeating unbind throws instead of running twice.
    this.target = null;

    target.tv_sender_no_data = null;
    target.tv_sendee_no_data = null;
    target.ll_logistics = null;
    target.mEditText = null;
    target.mLvAccessory = null;
    target.mLvProduct = null;
    target.mTextSendName = null;
    target.mTextSendPhone = null;
    target.mTextSendLocation = null;
    target.mTextSendeeName = null;
    target.mTextSendeePhone = null;
    target.mTextSendeeLocation = null;
    target.tv_send_type = null;
    target.rl_send_accessory = null;
    target.rl_send_product = null;
  }
}
