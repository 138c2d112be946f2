/*
 * Renders each return or exchange record as a list row showing its type, state, number, contact,
 * phone and creation time. The state label's background colour is tinted per row from a colour
 * string carried by the record itself, so the server decides the badge colour.
 */
package com.elneto.esh.adapter.application.customerservice.shopreturnexchange;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.customerservice.shopreturnexchange.CallCenterSaledBean;

public class CallCenterReturnExchangeAdapter extends BaseCommonAdapter<CallCenterSaledBean.ResultValueBean> {

    public CallCenterReturnExchangeAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_lv_call_center_return_exchange, position);
        TextView tvState = viewHolder.findView(R.id.tv_state);
        // The view with id tv_goods_code holds the return/exchange number, and tv_goods_type below
        // holds the type name.
        TextView tvReturnExchangeNumber = viewHolder.findView(R.id.tv_goods_code);
        TextView tvCustomerName = viewHolder.findView(R.id.tv_customer_name);
        TextView tvPhone = viewHolder.findView(R.id.tv_phone);
        TextView tvRepairType = viewHolder.findView(R.id.tv_goods_type);
        TextView tvTime = viewHolder.findView(R.id.tv_time);
        tvRepairType.setText(list.get(position).getTypeName());
        tvState.setText(list.get(position).getStateName());
        tvReturnExchangeNumber.setText("退换编号：" + list.get(position).getNumber());
        tvCustomerName.setText("联系人：" + list.get(position).getContactName());
        tvPhone.setText("联系电话：" + list.get(position).getContactTelephone());
        tvTime.setText("创建时间：" + list.get(position).getCreateTime());
        // mutate gives this view its own drawable state, so tinting one row's badge does not
        // recolour every view that shares the same background resource; the cast assumes the
        // layout gives tv_state a shape background.
        GradientDrawable gradientDrawable = (GradientDrawable) tvState.getBackground().mutate();
        try {
            // getStateClass must be a colour string that Color.parseColor accepts, such as
            // "#RRGGBB"; anything else makes parseColor throw, which the catch absorbs.
            gradientDrawable.setColor(Color.parseColor(list.get(position).getStateClass()));
        } catch (Exception e) {
            // keep the default background when the state color cannot be parsed
        }


        return viewHolder.getRootView();
    }
}
