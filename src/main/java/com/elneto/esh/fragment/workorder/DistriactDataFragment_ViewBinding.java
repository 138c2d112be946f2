/*
 * Assigns DistriactDataFragment's single RecyclerView from the layout id recycle_select_district,
 * the same id CityDataFragment uses, then clears it in unbind.
 */
package com.elneto.esh.fragment.workorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elneto.esh.R;

public class DistriactDataFragment_ViewBinding implements Unbinder {
    private DistriactDataFragment target;

    @UiThread
    public DistriactDataFragment_ViewBinding(DistriactDataFragment target, View source) {
        this.target = target;

        // Required lookup; an absent id or a view that is not a RecyclerView throws
        // IllegalStateException quoting the field.
        target.recycleSelectDistrict = Utils.findRequiredViewAsType(source, R.id.recycle_select_district, "field 'recycleSelectDistrict'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DistriactDataFragment target = this.target;
        // The first unbind nulls target, so any repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleSelectDistrict = null;
    }
}
