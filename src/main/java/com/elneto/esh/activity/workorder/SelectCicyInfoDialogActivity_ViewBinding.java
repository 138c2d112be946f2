/*
 * Binds a SelectCicyInfoDialogActivity to its layout: a close icon, a district tab layout and a
 * fragment container. The close icon is both a field and a click target. It is found once, cast
 * into the field, and kept so unbind can detach its listener.
 */
package com.elneto.esh.activity.workorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elneto.esh.R;

public class SelectCicyInfoDialogActivity_ViewBinding implements Unbinder {
    private SelectCicyInfoDialogActivity target;
    private View closeDialogView;

    @UiThread
    public SelectCicyInfoDialogActivity_ViewBinding(final SelectCicyInfoDialogActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView is used first because the same untyped view is needed for the listener;
        // castView then checks the view against ImageView before it is stored. The description
        // names both uses, so a missing id reports both.
        view = Utils.findRequiredView(source, R.id.iv_close_dialog, "field 'mIvCloseDialog' and method 'onViewClicked'");
        target.mIvCloseDialog = Utils.castView(view, R.id.iv_close_dialog, "field 'mIvCloseDialog'", ImageView.class);
        closeDialogView = view;
        view.setOnClickListener(new SelectCicyCloseDialogClickListener(this, target));
        target.mTlSelectDistrict = Utils.findRequiredViewAsType(source, R.id.tl_select_district, "field 'mTlSelectDistrict'", TabLayout.class);
        target.mFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragmentContainer, "field 'mFragmentContainer'",  FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectCicyInfoDialogActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the target's fields are nulled here; the close view stays referenced through
        // closeDialogView until the lines below.
        target.mIvCloseDialog = null;
        target.mTlSelectDistrict = null;
        target.mFragmentContainer=null;

        closeDialogView.setOnClickListener(null);
        closeDialogView = null;
    }
}
