/*
 * Fills one customer mailbox row per position. The subject, the sender's display name, the trimmed
 * body text and the received time go into text views, and a head label shows the first character
 * of the display name. Only the bean at the given position is read, and no click handling is
 * attached to the row.
 */
package com.elneto.esh.adapter.application.customerservice.customeremail;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.customerservice.customeremail.CallCenterEmailBean;

import java.util.List;

/**
 * 客户邮箱Adapter
 */

public class CallCenterEmailAdapter extends BaseCommonAdapter<CallCenterEmailBean.ResultValueBean> {

    public CallCenterEmailAdapter(Activity context, List<CallCenterEmailBean.ResultValueBean> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_callemail, position);
        //主题
        TextView tvTitle = (TextView) viewHolder.findView(R.id.tvTitle);
        //客户邮箱
        TextView tvName = (TextView) viewHolder.findView(R.id.tvName);
        //内容
        TextView tvContent = (TextView) viewHolder.findView(R.id.tvContent);
        //创建日期
        TextView tvDate = (TextView) viewHolder.findView(R.id.tvDate);
        //首字母
        TextView tvHead = (TextView) viewHolder.findView(R.id.tvHead);


        tvTitle.setText(list.get(position).getSubject());
        tvName.setText(list.get(position).getDisplayName());
        // Leading and trailing whitespace, such as blank lines at the start of a mail body, is
        // removed before display.
        tvContent.setText(list.get(position).getBodyText().trim());
        tvDate.setText(list.get(position).getReceivedTime());
        // The avatar shows the first character of the display name, or nothing when the name is
        // null or empty.
        String displayName = list.get(position).getDisplayName();
        // For a display name of "Service Desk" the label shows "S". substring(0, 1) takes exactly
        // one UTF-16 char.
        tvHead.setText(displayName == null || displayName.isEmpty() ? "" : displayName.substring(0, 1));

        return viewHolder.getRootView();

    }
}
