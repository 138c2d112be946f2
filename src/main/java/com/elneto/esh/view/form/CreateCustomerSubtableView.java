/*
 * Shows CustomerProject entries in the inherited list row, backed by one ArrayList that the
 * adapter is built on, that setBeans refills and that change reports are merged into. All three
 * constructors funnel into the three-argument one, so init runs once, after the parent row has
 * been built. When the adapter calls onListChanged, the reported entries may be merged in, and the
 * whole list is then handed to the registered listener.
 */
package com.elneto.esh.view.form;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.CreateCustomerSubtableAdapter;
import com.elneto.esh.domain.workorder.CustomerProject;

import java.util.ArrayList;
import java.util.List;

/**
 * Form row that lists customers in the inherited list view and passes this view's own list to the
 * listener whenever the adapter reports a change.
 */
public class CreateCustomerSubtableView extends SelectItemView implements View.OnClickListener {
    private CreateCustomerSubtableAdapter adapter;
    /**
     * Never reassigned: setBeans clears and refills it in place, so it stays the same instance
     * passed to the adapter in init.
     */
    private ArrayList<CustomerProject> beans = new ArrayList<>();
    public OnAccessoryNumChangeListener accessoryNumChangeListener;

    public CreateCustomerSubtableView(Context context) {
        this(context, null);
    }

    public CreateCustomerSubtableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CreateCustomerSubtableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setRightImage(R.mipmap.product_add_beijian_icon);
        setCreateItemStateVisible(View.INVISIBLE);
        adapter = new CreateCustomerSubtableAdapter(context, beans);
        listView.setAdapter(adapter);
        adapter.setListener(new CreateCustomerSubtableAdapter.AddBeijianListener() {
            @Override
            public void onListChanged(List<CustomerProject> list) {
                // Adds the reported entries only if the reported list is non-empty and at least
                // one entry is not yet contained (compared by equals). The listener below is
                // called either way.
                if (list.size() > 0 && !beans.containsAll(list)) {
                    beans.addAll(list);
                }
                if (accessoryNumChangeListener != null) {
                    // Receives this view's own list, not a copy.
                    accessoryNumChangeListener.onAccessoryNumChanged(beans);
                }
            }
        });
    }

    public void setOnAccessoryNumChangeListener(OnAccessoryNumChangeListener accessoryNumChangeListener) {
        this.accessoryNumChangeListener = accessoryNumChangeListener;
    }

    public interface OnAccessoryNumChangeListener {
        void onAccessoryNumChanged(List<CustomerProject> beans);
    }

    public void setBeans(List<CustomerProject> beans) {
        this.beans.clear();
        // A null argument just leaves the list empty.
        if (beans != null) {
            this.beans.addAll(beans);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setData(List<CustomerProject> beans) {
        setBeans(beans);
    }
}
