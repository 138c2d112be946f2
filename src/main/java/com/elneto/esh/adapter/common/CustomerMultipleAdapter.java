/*
 * Fills rows for a multiple-project list, each with number, name, type, area and address labels
 * and a radio button. The radio button mirrors each CustomerProject's checked flag. getView sets
 * no listener on the button, so the flag has to be changed outside this adapter before a refresh
 * shows it.
 */
package com.elneto.esh.adapter.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.workorder.CustomerProject;

/**
 * 描述： 多项目列表
 */
public class CustomerMultipleAdapter extends BaseCommonAdapter<CustomerProject> {
    public CustomerMultipleAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows come from the base class's ViewHolder.obtain and read the base class's list; the
        // constructor passes no list to the base.
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_multipleproject_list, position);
        TextView tvProjectNo = (TextView) viewHolder.findView(R.id.tv_projectno);
        TextView tvProjectName = (TextView) viewHolder.findView(R.id.tv_projectname);
        TextView tvProjectType = (TextView) viewHolder.findView(R.id.tv_type);
        TextView tvProjectArea = (TextView) viewHolder.findView(R.id.tv_projectarea);
        TextView tvAddress = (TextView) viewHolder.findView(R.id.tv_address);
        tvProjectType.setText("项目分类：" + list.get(position).getProjectTypeName());
        tvProjectArea.setText("所属区域：" + list.get(position).getArea());
        tvAddress.setText("详细地址：" + list.get(position).getAddress());
        RadioButton radioButton = (RadioButton) viewHolder.findView(R.id.button_select_product);
        // Set on every bind so a reused row does not keep the previous project's state.
        radioButton.setChecked(list.get(position).isChecked());
        tvProjectNo.setText("项目编号：" + list.get(position).getNumber());
        tvProjectName.setText(list.get(position).getProjectName());
        return viewHolder.getRootView();
    }

}
