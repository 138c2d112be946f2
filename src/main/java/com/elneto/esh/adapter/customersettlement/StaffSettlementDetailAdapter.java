/*
 * Lists the staff of a settlement, one row per bean in the inherited items list, showing the name
 * plus labelled phone, email and role.
 */
package com.elneto.esh.adapter.customersettlement;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.BaseCommonAdapter;
import com.elneto.esh.adapter.ViewHolder;
import com.elneto.esh.domain.customersettlement.StaffSettlementDetailBean;

/**
 * 类描述：人员结算人员列表adapter
 */
public class StaffSettlementDetailAdapter extends BaseCommonAdapter<StaffSettlementDetailBean.ResultValueBean> {

    public StaffSettlementDetailAdapter(Activity activity) {
        super(activity);
        this.context = activity;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // Position i must be a valid index into items; the row comes from ViewHolder.obtain with
        // the recycled view, the parent and item_staff_settlement_detail.
        ViewHolder holder = ViewHolder.obtain(view, viewGroup, R.layout.item_staff_settlement_detail, i);

        TextView name_Tv = (TextView) holder.findView(R.id.name_Tv);
        TextView tel_Tv = (TextView) holder.findView(R.id.tel_Tv);
        TextView mail_Tv = (TextView) holder.findView(R.id.mail_Tv);
        TextView rule_Tv = (TextView) holder.findView(R.id.rule_Tv);

        name_Tv.setText(items.get(i).getName());
        // Concatenation prints a null phone, email or role as the text null after its label.
        tel_Tv.setText("手机：" + items.get(i).getTelephone());
        mail_Tv.setText("邮箱：" + items.get(i).getEmail());
        rule_Tv.setText("角色：" + items.get(i).getRoleName());

        return holder.getItemView();
    }
}
