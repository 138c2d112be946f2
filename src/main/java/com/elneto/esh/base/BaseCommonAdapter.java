package com.elneto.esh.base;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for the program's list adapters: adapter.BaseCommonAdapter (context, preferences, items)
 * with the rows under the name the program's adapters read, list, and setData to replace them.
 * Subclasses bind each row in getView, most through adapter.common.ViewHolder.
 */
public abstract class BaseCommonAdapter<T> extends com.elneto.esh.adapter.BaseCommonAdapter<T> {
    //列表数据，与 items 是同一个列表
    public List<T> list;

    public BaseCommonAdapter(Context context) {
        super(context, null);
        list = items;
    }

    public BaseCommonAdapter(Context context, List<T> list) {
        super(context, list);
        this.list = items;
    }

    /**
     * Replaces the rows (null empties the list) and redraws.
     */
    public void setData(List<T> data) {
        setItems(data);
        list = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }
}
