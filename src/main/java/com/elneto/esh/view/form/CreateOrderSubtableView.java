/*
 * Shows AccessoryItemDetail entries in the inherited list row, backed by one ArrayList that the
 * adapter is built on, that setBeans refills and that change reports are merged into. The
 * constructors chain to the three-argument one, so init runs exactly once, after the parent row is
 * set up. On each onListChanged report from the adapter, entries may be merged into the list, and
 * the complete list is then given to the registered listener.
 */
package com.elneto.esh.view.form;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.CreateOrderSubtableAdapter;
import com.elneto.esh.domain.common.AccessoryItemDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Form row that lists accessories in the inherited list view and passes this view's own list to the
 * listener whenever the adapter reports a change.
 */
public class CreateOrderSubtableView extends SelectItemView implements View.OnClickListener {
    private CreateOrderSubtableAdapter adapter;
    /**
     * Only ever cleared and refilled in place by setBeans, never replaced, so it remains the
     * instance handed to the adapter in init.
     */
    private ArrayList<AccessoryItemDetail> beans = new ArrayList<>();
    public OnAccessoryNumChangeListener accessoryNumChangeListener;

    public CreateOrderSubtableView(Context context) {
        this(context, null);
    }

    public CreateOrderSubtableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CreateOrderSubtableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setRightImage(R.mipmap.product_add_beijian_icon);
        setCreateItemStateVisible(View.INVISIBLE);
        adapter = new CreateOrderSubtableAdapter(context, beans);
        listView.setAdapter(adapter);
        adapter.setListener(new CreateOrderSubtableAdapter.AddBeijianListener() {
            @Override
            public void onListChanged(List<AccessoryItemDetail> list) {
                // A report is appended only when it is non-empty and contains at least one entry
                // not already present (by equals). The listener is still called when nothing is
                // added.
                if (list.size() > 0 && !beans.containsAll(list)) {
                    beans.addAll(list);
                }
                if (accessoryNumChangeListener != null) {
                    // Hands over this view's own list rather than a copy.
                    accessoryNumChangeListener.onAccessoryNumChanged(beans);
                }
            }
        });
    }

    public void setOnAccessoryNumChangeListener(OnAccessoryNumChangeListener accessoryNumChangeListener) {
        this.accessoryNumChangeListener = accessoryNumChangeListener;
    }

    public interface OnAccessoryNumChangeListener {
        void onAccessoryNumChanged(List<AccessoryItemDetail> beans);
    }

    public void setBeans(List<AccessoryItemDetail> beans) {
        this.beans.clear();
        // Passing null empties the list.
        if (beans != null) {
            this.beans.addAll(beans);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setData(List<AccessoryItemDetail> beans) {
        setBeans(beans);
    }
}
