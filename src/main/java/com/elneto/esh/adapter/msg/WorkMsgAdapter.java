/*
 * Binds work-notification messages to rows of item_work_msg. Each row shows the service space's
 * logo, loaded through HttpRequestUtils.loadImage, and its name. A red dot is visible only while
 * the message is unread. The row also shows the creation time, the type name, and key/value lines
 * taken from the message's extra data.
 */
package com.elneto.esh.adapter.msg;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.msg.WorkMsgBean;
import com.elneto.esh.utils.HttpRequestUtils;
import com.github.siyamed.shapeimageview.RoundedImageView;

/**
 * 工作通知
 */

public class WorkMsgAdapter extends BaseCommonAdapter<WorkMsgBean.ResultValueBean> {
    private int mode;

    public WorkMsgAdapter(Context ctx, int mode) {
        super(ctx);
        context = ctx;
        this.mode = mode;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_work_msg, position);
        TextView tvKey1 = (TextView) viewHolder.findView(R.id.tv_key1);
        TextView tvKey2 = (TextView) viewHolder.findView(R.id.tv_key2);
        TextView tvKey3 = (TextView) viewHolder.findView(R.id.tv_key3);
        TextView tvValue1 = (TextView) viewHolder.findView(R.id.tv_value1);
        TextView tvValue2 = (TextView) viewHolder.findView(R.id.tv_value2);
        TextView tvValue3 = (TextView) viewHolder.findView(R.id.tv_value3);
        TextView tvTime = (TextView) viewHolder.findView(R.id.tv_time);//时间
        TextView tvTypeName = (TextView) viewHolder.findView(R.id.tv_typeName);//类型
        TextView tvServiceSpaceName = (TextView) viewHolder.findView(R.id.tv_serviceSpaceName);//空间名字
        RoundedImageView circleImageView = (RoundedImageView) viewHolder.findView(R.id.iv_avatar);
        ImageView ivHavRead = (ImageView) viewHolder.findView(R.id.iv_red_point);
        HttpRequestUtils.loadImage(circleImageView, list.get(position).getServiceSpaceLogo());
        tvServiceSpaceName.setText(list.get(position).getServiceSpaceName());

        //是否已读
        if (list.get(position).isIsRead()) {
            ivHavRead.setVisibility(View.GONE);
        } else {
            ivHavRead.setVisibility(View.VISIBLE);
        }

        tvTime.setText(list.get(position).getCreateTime());//时间

        tvTypeName.setText(list.get(position).getTypeName());//类型

        // getView calls getExtraData for every row, so each message needs extra data. The names
        // and values pair up: the first name goes with the first value and the second name with
        // the second value. The remark fills the third value line.
        tvKey1.setText(list.get(position).getExtraData().getFirstName());//控件值1

        tvKey2.setText(list.get(position).getExtraData().getSecondName());//控件值2

        tvValue1.setText(list.get(position).getExtraData().getFirst());//内容值1

        tvValue2.setText(list.get(position).getExtraData().getSecond());//内容值2

        tvValue3.setText(list.get(position).getExtraData().getRemark());//备注

        //每次都返回rootView
        return viewHolder.getRootView();
    }
}
