/*
 * Binds one service booking per row. The category, the status text, and the labelled customer
 * name, contact, contact phone and booking time are copied into text views. The status badge is
 * then tinted with the colour string that the booking carries.
 */
package com.elneto.esh.adapter.application.customerservice.servicebooking;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.customerservice.servicebooking.CallCenterBookingBean;

import java.util.List;

/**
 * 服务预约Adapter
 */

public class CallCenterBookingAdapter extends BaseCommonAdapter<CallCenterBookingBean.ResultValueBean> {

    public CallCenterBookingAdapter(Activity context, List<CallCenterBookingBean.ResultValueBean> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_callbooking, position);
        //预约状态
        TextView tvStatusText = (TextView) viewHolder.findView(R.id.tvStatus);
        //联系人
        TextView tvContact = (TextView) viewHolder.findView(R.id.tvContact);
        //联系电话
        TextView tvPhone = (TextView) viewHolder.findView(R.id.tvPhone);
        //预约类型
        TextView tvCategoryName = (TextView) viewHolder.findView(R.id.tvCategoryName);
        //预约时间
        TextView tvTime = (TextView) viewHolder.findView(R.id.tvDate);
        //客户名称
        TextView tvCustomerName = (TextView) viewHolder.findView(R.id.tvTitle);

        tvCategoryName.setText(list.get(position).getCategoryName());
        tvStatusText.setText(list.get(position).getStatusText());
        // Each label is a fixed prefix joined to the value by string concatenation, so a null
        // value shows as the text "null" after the prefix.
        tvCustomerName.setText("客户名称：" + list.get(position).getCustomerName());
        tvContact.setText("联系人：" + list.get(position).getContactName());
        tvPhone.setText("联系电话：" + list.get(position).getContactTelephone());
        tvTime.setText("预约时间：" + list.get(position).getSubscribeTime());


        // mutate() separates this badge's drawable state from other views using the same
        // background resource, so setColor recolours only this row.
        GradientDrawable bgShapeFirst = (GradientDrawable) tvStatusText.getBackground().mutate();
        try {
            // If the colour string is null or cannot be parsed, the exception is swallowed and the
            // badge keeps the colour its drawable already had.
            bgShapeFirst.setColor(Color.parseColor(list.get(position).getStatusClass()));
        } catch (Exception e) {
        }

        return viewHolder.getRootView();

    }
}
