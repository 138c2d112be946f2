/*
 * Binds a service outlet row: the name on its own, then number, area, contact phone and outlet
 * type, each after a fixed Chinese label.
 */
package com.elneto.esh.adapter.common;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.common.BaseServiceNetListBean;

/**
 * 功能描述：网点通用适配器
 */
public class BaseServiceNetListAdapter extends BaseCommonAdapter<BaseServiceNetListBean.ResultValueBean> {

    public BaseServiceNetListAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_servicenet, position);
        TextView tv_service_net_name = holder.findView(R.id.tv_service_net_name);
        // Holds the number text even though it is looked up by the tv_title id.
        TextView tv_number = holder.findView(R.id.tv_title);
        TextView tv_area = holder.findView(R.id.tv_area);
        TextView tv_contact_number = holder.findView(R.id.tv_contact_number);
        TextView tv_net_type_name = holder.findView(R.id.tv_net_type_name);

        tv_service_net_name.setText(list.get(position).getName());
        // String concatenation turns a null field into the label followed by "null".
        tv_number.setText("编号：" + list.get(position).getNumber());
        tv_area.setText("区域：" + list.get(position).getArea());
        tv_contact_number.setText("联系电话：" + list.get(position).getContactNumber());
        tv_net_type_name.setText("网点类型：" + list.get(position).getTypeName());
        return holder.getRootView();
    }
}
