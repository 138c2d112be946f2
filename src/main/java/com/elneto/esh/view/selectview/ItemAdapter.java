/*
 * A base adapter whose setFilters throws NullPointerException unless a subclass overrides it.
 */
package com.elneto.esh.view.selectview;

import android.widget.BaseAdapter;

import com.elneto.esh.domain.base.BaseFilter;

import java.util.List;

public abstract class ItemAdapter extends BaseAdapter {

    public void setFilters(List<BaseFilter> filters) {
        throw new NullPointerException();
    }

}
