/*
 * Binds a WorkOrderCustomerProjectActivity to a search view, a go-search label, a recycler list
 * and a pull-to-refresh container. Only the go-search label is clickable. It is found once as a
 * plain view, cast into tvGoSearch, and also kept in searchButton so unbind can remove its
 * listener after clearing the four fields.
 */
package com.elneto.esh.activity.workorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WorkOrderCustomerProjectActivity_ViewBinding implements Unbinder {
    private WorkOrderCustomerProjectActivity target;

    private View searchButton;

    @UiThread
    public WorkOrderCustomerProjectActivity_ViewBinding(final WorkOrderCustomerProjectActivity target, View source) {
        this.target = target;

        View view;
        target.cpSimpleSearchView =Utils.findRequiredViewAsType(source, R.id.cp_simple_search_view, "field 'cpSimpleSearchView'", SimpleSearchView.class);
        // The description names both the field and the method because this one lookup serves both,
        // so a missing id reports both in the exception.
        view = Utils.findRequiredView(source, R.id.tv_go_search, "field 'tvGoSearch' and method 'onViewClicked'");
        target.tvGoSearch = Utils.castView(view, R.id.tv_go_search, "field 'tvGoSearch'" ,  TextView.class);
        searchButton = view;
        view.setOnClickListener(new WorkOrderCustomerProjectClickListener(this, target));
        // These two lookups come after the listener setup. If either id is missing, the search
        // label already has its listener attached when the exception is thrown.
        target.recycleCustomerProject = Utils.findRequiredViewAsType(source, R.id.recycle_customer_project, "field 'recycleCustomerProject'", RecyclerView.class);
        target.refreshCustomerProject = Utils.findRequiredViewAsType(source, R.id.refresh_customer_project, "field 'refreshCustomerProject'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkOrderCustomerProjectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cpSimpleSearchView = null;
        target.tvGoSearch = null;
        target.recycleCustomerProject = null;
        target.refreshCustomerProject = null;

        searchButton.setOnClickListener(null);
        searchButton = null;
    }
}
