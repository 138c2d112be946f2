/*
 * Lists chosen staff, each row with name, phone, mail, role, a divider and a delete icon; tapping
 * the icon removes that entry from the inherited items list and refreshes the list.
 */
package com.elneto.esh.adapter.customersettlement;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.BaseCommonAdapter;
import com.elneto.esh.adapter.ViewHolder;
import com.elneto.esh.domain.approval.ApprovalStaff;

/**
 * 类描述：人员结算选择人员adapter
 */
public class StaffSettlementChooseStaffAdapter extends BaseCommonAdapter<ApprovalStaff> {
    public StaffSettlementChooseStaffAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        ViewHolder holder = ViewHolder.obtain(view, viewGroup, R.layout.item_approval_node_staff, i);

        TextView name_Tv = (TextView) holder.findView(R.id.name_Tv);
        TextView tel_Tv = (TextView) holder.findView(R.id.tel_Tv);
        TextView mail_Tv = (TextView) holder.findView(R.id.mail_Tv);
        TextView rule_Tv = (TextView) holder.findView(R.id.rule_Tv);

        name_Tv.setText(items.get(i).getName());
        tel_Tv.setText("手机：" + items.get(i).getTelNumber());
        mail_Tv.setText("邮箱：" + items.get(i).getMail());
        rule_Tv.setText("角色：" + items.get(i).getRoleName());

        ImageView delete_image = (ImageView) holder.findView(R.id.delete_image);
        View view_one = holder.findView(R.id.view_one);

        // The divider below a row is hidden only on the last row, so after a delete the new last
        // row loses its divider when it is rebound.
        if (i == items.size() - 1) {
            view_one.setVisibility(View.GONE);
        } else {
            view_one.setVisibility(View.VISIBLE);
        }

        // The listener is set on every bind, so the captured i matches the row's current position;
        // remove(i) removes by index, and notifyDataSetChanged rebinds the rows so later ones
        // shift up one place.
        delete_image.setOnClickListener(v -> {
            items.remove(i);
            notifyDataSetChanged();
        });

        return holder.getItemView();
    }
}
