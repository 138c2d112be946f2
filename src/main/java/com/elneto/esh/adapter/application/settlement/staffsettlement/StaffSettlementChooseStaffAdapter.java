/*
 * Lists the staff picked for a staff settlement and lets the user drop a person from the list.
 * Each row shows the name, phone, mail and role of one ApprovalStaff. The delete icon removes the
 * entry from the inherited list and calls notifyDataSetChanged, so every visible row is rebound
 * with its new position. The last row is styled apart from the rest.
 */
package com.elneto.esh.adapter.application.settlement.staffsettlement;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.office.approval.ApprovalStaff;

public class StaffSettlementChooseStaffAdapter extends BaseCommonAdapter<ApprovalStaff> {
    public StaffSettlementChooseStaffAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextView nameTv, phoneTv, mailTv, roleTv;
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_approval_search, position);
        nameTv = (TextView) viewHolder.findView(R.id.title_account_tv);
        phoneTv = (TextView) viewHolder.findView(R.id.tv_str);
        mailTv = (TextView) viewHolder.findView(R.id.tv_str2);
        roleTv = (TextView) viewHolder.findView(R.id.rule_tv);
        nameTv.setText(list.get(position).getName());
        phoneTv.setText("手机：" + list.get(position).getTelNumber());
        mailTv.setText("邮箱：" + list.get(position).getMail());
        roleTv.setText("角色：" + list.get(position).getRoleName());
        ImageView deleteIv = (ImageView) viewHolder.findView(R.id.deleteIv);
        final RelativeLayout rlItem = (RelativeLayout) viewHolder.findView(R.id.rlItem);

        // The last row gets a plain white background, and every earlier row gets the edit_bg
        // drawable. Both branches set a value, so a reused view never keeps another row's
        // background.
        if (position == list.size() - 1) {
            rlItem.setBackgroundResource(R.color.white);
        } else {
            rlItem.setBackgroundResource(R.drawable.edit_bg);
        }
        View viewLine = viewHolder.findView(R.id.view_fg);
        // The divider is hidden only under the last row, so no line trails the list.
        if (position == list.size() - 1) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }
        // The lambda captures the position at bind time. Because notifyDataSetChanged rebinds the
        // visible rows, each one gets a listener with its updated index. position is an int, so
        // remove deletes by index, not by object.
        deleteIv.setOnClickListener(v ->
                {
                    list.remove(position);
                    notifyDataSetChanged();
                }
        );
        return viewHolder.getRootView();
    }
}
