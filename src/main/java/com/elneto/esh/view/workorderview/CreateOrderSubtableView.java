/*
 * A SelectItemView that lists AccessoryItemDetail rows through a CreateOrderSubtableAdapter built
 * over this view's items list. setItems refills that same list in place and notifies the adapter.
 * Adapter callbacks append every reported row when at least one is missing: for example, [A] plus
 * [A,B] gives [A,A,B]. The full list is then forwarded to numChangeListener.
 */
package com.elneto.esh.view.workorderview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.elneto.esh.R;
import com.elneto.esh.adapter.CreateOrderSubtableAdapter;
import com.elneto.esh.domain.AccessoryItemDetail;

import java.util.ArrayList;
import java.util.List;

public class CreateOrderSubtableView extends SelectItemView implements View.OnClickListener {

    private CreateOrderSubtableAdapter adapter;
    /**
     * Only stored; nothing in this class reads it or passes it to the adapter.
     */
    private boolean edited;
    public CreateOrderSubtableView.OnAccessoryNumChangeListener numChangeListener;
    private ArrayList<AccessoryItemDetail> items = new ArrayList<>();

    public CreateOrderSubtableView(Context context) {
        this(context, null);
    }

    public CreateOrderSubtableView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initListAdapter(Context context) {
        setRightImage(R.drawable.bianji);
        setCreateItemStateVisible(View.INVISIBLE);

        adapter = new CreateOrderSubtableAdapter(context, items);
        listView.setAdapter(adapter);
        adapter.setListener(new CreateOrderSubtableAdapter.AddBeijianListener() {
            @Override
            public void onItemsChanged(List<AccessoryItemDetail> items) {
                // Nothing is appended when every reported row is already present or the report is
                // empty.
                if (items.size() > 0 && !CreateOrderSubtableView.this.items.containsAll(items)) {
                    CreateOrderSubtableView.this.items.addAll(items);
                }
                // Fires on every callback with the whole list.
                if (numChangeListener != null) {
                    numChangeListener.onItemsChanged(CreateOrderSubtableView.this.items);
                }
            }
        });
    }

    public void setEdited(boolean edited) {
        this.edited = edited;
    }

    public void setOnAccessoryNumChangeListener(CreateOrderSubtableView.OnAccessoryNumChangeListener listener) {
        this.numChangeListener = listener;
    }

    public interface OnAccessoryNumChangeListener {
        void onItemsChanged(List<AccessoryItemDetail> items);
    }

    public CreateOrderSubtableView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initListAdapter(context);
    }

    public void setItems(List<AccessoryItemDetail> items) {
        // Clearing first means a null argument leaves the list empty, and the list object is kept.
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }

        // The adapter is refreshed even when the new list is empty.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

}
