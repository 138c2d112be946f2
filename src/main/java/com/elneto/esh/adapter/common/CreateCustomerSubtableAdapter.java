/*
 * Shows the customer projects chosen for a record as a removable sub-table; each row shows a
 * project name and a delete icon. The adapter works directly on the caller's list. A delete clears
 * the project's flag, removes it from that list, refreshes the rows and hands the same list to the
 * optional listener. The last row gets a white background and a visible bottom line; every other
 * row uses the sub-table shape with the line hidden.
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
import com.elneto.esh.domain.workorder.CustomerProject;

import java.text.DecimalFormat;
import java.util.List;

public class CreateCustomerSubtableAdapter extends BaseAdapter {
    private Context context;
    private List<CustomerProject> projects;
    private int[] itemStates;
    private boolean editable;
    private AddBeijianListener listener;
    private DecimalFormat priceFormat = new DecimalFormat("0.00");

    public CreateCustomerSubtableAdapter(Context context, List<CustomerProject> projects) {
        this.context = context;
        this.projects = projects;
        // projects must be non-null because its size is read at once. itemStates is sized to match
        // and recreated on every refresh.
        itemStates = new int[projects.size()];
    }

    @Override
    public int getCount() {
        return projects.size();
    }

    @Override
    public Object getItem(int position) {
        return projects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is not reused: each call inflates a fresh row, so no listener or style
        // carries over from another item.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_subtable_accessory_create, parent, false);
        ImageView ivDelete = convertView.findViewById(R.id.iv_delete);
        TextView tvName = convertView.findViewById(R.id.tv_name);
        TextView tvType = convertView.findViewById(R.id.tv_type);
        RelativeLayout rlRoot = convertView.findViewById(R.id.rl_root);
        // 最后一项使用不同的背景并显示底部分隔线
        if (position == projects.size() - 1) {
            rlRoot.setBackgroundResource(R.color.white);
        } else {
            rlRoot.setBackgroundResource(R.drawable.shape_sub_table);
        }
        View subLine = convertView.findViewById(R.id.view_line_sub);
        if (position == projects.size() - 1) {
            subLine.setVisibility(View.VISIBLE);
        } else {
            subLine.setVisibility(View.GONE);
        }

        tvName.setText(projects.get(position).getProjectName());

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is cleared on the object before it leaves the list, so any other holder
                // of the same object sees it unselected.
                projects.get(position).setChecked(false);
                // Removes by the position captured at bind. The refresh right after rebinds every
                // row, so later taps use the shifted positions.
                projects.remove(position);
                // Runs this class's override, which also resizes itemStates to the new count.
                notifyDataSetChanged();

                if (listener != null) {
                    listener.onListChanged(projects);
                }
            }
        });
        return convertView;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setListener(AddBeijianListener listener) {
        this.listener = listener;
    }

    public interface AddBeijianListener {
        void onListChanged(List<CustomerProject> list);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        itemStates = new int[projects.size()];
    }
}
