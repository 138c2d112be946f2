/*
 * Lists staff settlement detail entries, one row per person, showing the name and then phone,
 * email and role lines labelled "手机：", "邮箱：" and "角色：". The values come from each
 * StaffSettlementDetailBean.ResultValueBean.
 */
package com.elneto.esh.adapter.workorder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.settlement.staffsettlement.StaffSettlementDetailBean;

public class HomeWorkOrderChildAdapter extends BaseCommonAdapter<StaffSettlementDetailBean.ResultValueBean>{

    public HomeWorkOrderChildAdapter(Context context) {
        super(context);
        // context is not declared in this class, so this assigns the field inherited from
        // BaseCommonAdapter.
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_tv2_tv3_tv4_tv5, position);
        TextView nameText = holder.findView(R.id.tv_img_name);
        TextView phoneText = holder.findView(R.id.tv2);
        TextView emailText = holder.findView(R.id.tv3);
        TextView roleText = holder.findView(R.id.tv4);

        nameText.setText( list.get(position).getName());
        // Values are joined to the labels as they are, so a null telephone shows as the text
        // "null" after the label.
        phoneText.setText("手机："+list.get(position).getTelephone());
        emailText.setText("邮箱："+list.get(position).getEmail());
        roleText.setText("角色："+list.get(position).getRoleName());

        return holder.getRootView();
    }
}
