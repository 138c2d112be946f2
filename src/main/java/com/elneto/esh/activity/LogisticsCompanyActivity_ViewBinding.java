package com.elneto.esh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;

public class LogisticsCompanyActivity_ViewBinding implements Unbinder {
    private LogisticsCompanyActivity target;

    private View leftButtonView;
    private View rightButtonView;

    @UiThread
    public LogisticsCompanyActivity_ViewBinding(LogisticsCompanyActivity target, View source) {
        this.target = target;

        target.mListView = Utils.findRequiredViewAsType(source, 2131297132, "field 'mListView'", XListView.class);
        target.mSimpleSearchView = Utils.findRequiredViewAsType(source, 2131297146, "field 'mSimpleSearchView'", SimpleSearchView.class);
        View view;
        view = Utils.findRequiredView(source, 2131296600, "method 'onViewClicked'");
        this.leftButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131296605, "method 'onViewClicked'");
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
        target.mSimpleSearchView = null;

        leftButtonView.setOnClickListener(null);
        leftButtonView = null;
        rightButtonView.setOnClickListener(null);
        rightButtonView = null;
    }
}
