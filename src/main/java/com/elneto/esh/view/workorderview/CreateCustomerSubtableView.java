/*
 * A SelectItemView that lists CustomerProject rows through a CreateCustomerSubtableAdapter built
 * over this view's items list. setItems replaces the list's contents in place and notifies the
 * adapter. Adapter callbacks append the reported rows when at least one is missing: for example,
 * [A] plus [A,B] gives [A,A,B]. The full list then goes to numChangeListener.
 */
package com.elneto.esh.view.workorderview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.elneto.esh.R;
import com.elneto.esh.adapter.CreateCustomerSubtableAdapter;
import com.elneto.esh.domain.workorder.CustomerProject;

import java.util.ArrayList;
import java.util.List;

public class CreateCustomerSubtableView extends SelectItemView implements View.OnClickListener {

    private CreateCustomerSubtableAdapter adapter;
    private boolean edited;
    public CreateCustomerSubtableView.OnAccessoryNumChangeListener numChangeListener;
    private ArrayList<CustomerProject> items = new ArrayList<>();

    public CreateCustomerSubtableView(Context context) {
        this(context, null);
    }

    public CreateCustomerSubtableView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initListAdapter(Context context) {
        setRightImage(R.drawable.bianji);
        setCreateItemStateVisible(View.INVISIBLE);

        adapter = new CreateCustomerSubtableAdapter(context, items);
        // Runs during construction, so the flag passed is false; setEdited later only stores the
        // field.
        adapter.setFlag(edited);
        listView.setAdapter(adapter);
        adapter.setListener(new CreateCustomerSubtableAdapter.AddBeijianListener() {
            @Override
            public void onItemsChanged(List<CustomerProject> items) {
                if (items.size() > 0 && !CreateCustomerSubtableView.this.items.containsAll(items)) {
                    CreateCustomerSubtableView.this.items.addAll(items);
                }
                // Fires on every callback with the whole list, whether or not rows were appended.
                if (numChangeListener != null) {
                    numChangeListener.onItemsChanged(CreateCustomerSubtableView.this.items);
                }
            }
        });
    }

    public void setEdited(boolean edited) {
        this.edited = edited;
    }

    public void setOnAccessoryNumChangeListener(CreateCustomerSubtableView.OnAccessoryNumChangeListener listener) {
        this.numChangeListener = listener;
    }

    public interface OnAccessoryNumChangeListener {
        void onItemsChanged(List<CustomerProject> items);
    }

    public CreateCustomerSubtableView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initListAdapter(context);
    }

    public void setItems(List<CustomerProject> items) {
        // Clearing first means a null argument empties the list; it keeps the same list object
        // rather than creating a new one.
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }

        // Refreshes the adapter even when the new list is empty.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

}
