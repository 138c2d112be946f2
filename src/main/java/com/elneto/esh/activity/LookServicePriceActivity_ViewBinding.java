/*
 * Binds a LookServicePriceActivity to its layout. Three list views and seven text views are stored
 * in the activity's fields. Two further views, not stored on the activity, get debouncing click
 * listeners that call onViewClicked. unbind reverses this once, nulling the ten fields and
 * removing both listeners.
 */
package com.elneto.esh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elneto.esh.R;
import com.elneto.esh.view.ExpendListView;

public class LookServicePriceActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses the null check to reject a second call.
     */
    private LookServicePriceActivity target;

    /**
     * Click-only views kept here so unbind can detach their listeners.
     */
    private View leftButtonView;
    private View rightButtonView;

    @UiThread
    public LookServicePriceActivity_ViewBinding(LookServicePriceActivity target, View source) {
        this.target = target;

        // Each lookup fails if its ID is absent from source or the view is not of the named type.
        // The three lists are ExpendListView and the rest are TextView, including editPriceSubmit
        // and edit.
        target.mLvAccessory = Utils.findRequiredViewAsType(source, R.id.ll_appliedApprovalView, "field 'mLvAccessory'", ExpendListView.class);
        target.mLvService = Utils.findRequiredViewAsType(source, R.id.ll_bar_no_data_task, "field 'mLvService'", ExpendListView.class);
        target.mLvOther = Utils.findRequiredViewAsType(source, R.id.ll_bar_no_data, "field 'mLvOther'", ExpendListView.class);
        target.mTvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_accessory, "field 'mTvAllPrice'", TextView.class);
        target.tv_remind = Utils.findRequiredViewAsType(source, R.id.tv_approvalDescrption, "field 'tv_remind'", TextView.class);
        target.editPriceSubmit = Utils.findRequiredViewAsType(source, R.id.container_myApproval, "field 'editPriceSubmit'", TextView.class);
        target.edit = Utils.findRequiredViewAsType(source, R.id.cb_more, "field 'edit'", TextView.class);
        target.tv_accessory_price = Utils.findRequiredViewAsType(source, R.id.rl_province, "field 'tv_accessory_price'", TextView.class);
        target.tv_service_price = Utils.findRequiredViewAsType(source, R.id.tv_categoryName, "field 'tv_service_price'", TextView.class);
        target.tv_other_price = Utils.findRequiredViewAsType(source, R.id.tvAcceptStartTime, "field 'tv_other_price'", TextView.class);
        // One local serves both click-only views, and each is saved to a field before the local is
        // reused.
        View view;
        view = Utils.findRequiredView(source, R.id.et_short, "method 'onViewClicked'");
        this.leftButtonView = view;
        // Both click-only views share onViewClicked, so the activity tells them apart by the view
        // passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fill_horizontal, "method 'onViewClicked'");
        this.rightButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LookServicePriceActivity target = this.target;
        // Throws when the bindings are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLvAccessory = null;
        target.mLvService = null;
        target.mLvOther = null;
        target.mTvAllPrice = null;
        target.tv_remind = null;
        target.editPriceSubmit = null;
        target.edit = null;
        target.tv_accessory_price = null;
        target.tv_service_price = null;
        target.tv_other_price = null;

        // Listeners are detached after the fields are cleared, which ends click delivery to the
        // activity.
        leftButtonView.setOnClickListener(null);
        leftButtonView = null;
        rightButtonView.setOnClickListener(null);
        rightButtonView = null;
    }
}
