/*
 * Shows customer project rows, each with a name and a delete icon. Tapping delete unchecks the
 * item and removes it from the list shared with the caller, redraws the rows, and reports the
 * shorter list to an optional listener. Rows are built new on each call, and only the last row
 * shows the view_below element.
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
import com.elneto.esh.domain.workorder.CustomerProject;

import java.text.DecimalFormat;
import java.util.List;

public class CreateCustomerSubtableAdapter extends BaseAdapter {
    private Context context;
    private List<CustomerProject> items;
    /**
     * Replaced by a zeroed array of the current list size at construction and on every
     * notifyDataSetChanged.
     */
    private int[] counts;
    private boolean flag;
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * Optional; every callback checks it for null before calling it.
     */
    private AddBeijianListener listener;

    public CreateCustomerSubtableAdapter(Context context, List<CustomerProject> items) {
        this.context = context;
        this.items = items;
        counts = new int[items.size()];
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
        void onItemsChanged(List<CustomerProject> list);
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // The recycled view parameter is ignored, so each row is inflated new.
        View v = LayoutInflater.from(context).inflate(R.layout.lv_contarct_item, viewGroup, false);
        ImageView delete = v.findViewById(R.id.iv_delete);
        TextView contract = v.findViewById(R.id.tv_contract);
        TextView customer = v.findViewById(R.id.tv_model);
        View below = v.findViewById(R.id.view_below);
        // Example: with 3 items, rows 0 and 1 hide view_below and row 2 shows it.
        if (position != items.size() - 1) {
            below.setVisibility(View.GONE);
        } else {
            below.setVisibility(View.VISIBLE);
        }
        contract.setText(items.get(position).getProjectName());
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is unchecked before it is removed, so a caller that still holds the
                // object sees it as deselected. The position was captured at bind time;
                // notifyDataSetChanged makes the rows bind again, so new handlers capture the
                // shifted positions.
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

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        counts = new int[items.size()];
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setListener(AddBeijianListener listener) {
        this.listener = listener;
    }

}
