/*
 * Shows each staff member's name in a one-line row, reading items from the list held by the base
 * adapter.
 */
package com.elneto.esh.adapter.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.organization.personmanager.OrganizationPersonListBean;

public class ChooseStaffSingleAdapter extends BaseCommonAdapter<OrganizationPersonListBean.ResultValueBean> {

    public ChooseStaffSingleAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_choose_staff_single, position);
        TextView tvDeviceName = viewHolder.findView(R.id.tv_device_name);
        // The base adapter's list must hold an item at this position; only the name is bound.
        tvDeviceName.setText(list.get(position).getName());
        return viewHolder.getRootView();
    }
}
