/*
 * Binds AllocationLookReceiverGoodsActivity's sender and sendee text views, two expandable lists,
 * a state label, a scrollable edit box and two layouts into its fields. It also attaches listeners
 * to two click-only views. unbind nulls the twelve activity fields, then clears both listeners and
 * the stored views; calling it again throws.
 */
package com.elneto.esh.activity.allocation;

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

public class AllocationLookReceiverGoodsActivity_ViewBinding implements Unbinder {
    private AllocationLookReceiverGoodsActivity target;

    private View firstActionView;
    private View secondActionView;

    @UiThread
    public AllocationLookReceiverGoodsActivity_ViewBinding(AllocationLookReceiverGoodsActivity target, View source) {
        this.target = target;

        View view;
        // The six sender and sendee text views are bound first. A failing lookup here stops the
        // constructor before the lists or listeners are set.
        target.tvSendName = Utils.findRequiredViewAsType(source, R.id.tv_beiJianPrice, "field 'tvSendName'", TextView.class);
        target.tvSendPhone = Utils.findRequiredViewAsType(source, R.id.tv_beiXuanName, "field 'tvSendPhone'", TextView.class);
        target.tvSendLocation = Utils.findRequiredViewAsType(source, R.id.tv_beiJian, "field 'tvSendLocation'", TextView.class);
        target.tvSendeeName = Utils.findRequiredViewAsType(source, R.id.tv_beijianNum, "field 'tvSendeeName'", TextView.class);
        target.tvSendeePhone = Utils.findRequiredViewAsType(source, R.id.tv_bgLine, "field 'tvSendeePhone'", TextView.class);
        target.tvSendeeLocation = Utils.findRequiredViewAsType(source, R.id.tv_beijianName, "field 'tvSendeeLocation'", TextView.class);
        target.lvAccessory = Utils.findRequiredViewAsType(source, R.id.ll_appliedApprovalView, "field 'lvAccessory'", ExpendListView.class);
        target.lvProduct = Utils.findRequiredViewAsType(source, R.id.ll_bar_no_data_quality, "field 'lvProduct'", ExpendListView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_constractsInfo, "field 'tvState'", TextView.class);
        // edit is typed as ScrollEditText, so the view with this id must be that class or a
        // subclass of it; otherwise the lookup fails.
        target.edit = Utils.findRequiredViewAsType(source, R.id.cb_more, "field 'edit'", ScrollEditText.class);
        target.rl_product = Utils.findRequiredViewAsType(source, R.id.progressBarStaff, "field 'rl_product'", RelativeLayout.class);
        target.rl_accessory = Utils.findRequiredViewAsType(source, R.id.month_title, "field 'rl_accessory'", RelativeLayout.class);
        // The listener gets both this binding and the target. The view is kept so unbind can set
        // its listener to null.
        view = Utils.findRequiredView(source, R.id.et_coefficient, "method 'onViewClicked'");
        firstActionView = view;
        view.setOnClickListener(new AllocationLookReceiverGoodsFirstClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.et_des, "method 'onViewClicked'");
        secondActionView = view;
        view.setOnClickListener(new AllocationLookReceiverGoodsSecondClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        AllocationLookReceiverGoodsActivity target = this.target;
        // unbind is single-use, because target is nulled right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
        target.edit = null;
        target.rl_product = null;
        target.rl_accessory = null;

        // The click-only views are reached through the private fields, since no activity field
        // refers to them.
        firstActionView.setOnClickListener(null);
        firstActionView = null;
        secondActionView.setOnClickListener(null);
        secondActionView = null;
    }
}
