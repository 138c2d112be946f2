/*
 * Shows the material items picked for a new material plan, each with a name, brand, supplier and a
 * delete icon. Tapping the icon removes that item from the adapter's own list and redraws every
 * row. The last row gets a transparent background and a visible bottom line, and every other row
 * gets a pressed-state background with the line hidden.
 */
package com.elneto.esh.adapter.application.project.materialplan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.project.materialplan.ProjectMaterialPlanCreateBean;

public class ProjectMaterialPlanCreateAdapter extends BaseCommonAdapter<ProjectMaterialPlanCreateBean.ResultValueBean.BomsBean> {

    public ProjectMaterialPlanCreateAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a fresh row on every call and never uses convertView, so each row gets its own
        // views and its own delete listener.
        View listItem = LayoutInflater.from(context).inflate(R.layout.item_listview_project_materialplan_create, parent, false);
        TextView tv_name = (TextView) listItem.findViewById(R.id.tv_name);
        TextView tv_brand = listItem.findViewById(R.id.tv_brand);
        TextView tv_supplierName = listItem.findViewById(R.id.tv_suppliername);
        ImageView iv_delete = listItem.findViewById(R.id.iv_delete);
        tv_name.setText(list.get(position).getName());
        tv_brand.setText("品牌: " + list.get(position).getBrand());
        tv_supplierName.setText("供应商: " + list.get(position).getSupplierName());
        // remove(int) drops the entry by index, using the position captured when the row was
        // bound. notifyDataSetChanged then rebinds every row, so the later items get their new
        // positions and listeners.
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                list.remove(position);
                notifyDataSetChanged();
            }
        });
        RelativeLayout layout = listItem.findViewById(R.id.rl_container);

        // With 3 items, rows 0 and 1 get white_bottom_corner_white_press and a hidden line, and
        // row 2 gets transparent with the line shown. After row 2 is deleted, row 1 becomes the
        // last row and takes that styling.
        if (position == list.size() - 1) {
            layout.setBackgroundResource(R.color.transparent);
        } else {
            layout.setBackgroundResource(R.drawable.white_bottom_corner_white_press);
        }
        View bottom_line = listItem.findViewById(R.id.view_line2);
        if (position != list.size() - 1) {
            bottom_line.setVisibility(View.GONE);
        } else {
            bottom_line.setVisibility(View.VISIBLE);
        }
        return listItem;
    }
}
