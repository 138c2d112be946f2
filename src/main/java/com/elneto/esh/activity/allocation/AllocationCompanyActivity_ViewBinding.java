/*
 * Binds AllocationCompanyActivity's list and search view into its fields and wires two click
 * targets to listeners. The constructor must run on the UI thread with the activity's root view.
 * unbind nulls the two fields and detaches both listeners from the views this binding stored, and
 * it can be called only once.
 */
package com.elneto.esh.activity.allocation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elneto.esh.R;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;

public class AllocationCompanyActivity_ViewBinding implements Unbinder {
    private AllocationCompanyActivity target;

    /**
     * These are click-only views with no activity field. The binding keeps them so unbind can set
     * their listeners to null.
     */
    private View firstActionView;
    private View secondActionView;

    @UiThread
    public AllocationCompanyActivity_ViewBinding(AllocationCompanyActivity target, View source) {
        this.target = target;

        View view;
        target.mListView = Utils.findRequiredViewAsType(source, R.id.ll_app_setting, "field 'mListView'", XListView.class);
        target.mSimpleSearchView = Utils.findRequiredViewAsType(source, R.id.ll_call, "field 'mSimpleSearchView'", SimpleSearchView.class);
        // The description string names onViewClicked as the handler; a missing et_coefficient view
        // makes the constructor fail here, before the second listener is set.
        view = Utils.findRequiredView(source, R.id.et_coefficient, "method 'onViewClicked'");
        firstActionView = view;
        view.setOnClickListener(new AllocationCompanyFirstClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.et_des, "method 'onViewClicked'");
        secondActionView = view;
        view.setOnClickListener(new AllocationCompanySecondClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        AllocationCompanyActivity target = this.target;
        // This guard together with the nulling on the next line means any later unbind call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
        target.mSimpleSearchView = null;

        firstActionView.setOnClickListener(null);
        firstActionView = null;
        secondActionView.setOnClickListener(null);
        secondActionView = null;
    }
}
