/*
 * Finds one TextView in WorkOrderExceptionActivity's layout and stores it in the activity's field;
 * unbind() clears that field once.
 */
package com.elneto.esh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elneto.esh.R;

public class WorkOrderExceptionActivity_ViewBinding implements Unbinder {
    private WorkOrderExceptionActivity target;

    /**
     * A layout without this id makes the lookup throw IllegalStateException.
     */
    @UiThread
    public WorkOrderExceptionActivity_ViewBinding(WorkOrderExceptionActivity target, View source) {
        this.target = target;

        target.text_fault_category = Utils.findRequiredViewAsType(source, R.id.text_fault_category, "field 'text_fault_category'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkOrderExceptionActivity target = this.target;
        // A second call throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text_fault_category = null;
    }
}
