/*
 * Shows product rows with a name, a model line, a delete icon and an AddAndSubView count stepper.
 * Each bind normalises the item's count, stores it in the counts array, and reports the whole list
 * to the listener. Because of that, the listener fires on every redraw as well as on stepper
 * changes and deletes. The counts array is sized again on every notifyDataSetChanged so that it
 * matches the list.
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
import com.elneto.esh.domain.workorder.ProductNewBean;
import com.elneto.esh.view.AddAndSubView;

import java.text.DecimalFormat;
import java.util.List;

public class CreateProductSubtableAdapter extends BaseAdapter {
    private Context context;
    private List<ProductNewBean.ResultValueBean.Bean> items;
    private int[] counts;
    private boolean flag;
    /**
     * Formats to two decimal places.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    private AddBeijianListener listener;

    public CreateProductSubtableAdapter(Context context, List<ProductNewBean.ResultValueBean.Bean> items) {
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
        void onItemsChanged(List<ProductNewBean.ResultValueBean.Bean> list);
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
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

        // Example: a count of 0 or below becomes 1, and 4 stays 4. The normalised value is written
        // back to the item before the stepper shows it.
        int count = items.get(position).getCount();
        if (count <= 0) {
            count = 1;
        }
        items.get(position).setCount(count);
        // Both branches set the stepper, store the count and call the listener when one is set, so
        // flag does not change the outcome of a bind.
        if (flag) {
            addAndSubView.setNum(count);
            items.get(position).setCount(count);
            items.get(position).setCount(count);
            if (listener != null) {
                listener.onItemsChanged(items);
            }
        } else {
            addAndSubView.setNum(count);
            items.get(position).setCount(count);
            if (listener != null) {
                listener.onItemsChanged(items);
            }
        }
        // The length check skips an empty array. Indexing by position depends on counts having the
        // list's size, which notifyDataSetChanged keeps true.
        if (counts.length > 0) {
            counts[position] = count;
        }
        addAndSubView.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, int num) {
                // The stepper value goes into counts first and is then copied to the item, so the
                // array and the item hold the same count.
                counts[position] = num;
                items.get(position).setCount(counts[position]);
                if (listener != null) {
                    listener.onItemsChanged(items);
                }
            }

        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unchecks before removal; notifyDataSetChanged then resizes counts and the rows
                // bind again with the shifted positions.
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
        // Runs after the base notification and replaces counts with a zeroed array of the new list
        // size; the binds that follow fill it again.
        counts = new int[items.size()];
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setListener(AddBeijianListener listener) {
        this.listener = listener;
    }

}
