/*
 * Base list adapter that keeps a caller-supplied list, its context and an inflater built from that
 * context. Subclasses only need to write getView, and they read these protected fields directly.
 * After clear() nulls the list, getCount and getItem can no longer be used, so clear() belongs at
 * the end of the adapter's life.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * 自定义的适配器抽象类
 */
public abstract class CustomGenericAdapter<T> extends BaseAdapter {
    protected ArrayList<T> items;
    protected Context context;
    protected LayoutInflater inflater;
    /**
     * Zero until setItemWidth is called; subclasses apply it as a pixel size to each item.
     */
    protected int itemWidth;


    public CustomGenericAdapter(Context context, ArrayList<T> items) {
        this.items = items;
        this.context = context;
        // Built once here, so it stays bound to the original context even after clear() nulls the
        // field.
        inflater = LayoutInflater.from(this.context);
    }

    /**
     * 动态设置item的宽度
     */
    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an item's id changes whenever items before it are
        // added or removed.
        return i;
    }

    /**
     * 释放数据和上下文的引用
     */
    public void clear() {
        items = null;
        context = null;
    }
}
