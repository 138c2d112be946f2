/*
 * Assigns sixteen view fields of LookLogisticsSendFragment from one layout. These are the sender
 * and recipient no-data labels, the logistics container, a ScrollEditText, two ExpendListViews for
 * accessories and products, the sender's and recipient's name, phone and location, the product and
 * send-type labels, and two RelativeLayout rows. No click listeners are attached here. unbind
 * nulls the same sixteen fields and can run only once.
 */
package com.elneto.esh.fragment.workorder;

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

public class LookLogisticsSendFragment_ViewBinding implements Unbinder {
    private LookLogisticsSendFragment target;

    @UiThread
    public LookLogisticsSendFragment_ViewBinding(LookLogisticsSendFragment target, View source) {
        this.target = target;

        // Every lookup is required: a missing id or a view of a class other than the one passed
        // throws IllegalStateException quoting the field, and the fields after it stay unset.
        target.tv_sender_no_data = Utils.findRequiredViewAsType(source, R.id.tv_sender_no_data, "field 'tv_sender_no_data'", TextView.class);
        target.tv_sendee_no_data = Utils.findRequiredViewAsType(source, R.id.tv_sendee_no_data, "field 'tv_sendee_no_data'", TextView.class);
        target.ll_logistics = Utils.findRequiredViewAsType(source, R.id.ll_logistics, "field 'll_logistics'", LinearLayout.class);
        // Bound as ScrollEditText, so the edit_text view in the layout must be that custom class
        // and not a plain EditText.
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'mEditText'", ScrollEditText.class);
        // The accessory and product lists are both ExpendListView and come from separate ids,
        // lv_accessory and lv_product.
        target.mLvAccessory = Utils.findRequiredViewAsType(source, R.id.lv_accessory, "field 'mLvAccessory'", ExpendListView.class);
        target.mLvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'mLvProduct'", ExpendListView.class);
        target.mTextSendName = Utils.findRequiredViewAsType(source, R.id.text_send_name, "field 'mTextSendName'", TextView.class);
        target.mTextSendPhone = Utils.findRequiredViewAsType(source, R.id.text_send_phone, "field 'mTextSendPhone'", TextView.class);
        target.mTextSendLocation = Utils.findRequiredViewAsType(source, R.id.text_send_Location, "field 'mTextSendLocation'", TextView.class);
        target.tv_product = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'tv_product'", TextView.class);
        target.mTextSendeeName = Utils.findRequiredViewAsType(source, R.id.text_sendee_name, "field 'mTextSendeeName'", TextView.class);
        target.mTextSendeePhone = Utils.findRequiredViewAsType(source, R.id.text_sendee_phone, "field 'mTextSendeePhone'", TextView.class);
        target.mTextSendeeLocation = Utils.findRequiredViewAsType(source, R.id.text_sendee_location, "field 'mTextSendeeLocation'", TextView.class);
        target.tv_send_type = Utils.findRequiredViewAsType(source, R.id.tv_send_type, "field 'tv_send_type'", TextView.class);
        // The two rows are bound only as fields; nothing in this binding listens for clicks on
        // them.
        target.rl_send_accessory = Utils.findRequiredViewAsType(source, R.id.rl_send_accessory, "field 'rl_send_accessory'", RelativeLayout.class);
        target.rl_send_product = Utils.findRequiredViewAsType(source, R.id.rl_send_product, "field 'rl_send_product'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LookLogisticsSendFragment target = this.target;
        // Throws if bindings were already cleared, since the first unbind sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All sixteen fields are nulled, so the fragment keeps no reference to these views after
        // unbind.
        target.tv_sender_no_data = null;
        target.tv_sendee_no_data = null;
        target.ll_logistics = null;
        target.mEditText = null;
        target.mLvAccessory = null;
        target.mLvProduct = null;
        target.mTextSendName = null;
        target.mTextSendPhone = null;
        target.mTextSendLocation = null;
        target.tv_product = null;
        target.mTextSendeeName = null;
        target.mTextSendeePhone = null;
        target.mTextSendeeLocation = null;
        target.tv_send_type = null;
        target.rl_send_accessory = null;
        target.rl_send_product = null;
    }
}
