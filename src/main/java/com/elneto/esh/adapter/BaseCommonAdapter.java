/*
 * Base for list adapters that keep their context and item list in public fields, and give every
 * subclass a Preferences instance built from the same context. The base supplies the count, item
 * and id methods, so subclasses only implement getView. setItems swaps in a new list and refreshes
 * the attached view.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.elneto.esh.utils.Preferences;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseCommonAdapter<T> extends BaseAdapter {
    public Context context;
    public List<T> items;
    //存放一些数据
    public Preferences preferences;

    /**
     * A null list is replaced with an empty one, so later code that reads items never sees null
     * after this call.
     */
    public void setItems(List<T> items) {
        if (items == null) {
            this.items = new ArrayList<>();
        } else {
            this.items = items;
        }
        notifyDataSetChanged();
    }

    /**
     * A null list becomes an empty ArrayList, so getCount and getItem work at once.
     */
    public BaseCommonAdapter(Context context, List<T> items) {
        this.context = context;
        if (items == null) {
            this.items = new ArrayList<>();
        } else {
            this.items = items;
        }
        if (preferences == null) {
            preferences = new Preferences(context);
        }
    }

    /**
     * Leaves items null; getCount returns 0 for null, but getItem must not be called before
     * setItems.
     */
    public BaseCommonAdapter(Context context) {
        this.context = context;
        if (preferences == null) {
            preferences = new Preferences(context);
        }
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable across list changes.
        return position;
    }
}
