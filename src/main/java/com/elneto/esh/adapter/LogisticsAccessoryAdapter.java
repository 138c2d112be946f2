/*
 * Edits a list of accessory items, each row showing a name, a model and a quantity stepper, plus a
 * delete icon. Every bind, quantity change and delete writes into the items and reports the whole
 * list through AddBeijianListener. The list comes from setItems, and getCount treats null as
 * empty. Rows are inflated fresh on every getView, so each bind builds a new stepper.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.AccessoryItemDetail;
import com.elneto.esh.view.AddAndSubView;

import java.util.List;

/**
 * 物流配件适配器
 */

public class LogisticsAccessoryAdapter extends BaseAdapter {
    private Context context;
    private List<AccessoryItemDetail> items;
    private AddBeijianListener listener;
    /**
     * Scratch value for the row being bound, shared across all binds.
     */
    private int count;
    public LogisticsAccessoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.logistics_accessory_item, parent, false);
        ImageView addDeleteIcon = (ImageView) inflate.findViewById(R.id.add_delete_icon);
        LinearLayout llNumberSelect = (LinearLayout) inflate.findViewById(R.id.ll_number_select);
        TextView tvAddName = (TextView) inflate.findViewById(R.id.tv_add_name);
        TextView tvAddType = (TextView) inflate.findViewById(R.id.tv_add_type);
        View viewLastLine = inflate.findViewById(R.id.view_last_line);

        // Only the last row shows the bottom divider.
        if (position != items.size() - 1) {
            viewLastLine.setVisibility(View.GONE);
        } else {
            viewLastLine.setVisibility(View.VISIBLE);
        }
        //名字
        tvAddName.setText(items.get(position).getName());
        //型号
        tvAddType.setText("型号: " + items.get(position).getType());
        count = items.get(position).getCount();

        AddAndSubView addAndSubView = new AddAndSubView(context, 1, 0);
        llNumberSelect.addView(addAndSubView);
        addAndSubView.setMinnum(1);
        // A count of zero or less is raised to 1, so an item with count 0 shows and stores 1.
        if (count<=0){
            count=1;
        }
        addAndSubView.setNum(count);
        items.get(position).setCount(count);
        // The listener is also notified during plain binds, so it sees counts already normalised
        // to at least 1.
        if (listener != null) {
            listener.onItemsChanged(items);
        }
        addAndSubView.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, int num) {
                // Position is captured at bind time; after a delete, the data-set change triggers
                // a redraw, which rebinds rows to their new positions.
                items.get(position).setCount(num);
            if (listener != null) {
                listener.onItemsChanged(items);
            }
            }
        });
        addDeleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checked flag is cleared before removal, so any other holder of the same
                // object sees it as unselected.
                items.get(position).setChecked(false);
                items.remove(position);
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onItemsChanged(items);
                }
            }
        });
        return inflate;
    }

    public void setListener(AddBeijianListener listener) {
        this.listener = listener;
    }

    public interface AddBeijianListener{
        void onItemsChanged(List<AccessoryItemDetail> backupList);
    }

    public void setItems(List<AccessoryItemDetail> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
