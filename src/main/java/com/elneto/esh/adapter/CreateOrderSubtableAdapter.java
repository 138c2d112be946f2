/*
 * Shows order accessory rows, each with a name, a model line, a delete icon and an AddAndSubView
 * count stepper. Each bind normalises the item's count and writes it into several fields of the
 * item, and changes on the stepper write the new count back. Deleting removes the item from the
 * list shared with the caller. Both the stepper and delete report the current list to an optional
 * listener.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.AccessoryItemDetail;
import com.elneto.esh.view.AddAndSubView;

import java.util.List;

public class CreateOrderSubtableAdapter extends BaseAdapter {
    private Context context;
    private List<AccessoryItemDetail> items;
    private AddBeijianListener listener;

    public CreateOrderSubtableAdapter(Context context, List<AccessoryItemDetail> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public interface AddBeijianListener {
        void onItemsChanged(List<AccessoryItemDetail> list);
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A new view is inflated on each call, so the stepper listener and delete handler below
        // always belong to this position.
        View v = LayoutInflater.from(context).inflate(R.layout.lv_create_order_item, viewGroup, false);
        ImageView delete = v.findViewById(R.id.iv_delete);
        TextView contract = v.findViewById(R.id.tv_contract);
        TextView tvMoDel =  v.findViewById(R.id.tv_model);//型号
        View below = v.findViewById(R.id.view_below);
        if (position != items.size() - 1) {
            below.setVisibility(View.GONE);
        } else {
            below.setVisibility(View.VISIBLE);
        }
        AddAndSubView addAndSubView = (AddAndSubView) v.findViewById(R.id.addAndSubView_counts);
        contract.setText(items.get(position).getName());
        tvMoDel.setText("型号: " + items.get(position).getType());

        // Example: a count of 0 or -2 becomes 1, and a count of 3 stays 3. Because the value is
        // written to defaultCount, employNumber and count on every bind, redrawing a row sets all
        // three to its current count.
        int count = items.get(position).getCount();
        if (count <= 0) {
            count = 1;
        }
        items.get(position).setDefaultCount(count);
        addAndSubView.setNum(count);
        items.get(position).setEmployNumber(count);
        items.get(position).setCount(count);
        // Only count changes here; defaultCount and employNumber take the new value the next time
        // the row binds.
        addAndSubView.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, int num) {
                items.get(position).setCount(num);
                if (listener != null) {
                    listener.onItemsChanged(items);
                }
            }

        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unchecks before removal so that holders of the object see it as deselected.
                // After notifyDataSetChanged the rows bind again with the shifted positions.
                items.get(position).setChecked(false);
                items.remove(position);
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onItemsChanged(items);
                }
            }
        });
        return v;
    }

    /**
     * Only calls the base implementation.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    public void setListener(AddBeijianListener listener) {
        this.listener = listener;
    }

}
