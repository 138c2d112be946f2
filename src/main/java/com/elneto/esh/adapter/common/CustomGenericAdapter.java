/*
 * Serves as the base for the image-picker grid adapters. It holds the context, an inflater built
 * from that context, the item list and a shared thumbnail size. It answers count, item and id from
 * the list, and subclasses supply getView.
 */
package com.elneto.esh.adapter.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * 通用适配器
 */
public abstract class CustomGenericAdapter<T> extends BaseAdapter {
    protected Context context;
    protected LayoutInflater inflater;
    protected ArrayList<T> items;
    /**
     * Side length in pixels that subclasses apply to thumbnails; 0 until setImageSize is called.
     */
    protected int imageSize;

    public CustomGenericAdapter(Context context, ArrayList<T> items) {
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    public void setImageSize(int imageSize) {
        this.imageSize = imageSize;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public T getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is simply the position.
        return position;
    }

    /**
     * Drops the list and context references; after this, getCount and getItem throw
     * NullPointerException, so call it only once the adapter is no longer used.
     */
    public void release() {
        this.items = null;
        this.context = null;
    }
}
