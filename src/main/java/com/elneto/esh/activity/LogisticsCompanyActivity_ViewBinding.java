/*
 * Binds a LogisticsCompanyActivity's list and search views into its fields and sends clicks on two
 * other views to its onViewClicked. Those two views are bound only for clicks and are never stored
 * on the activity, so they are kept here for unbind. unbind clears the activity's fields, removes
 * both listeners and may run once.
 */
package com.elneto.esh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elneto.esh.R;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;

public class LogisticsCompanyActivity_ViewBinding implements Unbinder {
    private LogisticsCompanyActivity target;

    private View leftButtonView;
    private View rightButtonView;

    @UiThread
    public LogisticsCompanyActivity_ViewBinding(LogisticsCompanyActivity target, View source) {
        this.target = target;

        target.mListView = Utils.findRequiredViewAsType(source, R.id.ll_app_setting, "field 'mListView'", XListView.class);
        target.mSimpleSearchView = Utils.findRequiredViewAsType(source, R.id.ll_call, "field 'mSimpleSearchView'", SimpleSearchView.class);
        // One local is reused for both click-only views. Each is saved to its own field before the
        // next lookup overwrites it.
        View view;
        view = Utils.findRequiredView(source, R.id.et_coefficient, "method 'onViewClicked'");
        this.leftButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_des, "method 'onViewClicked'");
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
        LogisticsCompanyActivity target = this.target;
        // Throws if unbind runs again after target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
        target.mSimpleSearchView = null;

        // Removing both listeners ends click delivery to the released activity.
        leftButtonView.setOnClickListener(null);
        leftButtonView = null;
        rightButtonView.setOnClickListener(null);
        rightButtonView = null;
    }
}
