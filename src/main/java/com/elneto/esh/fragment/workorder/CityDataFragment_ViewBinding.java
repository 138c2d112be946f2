/*
 * Assigns CityDataFragment's single district RecyclerView from the layout, then clears it again in
 * unbind.
 */
package com.elneto.esh.fragment.workorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elneto.esh.R;

public class CityDataFragment_ViewBinding implements Unbinder {
    private CityDataFragment target;

    @UiThread
    public CityDataFragment_ViewBinding(CityDataFragment target, View source) {
        this.target = target;

        // Required lookup; a missing recycle_select_district id or a view that is not a
        // RecyclerView throws IllegalStateException.
        target.recycleSelectDistrict = Utils.findRequiredViewAsType(source, R.id.recycle_select_district, "field 'recycleSelectDistrict'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CityDataFragment target = this.target;
        // The first unbind nulls target, so any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleSelectDistrict = null;
    }
}
