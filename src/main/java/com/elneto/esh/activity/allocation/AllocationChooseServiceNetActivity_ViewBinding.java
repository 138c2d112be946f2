/*
 * Binds the two list widgets of AllocationChooseServiceNetActivity, a RecyclerView and a
 * SmartRefreshLayout, into the activity's fields and clears them again in unbind. There are no
 * click listeners, so unbind only nulls the two fields; calling it a second time throws.
 */
package com.elneto.esh.activity.allocation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elneto.esh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllocationChooseServiceNetActivity_ViewBinding implements Unbinder {
    private AllocationChooseServiceNetActivity target;

    @UiThread
    public AllocationChooseServiceNetActivity_ViewBinding(AllocationChooseServiceNetActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails, with the quoted field name in its message, if the id is
        // missing from source or the view has a different type.
        target.mRecycleChooseNet = Utils.findRequiredViewAsType(source, R.id.mSimpleSearchView, "field 'mRecycleChooseNet'", RecyclerView.class);
        target.mRefreshChooseNet = Utils.findRequiredViewAsType(source, R.id.middle, "field 'mRefreshChooseNet'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllocationChooseServiceNetActivity target = this.target;
        // Because the target is nulled here, a repeated unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycleChooseNet = null;
        target.mRefreshChooseNet = null;
    }
}
