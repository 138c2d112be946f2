/*
 * Row holder for list adapters: obtain inflates the item layout once, stores the holder as the
 * root view's tag, and hands that holder back whenever the list passes the row in again as
 * convertView. findView caches each child by id, so findViewById runs once per id for the life of
 * the row.
 */
package com.elneto.esh.adapter.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class ViewHolder {
    private final int position;
    private final Map<Integer, View> views;
    private final View rootView;

    /**
     * @param parent   父布局
     * @param layoutId 布局id
     * @param position listView的位置
     */
    private ViewHolder(ViewGroup parent, int layoutId, int position) {
        // Set only when the holder is built; a reused holder keeps the position it was first
        // created for.
        this.position = position;
        this.views = new HashMap<>();
        this.rootView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        this.rootView.setTag(this);
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * 根据View的id索引子view
     *
     * @param viewId view的id
     */
    public <T extends View> T findView(int viewId) {
        View childView = this.views.get(viewId);
        // An id not found in the layout is stored as null, so it is searched again on each call.
        if (childView == null) {
            childView = rootView.findViewById(viewId);
            views.put(viewId, childView);
        }
        // Unchecked cast: asking for the wrong view type fails with ClassCastException where the
        // caller assigns the result.
        return (T) childView;
    }

    /**
     * 复用或创建viewholder
     *
     * @param convertView 复用的view
     * @param parent      父布局
     * @param layoutId    新的布局id，一般为item 布局id
     * @param position    listView的位置
     */
    public static ViewHolder obtain(View convertView, ViewGroup parent, int layoutId, int position) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder(parent, layoutId, position);
        } else {
            // On reuse layoutId and position are ignored, and convertView must come from obtain,
            // since its tag is cast to ViewHolder.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        return viewHolder;
    }
}
