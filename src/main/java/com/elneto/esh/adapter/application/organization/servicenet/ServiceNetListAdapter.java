/*
 * Lists service outlets, binding each result bean's name, number, area, contact number and type
 * name into one row. Each field except the name is shown after a fixed Chinese label, and the
 * adapter has no click handling or state of its own.
 */
package com.elneto.esh.adapter.application.organization.servicenet;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.organization.servicenet.ServiceNetListBean;

public class ServiceNetListAdapter  extends BaseCommonAdapter<ServiceNetListBean.ResultValueBean> {
    public ServiceNetListAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Both the recycled view and the position are passed on, and every text below is set again
        // on each bind.
        ViewHolder holder = ViewHolder.obtain(view, viewGroup, R.layout.item_organization_servicenet_list, i);
        TextView name=(TextView)holder.findView(R.id.tv_organization_servicenet_name);
        // The number is written into the view with this id inside the outlet row layout, whatever
        // its name suggests.
        TextView code=(TextView)holder.findView(R.id.tv_orgnazation_rolemanager_list_name);
        TextView region=(TextView)holder.findView(R.id.tv_organization_servicenet_region);
        TextView phone=(TextView)holder.findView(R.id.tv_organization_servicenet_phone);
        TextView type=(TextView)holder.findView(R.id.tv_organization_servicenet_type);

        name.setText(list.get(i).getName());
        // Each label ends in a full-width colon and is joined to the value with string
        // concatenation; a null value therefore shows as the text null after the label.
        code.setText("编号："+list.get(i).getNumber());
        region.setText("区域："+list.get(i).getArea());
        phone.setText("联系电话："+list.get(i).getContactNumber());
        type.setText("网点类型："+list.get(i).getTypeName());
        return holder.getRootView();
    }
}
