/*
 * Renders each supplier in the inherited list as a row. The row shows the name and then the
 * number, area, contact number and level, each after a fixed label. A state tag shows the state
 * name on a background coloured from the supplier's state class string.
 */
package com.elneto.esh.adapter.application.organization.supplier;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.organization.supplier.SuppierBean;

public class SupplierAdapter extends BaseCommonAdapter<SuppierBean.ResultValueBean> {

    public SupplierAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_supplier, position);

        TextView tvNo = (TextView) viewHolder.findView(R.id.tv_no);
        TextView tvName = (TextView) viewHolder.findView(R.id.tv_name);
        TextView tvArea = (TextView) viewHolder.findView(R.id.tv_area);
        TextView tvContactNumber = (TextView) viewHolder.findView(R.id.tv_contact_number);
        TextView tvLevel = (TextView) viewHolder.findView(R.id.tv_level);
        TextView tvStateName = (TextView) viewHolder.findView(R.id.tv_task_status);

        // The name is shown without a label, and the state name goes into the same view whose
        // background is recoloured below.
        tvName.setText(list.get(position).getName());
        tvNo.setText("编号：" + list.get(position).getNumber());
        tvArea.setText("区域：" + list.get(position).getArea());
        tvContactNumber.setText("联系电话：" + list.get(position).getContactNumber());
        tvLevel.setText("级别：" + list.get(position).getLevelName());
        tvStateName.setText(list.get(position).getStateName());

        // The background is mutated before it is recoloured so that this row's tag gets its own
        // drawable state and does not change the one that other rows share. The cast requires the
        // tag's background in the layout to be a GradientDrawable.
        GradientDrawable bgTaskStatus = (GradientDrawable) tvStateName.getBackground().mutate();
        try {
            // If parseColor rejects the state class, the tag is cleared to transparent so it does
            // not keep a colour from a previously bound row.
            bgTaskStatus.setColor(Color.parseColor(list.get(position).getStateClass()));
        } catch (Exception e) {
            bgTaskStatus.setColor(Color.TRANSPARENT);
        }

        return viewHolder.getRootView();
    }
}
