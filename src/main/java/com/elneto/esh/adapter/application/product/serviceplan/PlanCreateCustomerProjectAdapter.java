/*
 * Shows a service plan's chosen customer projects as removable rows, each with the project name
 * and its customer. It reuses the device row layout, so the tv_type view holds the customer line.
 * setProjects takes the caller's list by reference. A tap on a delete icon removes that entry from
 * that list, refreshes the rows and reports the list to the listener if there is one. The final
 * row gets its own background and a visible divider.
 */
package com.elneto.esh.adapter.application.product.serviceplan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.application.customer.project.CustomerProjectBean;

import java.util.List;

public class PlanCreateCustomerProjectAdapter extends BaseAdapter {
    /**
     * The list is held by reference, so deletions made here also change the caller's list.
     */
    private List<CustomerProjectBean.ResultValueBean> projects;
    private AddBeijianListener listener;
    private Context context;
    /**
     * Starts true, so every row shows its delete icon.
     */
    private boolean deleteVisible = true;

    public PlanCreateCustomerProjectAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Reports 0 until setProjects supplies a list.
        return projects == null ? 0 : projects.size();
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
        // Each call inflates a new row and convertView is not reused, so no state from another
        // position carries over.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_customer_device_list, parent, false);
        ImageView ivDelete = (ImageView) convertView.findViewById(R.id.ivDelete);
        TextView tvName = (TextView) convertView.findViewById(R.id.tvName);
        // tv_type belongs to the shared device layout; here it shows the owning customer.
        TextView tvCustomerName = (TextView) convertView.findViewById(R.id.tv_type);
        tvName.setText(projects.get(position).getProjectName());
        tvCustomerName.setText("所属客户: " + projects.get(position).getCustomerName());

        RelativeLayout rlItem = convertView.findViewById(R.id.rlItem);
        // Only the last row gets the bottom background, for example position 1 of 2 items; the
        // others use the item selector drawable.
        if (position == projects.size() - 1) {
            rlItem.setBackgroundResource(R.color.layout_bg_bottom);
        } else {
            rlItem.setBackgroundResource(R.drawable.listview_item_selector);
        }
        View viewLine = convertView.findViewById(R.id.viewLine);

        if (deleteVisible) {
            ivDelete.setVisibility(View.VISIBLE);
        } else {
            ivDelete.setVisibility(View.GONE);
        }
        // The divider is visible only on the last row, which keeps it in step with the background
        // choice.
        if (position != projects.size() - 1) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checked flag is cleared before removal, so the project object reads as
                // unselected anywhere else it is referenced.
                projects.get(position).setChecked(false);
                // Removes by the position captured when the row was built. The refresh that
                // follows rebuilds the rows so their positions match the shortened list.
                projects.remove(position);
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onSelectionChanged(projects);
                }
            }
        });
        return convertView;
    }

    public void setProjects(List<CustomerProjectBean.ResultValueBean> projects) {
        this.projects = projects;
        notifyDataSetChanged();
    }


    public interface AddBeijianListener {
        void onSelectionChanged(List<CustomerProjectBean.ResultValueBean> projects);
    }
}
