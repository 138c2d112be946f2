/*
 * Displays the staff attached to a staff settlement. Each row shows one person's name with
 * labelled phone, email and role lines taken from the inherited list. getView only copies bean
 * fields into the detail row's text views and adds no click handling.
 */
package com.elneto.esh.adapter.application.settlement.staffsettlement;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.settlement.staffsettlement.StaffSettlementDetailBean;

public class StaffSettlementDetailAdapter extends BaseCommonAdapter<StaffSettlementDetailBean.ResultValueBean> {
    public StaffSettlementDetailAdapter(Activity context) {
        super(context);
        this.context = context;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_staff_settlement_detail_lv, position);
        TextView number_tv, net_name_tv, tel_tv, role_tv;


        // The names do not match the content: net_name_tv holds the telephone and tel_tv holds the
        // email. The ids match those used by the pick-staff row.
        number_tv = (TextView) viewHolder.findView(R.id.title_account_tv);
        net_name_tv = (TextView) viewHolder.findView(R.id.tv_str);
        tel_tv = (TextView) viewHolder.findView(R.id.tv_str2);
        role_tv = (TextView) viewHolder.findView(R.id.rule_tv);

        number_tv.setText(list.get(position).getName());
        net_name_tv.setText("手机：" + list.get(position).getTelephone());
        tel_tv.setText("邮箱：" + list.get(position).getEmail());
        role_tv.setText("角色：" + list.get(position).getRoleName());

        return viewHolder.getRootView();
    }
}
