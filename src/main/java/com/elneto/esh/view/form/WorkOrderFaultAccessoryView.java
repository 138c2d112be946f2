/*
 * Turns the select row into an accessory list: the right image becomes an add icon, the
 * selected-value text is hidden but keeps its space, and the embedded list shows accessoryItems
 * through a CreateOrderSubtableAdapter. Changes reported by the adapter are merged into
 * accessoryItems and passed on to OnAccessoryNumChangeListener. setAccessoryItems replaces the
 * list contents and refreshes the adapter.
 */
package com.elneto.esh.view.form;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.elneto.esh.adapter.common.CreateOrderSubtableAdapter;
import com.elneto.esh.domain.common.AccessoryItemDetail;

import com.elneto.esh.R;
import java.util.ArrayList;
import java.util.List;

public class WorkOrderFaultAccessoryView extends SelectItemViewNew implements View.OnClickListener {
    private CreateOrderSubtableAdapter adapter;
    private boolean edited;
    public OnAccessoryNumChangeListener accessoryNumChangeListener;
    /**
     * Field initializers run after the superclass constructor but before initViews2, so this list
     * exists when the adapter is built.
     */
    private ArrayList<AccessoryItemDetail> accessoryItems = new ArrayList<>();

    public interface OnAccessoryNumChangeListener {
        void onAccessoryNumChanged(List<AccessoryItemDetail> list);
    }

    public WorkOrderFaultAccessoryView(Context context) {
        this(context, null);
    }

    public WorkOrderFaultAccessoryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorkOrderFaultAccessoryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The superclass constructor has already inflated the row, so listView and the right image
        // exist here.
        initViews2(context);
    }


    private void initViews2(final Context context) {
        setRightImage(R.mipmap.add_img);
        // INVISIBLE keeps the text's space in the row, unlike GONE.
        setCreateItemStateVisible(View.INVISIBLE);
        adapter = new CreateOrderSubtableAdapter(context, accessoryItems);
        listView.setAdapter(adapter);

        adapter.setListener(new CreateOrderSubtableAdapter.AddBeijianListener() {
            @Override
            public void onListChanged(List<AccessoryItemDetail> list) {
                // A non-empty list is appended only when not all of it is present: [a] plus [b]
                // gives [a, b], while [a] plus [a] stays [a]. An empty list still notifies.
                if (list.size() > 0) {//不为空更新表单数据
                    if (!accessoryItems.containsAll(list)) {
                        accessoryItems.addAll(list);
                    }
                }

                if (accessoryNumChangeListener != null) {
                    // The listener receives accessoryItems itself, not a copy.
                    accessoryNumChangeListener.onAccessoryNumChanged(accessoryItems);
                }
            }
        });
    }

    public void setEdited(boolean edited) {
        this.edited = edited;
    }


    public void setOnAccessoryNumChangeListener(OnAccessoryNumChangeListener onAccessoryNumChangeListener) {
        this.accessoryNumChangeListener = onAccessoryNumChangeListener;
    }


    /**
     * Clears and refills in place, keeping the list object the adapter was built with; null leaves
     * it empty.
     */
    public void setAccessoryItems(List<AccessoryItemDetail> data) {
        accessoryItems.clear();
        if (data != null) {
            accessoryItems.addAll(data);
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
