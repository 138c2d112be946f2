/*
 * Edits the list of accessory items on a logistics form. Each row shows name, model and spec, a
 * quantity stepper and a remove icon. The adapter works on the very list passed to setItems: it
 * writes counts into the items, removes entries from it, and after each change passes that same
 * list to the AddBeijianListener. Binding a row also raises its count to at least 1 and notifies
 * the listener, so the listener fires on every bind as well as on user edits.
 */
package com.elneto.esh.adapter.workorder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.view.form.AddAndSubView;

import java.util.List;

public class LogisticsAccessoryAdapter extends BaseAdapter {
    private Context context;
    /**
     * Caller's list, held by reference; getCount treats null as an empty list.
     */
    private List<AccessoryItemDetail> items;
    /**
     * Scratch value overwritten by each getView call; it keeps no per-row state between calls.
     */
    private int quantity;

    private AddBeijianListener listener;


    public LogisticsAccessoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        // A new row is inflated on every call and the passed-in view is ignored, so each row view
        // gets exactly one stepper added to its own add_layout.
        View convertView = mInflater.inflate(R.layout.item_accessory, viewGroup, false);

        ImageView file = convertView.findViewById(R.id.file);
        LinearLayout add_layout = convertView.findViewById(R.id.add_layout);
        TextView item_listAdapter_name_tv = convertView.findViewById(R.id.item_listAdapter_name_tv);
        TextView type = convertView.findViewById(R.id.type);
        TextView spec = convertView.findViewById(R.id.spec);
        RelativeLayout logistics_new_add_rl = convertView.findViewById(R.id.logistics_new_add_rl);
        // Only the last row gets the shape_single_white background and a visible line. With 3
        // items, position 2 does, while positions 0 and 1 get plain white and a hidden line.
        if (position == items.size() - 1) {
            logistics_new_add_rl.setBackgroundResource(R.drawable.shape_single_white);
        } else {
            logistics_new_add_rl.setBackgroundResource(R.color.white_color);
        }
        View line = convertView.findViewById(R.id.line);
        if (position != items.size() - 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }

        item_listAdapter_name_tv.setText(items.get(position).getName());
        type.setText("型号: " + items.get(position).getType());

        spec.setVisibility(View.VISIBLE);
        spec.setText("规格: " + items.get(position).getSpec());

        quantity = items.get(position).getCount();
        AddAndSubView addAndSubView = new AddAndSubView(context, 1, 0);
        add_layout.addView(addAndSubView);
        addAndSubView.setMinnum(1);
        // A stored count of 0 or less is shown as 1 and written back, which matches the stepper's
        // minimum of 1.
        if (quantity <= 0)
            quantity = 1;
        addAndSubView.setNum(quantity);
        items.get(position).setCount(quantity);
        // This runs while binding, so the listener sees a raised count before the user does
        // anything.
        if (listener != null) listener.onItemsChanged(items);
        addAndSubView.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, int num) {
                // Stepper changes are written straight into the shared item, so the list the
                // listener receives carries the new count.
                items.get(position).setCount(num);
                if (listener != null) listener.onItemsChanged(items);
            }
        });
        file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is unchecked before it is removed, so the object leaves the list with
                // its checked flag cleared.
                items.get(position).setChecked(false);
                // Removing at the bound position shifts the later items down; notifyDataSetChanged
                // rebinds the rows so each captured position is current again.
                items.remove(position);
                LogisticsAccessoryAdapter.this.notifyDataSetChanged();
                if (listener != null) listener.onItemsChanged(items);
            }
        });
        return convertView;
    }

    public interface AddBeijianListener {
        void onItemsChanged(List<AccessoryItemDetail> items);
    }

    public void setListener(AddBeijianListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the reference rather than a copy, so counts and removals here change the caller's
     * list.
     */
    public void setItems(List<AccessoryItemDetail> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
