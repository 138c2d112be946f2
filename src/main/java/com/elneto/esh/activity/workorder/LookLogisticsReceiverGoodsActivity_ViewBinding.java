/*
 * Connects a LookLogisticsReceiverGoodsActivity to its layout. The constructor resolves thirteen
 * views by id into the activity's fields: text views for the sender and receiver details, state
 * and product, two expandable lists, a scrolling edit box and two relative layouts. It then sets
 * click listeners on the back and fetch views and keeps those two views so unbind can clear their
 * listeners later. unbind nulls every field it filled and can run only once per binding.
 */
package com.elneto.esh.activity.workorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elneto.esh.R;
import com.elneto.esh.view.ExpendListView;
import com.elneto.esh.view.workorderview.ScrollEditText;

public class LookLogisticsReceiverGoodsActivity_ViewBinding implements Unbinder {
    private LookLogisticsReceiverGoodsActivity target;
    private View firstClickView;
    private View secondClickView;

    @UiThread
    public LookLogisticsReceiverGoodsActivity_ViewBinding(final LookLogisticsReceiverGoodsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException carrying the quoted description if
        // the id is absent from source or the view is not of the given class. A layout lacking any
        // of these ids therefore fails at bind time, not later as a null field.
        target.tvSendName = Utils.findRequiredViewAsType(source, R.id.tv_send_name, "field 'tvSendName'", TextView.class);
        target.tvSendPhone = Utils.findRequiredViewAsType(source, R.id.tv_send_phone, "field 'tvSendPhone'", TextView.class);
        target.tvSendLocation = Utils.findRequiredViewAsType(source, R.id.tv_send_location, "field 'tvSendLocation'", TextView.class);
        target.tvSendeeName = Utils.findRequiredViewAsType(source, R.id.tv_sendee_name, "field 'tvSendeeName'", TextView.class);
        target.tvSendeePhone = Utils.findRequiredViewAsType(source, R.id.tv_sendee_phone, "field 'tvSendeePhone'", TextView.class);
        target.tvSendeeLocation = Utils.findRequiredViewAsType(source, R.id.tv_sendee_location, "field 'tvSendeeLocation'", TextView.class);
        target.lvAccessory = Utils.findRequiredViewAsType(source, R.id.lv_accessory, "field 'lvAccessory'", ExpendListView.class);
        target.lvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'lvProduct'", ExpendListView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tv_product = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'tv_product'", TextView.class);
        target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", ScrollEditText.class);
        target.rl_product = Utils.findRequiredViewAsType(source, R.id.rl_product, "field 'rl_product'", RelativeLayout.class);
        target.rl_accessory = Utils.findRequiredViewAsType(source, R.id.rl_accessory, "field 'rl_accessory'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        firstClickView = view;
        // The listener is built with both this binding and the target. The only reference to it is
        // the view it is attached to, which is why the view is kept in a field.
        view.setOnClickListener(new LookLogisticsReceiverGoodsFirstClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.fetch, "method 'onViewClicked'");
        secondClickView = view;
        view.setOnClickListener(new LookLogisticsReceiverGoodsSecondClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        LookLogisticsReceiverGoodsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // This is cleared before the fields so that any later unbind fails the check above. The
        // local copy is what the following lines null out.
        this.target = null;

        target.tvSendName = null;
        target.tvSendPhone = null;
        target.tvSendLocation = null;
        target.tvSendeeName = null;
        target.tvSendeePhone = null;
        target.tvSendeeLocation = null;
        target.lvAccessory = null;
        target.lvProduct = null;
        target.tvState = null;
        target.tv_product = null;
        target.edit = null;
        target.rl_product = null;
        target.rl_accessory = null;

        firstClickView.setOnClickListener(null);
        firstClickView = null;
        secondClickView.setOnClickListener(null);
        secondClickView = null;
    }
}
