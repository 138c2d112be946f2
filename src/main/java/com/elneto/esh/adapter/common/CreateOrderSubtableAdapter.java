/*
 * Shows accessory items as rows with name, type and spec labels, a quantity stepper and a delete
 * icon, and edits the caller's list in place. getView raises each item's count to at least 1 when
 * the row is bound. The stepper writes changed counts back into the same item object, and the
 * delete icon removes the item from the list. Both edits then pass the whole list to the
 * registered AddBeijianListener. The adapter keeps the list object it was given, so the caller
 * sees every change.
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
import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.view.form.AddAndSubView;

import java.util.List;

public class CreateOrderSubtableAdapter extends BaseAdapter {

    private Context context;
    private List<AccessoryItemDetail> items;
    /**
     * Optional; when it is null, edits still change the list but no one is told.
     */
    private AddBeijianListener listener;

    public CreateOrderSubtableAdapter(Context context, List<AccessoryItemDetail> list) {
        this.context = context;
        this.items = list;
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
        // A new row is inflated on every call and convertView is never reused, so no view state
        // carries over from one row to another.
        View view = LayoutInflater.from(context).inflate(R.layout.item_create_product, parent, false);
        ImageView imageDelete = view.findViewById(R.id.iv_delete_product);
        TextView tvBeijianName = view.findViewById(R.id.tv_beijian_name);
        TextView tvType = view.findViewById(R.id.tv_type);
        TextView tvNum = view.findViewById(R.id.tv_beijian_num);
        RelativeLayout rl_beijian = view.findViewById(R.id.rl_beijian);
        // Only the last row gets the white background; every other row uses the transparent
        // drawable.
        if (position == items.size() - 1) {
            rl_beijian.setBackgroundResource(R.color.white);
        } else {
            rl_beijian.setBackgroundResource(R.drawable.transparent_bg);

        }
        View viewLine = view.findViewById(R.id.view_line);
        // The divider line shows only under the last row.
        if (position != getCount() - 1) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }
        AddAndSubView addAndSubView = view.findViewById(R.id.add_sub_view);
        tvBeijianName.setText(items.get(position).getName());
        tvType.setText("型号: " + items.get(position).getType());
        tvNum.setVisibility(View.VISIBLE);
        tvNum.setText("规格: " + items.get(position).getSpec());
        // A stored count of zero or less becomes 1, e.g. 0 is shown as 1. The result is written to
        // defaultCount, employNumber and count, so simply displaying the list changes its items.
        int count = items.get(position).getCount();
        if (count <= 0) {
            count = 1;
        }
        items.get(position).setDefaultCount(count);
        addAndSubView.setNum(count);
        items.get(position).setEmployNumber(count);
        items.get(position).setCount(count);
        // position is captured from this bind; the stepper sets that item's count to the new
        // number and then reports the full list.
        addAndSubView.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, int num) {
                items.get(position).setCount(num);
                if (listener != null) {
                    listener.onListChanged(items);

                }
            }
        });
        imageDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The object is left unchecked before it is removed; notifyDataSetChanged redraws
                // the rows before the listener is told.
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
     * Adds no behaviour beyond BaseAdapter's refresh.
     */
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    public void setListener(AddBeijianListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the adapter's live list after each count change or deletion.
     */
    public interface AddBeijianListener {
        void onListChanged(List<AccessoryItemDetail> list);
    }
}
