/*
 * Shows product rows with name and type labels, a quantity stepper and a delete icon, and edits
 * the caller's product list in place. Binding a row raises its count to at least 1, mirrors it
 * into the counts array and reports the full list to the listener. The listener therefore fires
 * once for each row bound, as well as on every stepper change and deletion. The counts array is
 * indexed by position and is recreated, all zeros, each time notifyDataSetChanged runs.
 */
package com.elneto.esh.adapter.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.workorder.ProductNewBean;
import com.elneto.esh.view.form.AddAndSubView;

import java.util.List;

public class CreateProductSubtableAdapter extends BaseAdapter {

    private Context context;
    private List<ProductNewBean.ResultValueBean.Bean> items;
    /**
     * Per-position copy of the displayed counts, sized to the list at construction and again on
     * each refresh.
     */
    private int[] counts;
    /**
     * Set through setEditable; false until then.
     */
    private boolean editAble;
    private AddBeijianListener listener;

    public CreateProductSubtableAdapter(Context context, List<ProductNewBean.ResultValueBean.Bean> list) {
        this.context = context;
        this.items = list;
        // The list must be non-null, and its size is read here.
        counts = new int[items.size()];
    }

    @Override
    public int getCount() {
        return items.size();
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
        // A new row is inflated on every call; convertView is not reused.
        View view = LayoutInflater.from(context).inflate(R.layout.item_create_product, parent, false);
        ImageView imageDelete = view.findViewById(R.id.iv_delete_product);
        TextView tvBeijianName = view.findViewById(R.id.tv_beijian_name);
        TextView tvType = view.findViewById(R.id.tv_type);
        RelativeLayout rl_beijian = view.findViewById(R.id.rl_beijian);
        // The white background goes only to the last row; the others get the transparent drawable.
        if (position == items.size() - 1) {
            rl_beijian.setBackgroundResource(R.color.white);
        } else {
            rl_beijian.setBackgroundResource(R.drawable.transparent_bg);
        }
        View viewLine = view.findViewById(R.id.view_line);
        // The divider line is visible only under the last row.
        if (position != getCount() - 1) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }
        AddAndSubView addAndSubView = view.findViewById(R.id.add_sub_view);
        tvBeijianName.setText(items.get(position).getName());
        tvType.setText("型号: " + items.get(position).getType());
        // A count of zero or less becomes 1, e.g. -2 becomes 1, and it is stored back on the item.
        int count = items.get(position).getCount();
        if (count <= 0) {
            count = 1;
        }
        items.get(position).setCount(count);

        // Both branches set the stepper and the item's count and notify the listener, so each bind
        // reports the list even when nothing changed.
        if (editAble) {
            addAndSubView.setNum(count);
            items.get(position).setCount(count);
            items.get(position).setCount(count);
            if (listener != null) {
                listener.onListChanged(items);
            }
        } else {
            addAndSubView.setNum(count);
            items.get(position).setCount(count);
            if (listener != null) {
                listener.onListChanged(items);
            }
        }
        // Skipped when the array is empty, e.g. when the list was empty at the last reset.
        if (counts.length > 0) {
            counts[position] = count;
        }
        // Stores the new number in counts for the captured position and copies it to the item
        // before reporting the list.
        addAndSubView.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, int num) {
                counts[position] = num;
                items.get(position).setCount(counts[position]);
                if (listener != null) {
                    listener.onListChanged(items);

                }
            }
        });
        imageDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is unchecked, removed from the caller's list and redrawn, and only then
                // is the listener told.
                items.get(position).setChecked(false);
                items.remove(position);
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onListChanged(items);

                }
            }
        });
        return view;
    }


    /**
     * After the base refresh, counts is rebuilt to the current list size, which discards the
     * stored values; rows bound afterwards fill it again.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        counts = new int[items.size()];
    }

    public void setEditable(boolean edit) {
        this.editAble = edit;
    }

    public void setListener(AddBeijianListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the adapter's live list after binds, count changes and deletions.
     */
    public interface AddBeijianListener {
        void onListChanged(List<ProductNewBean.ResultValueBean.Bean> list);
    }
}
