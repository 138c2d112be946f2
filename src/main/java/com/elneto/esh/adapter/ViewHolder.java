/*
 * Inflates list row layouts and caches child views by id, so repeated lookups on a recycled row
 * skip findViewById. obtain either builds a holder for a new row or returns the one stored in a
 * recycled row's tag.
 */
package com.elneto.esh.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewHolder容器
 */

public class ViewHolder {

    private final int position;
    private final Map<Integer, View> views;
    private final View itemView;

    private ViewHolder(ViewGroup parent, int layoutId, int position) {
        this.position = position;
        this.views = new HashMap<>();
        itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        // Storing the holder as the view's tag is what lets obtain find it again when the row
        // comes back as convertView.
        itemView.setTag(this);
    }

    public View getItemView() {
        return itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public static ViewHolder obtain(View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder(parent, layoutId, position);
        } else {
            // convertView must be a row made by this class. On reuse the layoutId is ignored, and
            // the stored position stays the one from first creation.
            return (ViewHolder) convertView.getTag();
        }
    }
}
