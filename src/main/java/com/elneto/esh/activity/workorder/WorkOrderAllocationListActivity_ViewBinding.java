/*
 * Binds a WorkOrderAllocationListActivity's layout, add icon and list into its fields, and gives
 * only the back view a click listener. That view is held in backClickView so unbind can remove the
 * listener. unbind nulls the three fields and the listener reference, and fails if called twice.
 */
package com.elneto.esh.activity.workorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elneto.esh.R;
import com.elneto.esh.view.XListView;

public class WorkOrderAllocationListActivity_ViewBinding implements Unbinder {
    private WorkOrderAllocationListActivity target;
    private View backClickView;

    @UiThread
    public WorkOrderAllocationListActivity_ViewBinding(final WorkOrderAllocationListActivity target, View source) {
        this.target = target;

        View view;
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'",  RelativeLayout.class);
        target.img_add = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'img_add'", ImageView.class);
        // XListView is a project view class. The cast check in findRequiredViewAsType requires the
        // view at R.id.xlist_view to be an XListView or a subclass of it, not a plain ListView.
        target.xlist_view = Utils.findRequiredViewAsType(source, R.id.xlist_view, "field 'xlist_view'",  XListView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backClickView = view;
        view.setOnClickListener(new WorkOrderAllocationListClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkOrderAllocationListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl = null;
        target.img_add = null;
        target.xlist_view = null;

        backClickView.setOnClickListener(null);
        backClickView = null;
    }
}
