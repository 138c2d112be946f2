/*
 * A SelectItemView that lists ProductInfo rows through a CreateDeviceSubtableAdapter built over
 * this view's items list. setItems clears and refills that same list, then notifies the adapter.
 * Adapter callbacks append every reported row when at least one is missing: for example, [A] plus
 * [A,B] gives [A,A,B]. The full list then goes to numChangeListener.
 */
package com.elneto.esh.view.workorderview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.elneto.esh.R;
import com.elneto.esh.adapter.CreateDeviceSubtableAdapter;
import com.elneto.esh.domain.application.product.product.ProductInfo;

import java.util.ArrayList;
import java.util.List;

public class CreateDeviceSubtableView extends SelectItemView implements View.OnClickListener {

    private CreateDeviceSubtableAdapter adapter;
    private boolean edited;
    public CreateDeviceSubtableView.OnAccessoryNumChangeListener numChangeListener;
    private ArrayList<ProductInfo> items = new ArrayList<>();

    public CreateDeviceSubtableView(Context context) {
        this(context, null);
    }

    public CreateDeviceSubtableView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initListAdapter(Context context) {
        setRightImage(R.drawable.bianji);
        setCreateItemStateVisible(View.INVISIBLE);

        adapter = new CreateDeviceSubtableAdapter(context, items);
        // Runs from the constructor, so edited is still false here; setEdited later only updates
        // the field.
        adapter.setFlag(edited);
        listView.setAdapter(adapter);
        adapter.setListener(new CreateDeviceSubtableAdapter.AddBeijianListener() {
            @Override
            public void onItemsChanged(List<ProductInfo> items) {
                if (items.size() > 0 && !CreateDeviceSubtableView.this.items.containsAll(items)) {
                    CreateDeviceSubtableView.this.items.addAll(items);
                }
                // Called with the whole list on every callback, whether or not anything was
                // appended.
                if (numChangeListener != null) {
                    numChangeListener.onItemsChanged(CreateDeviceSubtableView.this.items);
                }
            }
        });
    }

    public void setEdited(boolean edited) {
        this.edited = edited;
    }

    public void setOnAccessoryNumChangeListener(CreateDeviceSubtableView.OnAccessoryNumChangeListener listener) {
        this.numChangeListener = listener;
    }

    public interface OnAccessoryNumChangeListener {
        void onItemsChanged(List<ProductInfo> items);
    }

    public CreateDeviceSubtableView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initListAdapter(context);
    }

    public void setItems(List<ProductInfo> items) {
        // Clearing first makes a null argument leave an empty list; the list object itself is
        // kept.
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
