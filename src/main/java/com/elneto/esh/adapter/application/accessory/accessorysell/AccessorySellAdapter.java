/*
 * Binds each accessory-sale record from the inherited list to a row of item_accessory_sell,
 * reusing rows through ViewHolder.obtain. Every text field gets a fixed label prefix before the
 * bean value, and the status tag's background is tinted with the colour string the record
 * supplies.
 */
package com.elneto.esh.adapter.application.accessory.accessorysell;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.accessory.accessorysell.AccessorySellBean;

public class AccessorySellAdapter extends BaseCommonAdapter<AccessorySellBean.ResultValueBean> {
    public AccessorySellAdapter(Activity context) {
        super(context);
        this.context = context;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_accessory_sell, position);
        //根据id查找控件
        TextView number = holder.findView(R.id.tv_number);
        TextView status = holder.findView(R.id.tv_status);
        TextView orderNumber= holder.findView(R.id.tv_spareparts_number);
        TextView RecManName = holder.findView(R.id.tv_linkman);
        TextView RecManMobile = holder.findView(R.id.tv_mobile);
        TextView DeliveryTypeName = holder.findView(R.id.tv_spareparts_type);
        TextView ExpressOrderNumber = holder.findView(R.id.tv_wuliu_number);
        TextView CreateTime = holder.findView(R.id.tv_create_time);

        //赋值
        number.setText(list.get(position).getNumber());
        status.setText(list.get(position).getStateName());
        orderNumber.setText("订单编号：" + list.get(position).getOrderNumber());
        RecManName.setText("联系人：" + list.get(position).getRecManName());
        RecManMobile.setText("联系电话：" + list.get(position).getRecManMobile());
        DeliveryTypeName.setText("货运方式：" + list.get(position).getDeliveryTypeName());
        ExpressOrderNumber.setText("物流单号：" + list.get(position).getExpressOrderNumber());
        CreateTime.setText("创建时间：" + list.get(position).getCreateTime());

        //根据状态设置状态标签的背景颜色
        GradientDrawable background = (GradientDrawable) status.getBackground().mutate();
        // Color.parseColor throws on a string it cannot read, such as null or an unknown colour
        // name. The exception is swallowed, so the tag keeps whatever colour its drawable already
        // had.
        try {
            background.setColor(Color.parseColor(list.get(position).getStateClass()));//设置指定颜色
        } catch (Exception ex) {
        }
        return holder.getRootView();
    }
}
