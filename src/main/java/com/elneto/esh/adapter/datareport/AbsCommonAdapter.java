/*
 * Binds rows of a ListView from an internal item list and leaves the filling of each row to
 * subclasses. Callers supply data through updateItems, which appends or replaces and then notifies
 * the list; clearItems empties it. getView gets a recycled or new holder from AbsViewHolder.obtain
 * for the layout id given at construction, then passes that holder and the row's item to the
 * subclass's bindView.
 */
package com.elneto.esh.adapter.datareport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:数据报表通用基类
 */
public abstract class AbsCommonAdapter<T> extends BaseAdapter {
    protected Context context;
    protected Context secondaryContext;
    protected List<T> items; //对象列表
    protected LayoutInflater inflater;
    /**
     * Layout that AbsViewHolder.obtain inflates for each row that has no recycled view.
     */
    protected final int layoutId;

    public AbsCommonAdapter(Context context, int layoutId, Context secondaryContext) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.secondaryContext = secondaryContext;
        // Starts empty, so getCount returns 0 until updateItems supplies data.
        items = new ArrayList<>();
    }

    public AbsCommonAdapter(Context context, int layoutId) {
        this(context, layoutId, null);
    }

    /**
     * @param list 需要更新的数据
     * @param flag 是否添加,true为添加,false为直接刷新
     */
    public void updateItems(List<T> list, boolean flag) {
        // With flag true the list is appended to; with false it is replaced, so updateItems(null,
        // false) leaves no rows.
        if (flag) {
            if (list != null) {
                items.addAll(list);
            }
        } else {
            items.clear();
            if (list != null) {
                items.addAll(list);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        // An out-of-range position, such as -1 or the list size, returns null instead of throwing,
        // and getView then hands that null to bindView.
        if (items == null || position < 0 || position > items.size() - 1) {
            return null;
        } else {
            return items.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AbsViewHolder holder = getViewHolder(position, convertView, parent);
        bindView(holder, getItem(position), position);
        return holder.getRootView();
    }

    public abstract void bindView(AbsViewHolder holder, T obj, int position);

    private AbsViewHolder getViewHolder(int position, View convertView, ViewGroup parent) {
        return AbsViewHolder.obtain(context, convertView, parent, layoutId, position);
    }

    /**
     * 清空所有的对象
     */
    public void clearItems(boolean flag) {
        // Nothing happens when flag is false or the list is already empty, so no needless
        // notifyDataSetChanged is sent.
        if (flag) {
            if (items != null && items.size() > 0) {
                items.clear();//清空数据
                notifyDataSetChanged();
            }
        }
    }
}
