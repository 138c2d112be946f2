/*
 * Wraps one inflated row layout and stores itself as the root view's tag, so a recycled
 * convertView leads back to its holder. findView looks up each child id once and caches it in a
 * SparseArray for later binds.
 */
package com.elneto.esh.adapter.datareport;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class AbsViewHolder {
    private final SparseArray<View> views;
    private View rootView;
    private int position;

    private AbsViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.position = position;
        this.views = new SparseArray();
        this.rootView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag is what lets obtain return this holder when the same root comes back as a
        // convertView.
        this.rootView.setTag(this);
    }

    public static AbsViewHolder obtain(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            synchronized (AbsViewHolder.class) {
                if (convertView == null) {
                    return new AbsViewHolder(context, parent, layoutId, position);
                }
            }
        }
        // A non-null convertView must have been inflated by this class, or its tag is not an
        // AbsViewHolder and the cast throws.
        return (AbsViewHolder) convertView.getTag();
    }

    public View getRootView() {
        return rootView;
    }

    public <T extends View> T findView(int viewId) {
        return findView(viewId, null);
    }

    public <T extends View> T findView(int viewId, ViewGroup.LayoutParams params) {
        View view = this.views.get(viewId);
        if (view == null) {
            view = this.rootView.findViewById(viewId);
            // Layout params apply only on the first lookup of an id; later calls return the cached
            // view and ignore params.
            if (params != null) {
                view.setLayoutParams(params);
            }
            this.views.put(viewId, view);
        }
        return (T) view;
    }
}
