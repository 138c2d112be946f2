/*
 * Lists system notices. Each row shows a single title supplied to the constructor, the notice
 * content, its creation time, and a marker for unread notices. getView binds the inherited items
 * into a holder recycled by ViewHolder.obtain.
 */
package com.elneto.esh.adapter.msg;

import com.elneto.esh.R;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.adapter.BaseCommonAdapter;
import com.elneto.esh.adapter.ViewHolder;
import com.elneto.esh.domain.SystemMessage;

public class SystemMessageNewAdapter extends BaseCommonAdapter<SystemMessage.SystemNoticeItem> {

    /**
     * Every row shows this same heading, so the adapter suits a list of one notice category.
     */
    private String title;

    public SystemMessageNewAdapter(Context context, String title) {
        super(context);
        this.context = context;
        this.title = title;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = ViewHolder.obtain(convertView, parent,
                R.layout.item_system_message_new, position);
        ImageView hasReadTv = (ImageView) vh.findView(R.id.iv_closeChice);
        TextView timeTv = (TextView) vh.findView(R.id.tv_orderState);
        TextView contentTv = (TextView) vh.findView(R.id.tv_orderType);
        TextView titleTv = (TextView) vh.findView(R.id.tv_principalPeople);
        titleTv.setText(title);
        // Unread rows show the marker. Read rows use INVISIBLE rather than GONE, so the marker
        // keeps its space and the text does not shift between rows. Both branches set visibility
        // because a recycled row may still carry the other state.
        if (items.get(position).isRead()) {
            hasReadTv.setVisibility(View.INVISIBLE);
        } else {
            hasReadTv.setVisibility(View.VISIBLE);
        }
        contentTv.setText(items.get(position).getContent());
        timeTv.setText(items.get(position).getCreateTime());
        return vh.getItemView();
    }

}
