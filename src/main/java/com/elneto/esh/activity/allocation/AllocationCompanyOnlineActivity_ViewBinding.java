/*
 * Binds the XListView of AllocationCompanyOnlineActivity into its mListView field and attaches
 * click listeners to two further views. Those two views are held in private fields so unbind can
 * detach their listeners after nulling mListView; a second unbind throws.
 */
package com.elneto.esh.activity.allocation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elneto.esh.R;
import com.elneto.esh.view.XListView;

public class AllocationCompanyOnlineActivity_ViewBinding implements Unbinder {
    private AllocationCompanyOnlineActivity target;

    private View firstActionView;
    private View secondActionView;

    @UiThread
    public AllocationCompanyOnlineActivity_ViewBinding(AllocationCompanyOnlineActivity target, View source) {
        this.target = target;

        View view;
        target.mListView = Utils.findRequiredViewAsType(source, R.id.ll_app_setting, "field 'mListView'", XListView.class);
        // This is a click-only binding. The listener gets this binding and the target, and no
        // activity field is set for the view.
        view = Utils.findRequiredView(source, R.id.et_coefficient, "method 'onViewClicked'");
        firstActionView = view;
        view.setOnClickListener(new AllocationCompanyOnlineFirstClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.et_des, "method 'onViewClicked'");
        secondActionView = view;
        view.setOnClickListener(new AllocationCompanyOnlineSecondClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        AllocationCompanyOnlineActivity target = this.target;
        // unbind is single-use: once target is null, further calls throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;

        firstActionView.setOnClickListener(null);
        firstActionView = null;
        secondActionView.setOnClickListener(null);
        secondActionView = null;
    }
}
