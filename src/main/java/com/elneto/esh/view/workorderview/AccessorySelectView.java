/*
 * A SelectItemView that shows accessory items through a RecepitAccessoryAdapter built over this
 * view's items list. setItems replaces that list's contents in place, keeping the same object the
 * adapter was given, and then notifies the adapter. When the adapter reports items, the missing
 * ones are merged in and the whole list is forwarded to numChangeListener. Both edited and
 * allChecked are read when the adapter is built during construction.
 */
package com.elneto.esh.view.workorderview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.elneto.esh.R;
import com.elneto.esh.adapter.RecepitAccessoryAdapter;
import com.elneto.esh.domain.AccessoryItemDetail;

import java.util.ArrayList;
import java.util.List;

public class AccessorySelectView extends SelectItemView implements View.OnClickListener {

    /**
     * This is false when the adapter is built; setItems later keeps it equal to the recycle mode
     * it sets.
     */
    private boolean allChecked = false;
    private RecepitAccessoryAdapter adapter;
    /**
     * initListAdapter runs from the constructor while this is still false. setEdited afterwards
     * only stores the value.
     */
    private boolean edited;
    public AccessorySelectView.OnAccessoryNumChangeListener numChangeListener;
    private ArrayList<AccessoryItemDetail> items = new ArrayList<>();

    public AccessorySelectView(Context context) {
        this(context, null);
    }

    public AccessorySelectView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initListAdapter(Context context) {
        setRightImage(R.drawable.bianji);
        setCreateItemStateVisible(View.INVISIBLE);

        // The adapter is handed the same list that setItems and the merge callback change.
        adapter = new RecepitAccessoryAdapter(context, items,allChecked);
        adapter.setFillDefault(edited);
        adapter.setRecycleMode(allChecked);
        listView.setAdapter(adapter);

        adapter.setListener(new RecepitAccessoryAdapter.AddBeijianListener() {
            @Override
            public void onItemsChanged(List<AccessoryItemDetail> items) {
                // Only incoming items that are missing are added. For example, [A,B] plus [B,C]
                // gives [A,B,C], and [A] plus [A] stays
                // [A].
                if (items.size() > 0 && !AccessorySelectView.this.items.containsAll(items)) {
                    for (AccessoryItemDetail item : items) {
                        if (!AccessorySelectView.this.items.contains(item)) {
                            AccessorySelectView.this.items.add(item);
                        }
                    }
                }
                // The listener gets the whole merged list on every callback, even when nothing new
                // was added.
                if (numChangeListener != null) {
                    numChangeListener.onItemsChanged(AccessorySelectView.this.items);
                }
            }
        });
    }

    public void setEdited(boolean edited) {
        this.edited = edited;
    }

    public void setOnAccessoryNumChangeListener(AccessorySelectView.OnAccessoryNumChangeListener listener) {
        this.numChangeListener = listener;
    }

    public interface OnAccessoryNumChangeListener {
        void onItemsChanged(List<AccessoryItemDetail> items);
    }

    /**
     * The other constructors chain here, so the adapter is set up once for every way of creating
     * the view.
     */
    public AccessorySelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initListAdapter(context);
    }

    public void setItems(ArrayList<AccessoryItemDetail> items ,boolean recycle) {
        // A null or empty argument leaves the current items and recycle mode unchanged, but the
        // adapter is still refreshed below.
        if (items != null && items.size() > 0) {
            this.items.clear();
            this.items.addAll(items);
            adapter.setRecycleMode(recycle);
            this.allChecked = recycle;
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
