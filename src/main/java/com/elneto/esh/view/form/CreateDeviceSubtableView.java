/*
 * Shows ProductInfo entries in the inherited list row, backed by one ArrayList that the adapter is
 * built on, that setBeans refills and that change reports are merged into. Every constructor ends
 * in the three-argument one, so init runs once, after the parent row exists. Each onListChanged
 * report from the adapter may be merged into the list, and the full list is then passed on to the
 * registered listener.
 */
package com.elneto.esh.view.form;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.CreateDeviceSubtableAdapter;
import com.elneto.esh.domain.application.product.product.ProductInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Form row that lists devices in the inherited list view and passes this view's own list to the
 * listener whenever the adapter reports a change.
 */
public class CreateDeviceSubtableView extends SelectItemView implements View.OnClickListener {
    private CreateDeviceSubtableAdapter adapter;
    /**
     * Not reassigned anywhere: setBeans empties and refills it in place, keeping the instance that
     * was given to the adapter in init.
     */
    private ArrayList<ProductInfo> beans = new ArrayList<>();
    public OnAccessoryNumChangeListener accessoryNumChangeListener;

    public CreateDeviceSubtableView(Context context) {
        this(context, null);
    }

    public CreateDeviceSubtableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CreateDeviceSubtableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setRightImage(R.mipmap.product_add_beijian_icon);
        setCreateItemStateVisible(View.INVISIBLE);
        adapter = new CreateDeviceSubtableAdapter(context, beans);
        listView.setAdapter(adapter);
        adapter.setListener(new CreateDeviceSubtableAdapter.AddBeijianListener() {
            @Override
            public void onListChanged(List<ProductInfo> list) {
                // Merges only a non-empty report that has at least one entry missing here
                // (equals-based). The listener is notified whether or not anything was added.
                if (list.size() > 0 && !beans.containsAll(list)) {
                    beans.addAll(list);
                }
                if (accessoryNumChangeListener != null) {
                    // The listener gets this view's live list, not a copy.
                    accessoryNumChangeListener.onAccessoryNumChanged(beans);
                }
            }
        });
    }

    public void setOnAccessoryNumChangeListener(OnAccessoryNumChangeListener accessoryNumChangeListener) {
        this.accessoryNumChangeListener = accessoryNumChangeListener;
    }

    public interface OnAccessoryNumChangeListener {
        void onAccessoryNumChanged(List<ProductInfo> beans);
    }

    public void setBeans(List<ProductInfo> beans) {
        this.beans.clear();
        // Null leaves the list cleared.
        if (beans != null) {
            this.beans.addAll(beans);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setData(List<ProductInfo> beans) {
        setBeans(beans);
    }
}
