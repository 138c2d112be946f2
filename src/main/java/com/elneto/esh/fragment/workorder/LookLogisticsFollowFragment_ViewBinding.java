/*
 * Assigns LookLogisticsFollowFragment's single ListView from the layout id listview, then clears
 * it in unbind.
 */
package com.elneto.esh.fragment.workorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elneto.esh.R;

public class LookLogisticsFollowFragment_ViewBinding implements Unbinder {
    private LookLogisticsFollowFragment target;

    @UiThread
    public LookLogisticsFollowFragment_ViewBinding(LookLogisticsFollowFragment target, View source) {
        this.target = target;

        // Required lookup; a missing id or a view that is not a ListView throws
        // IllegalStateException quoting the field.
        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LookLogisticsFollowFragment target = this.target;
        // The first unbind nulls target, so any repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
    }
}
