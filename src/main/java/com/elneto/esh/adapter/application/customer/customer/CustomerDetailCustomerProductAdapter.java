/*
 * Shows a customer's products in item_def_customrelationproduct rows with number, name, model,
 * serial number and a warranty status badge. The badge is outlined rather than filled: its stroke
 * and its text take the same colour parsed from the warranty status class.
 */
package com.elneto.esh.adapter.application.customer.customer;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.product.product.ProductInfo;

/**
 * 客户详情客户相关产品Aadapter
 */
public class CustomerDetailCustomerProductAdapter extends BaseCommonAdapter<ProductInfo> {


    public CustomerDetailCustomerProductAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_def_customrelationproduct, position);
        TextView tv_serial_num = holder.findView(R.id.tv_serial_num);
        TextView tv_status = holder.findView(R.id.tv_status);
        TextView tv_product_name = holder.findView(R.id.tv_name);
        TextView tv_product_type = holder.findView(R.id.tv_type);
        TextView tv_product_serial = holder.findView(R.id.tv_number);
        // The number is written without a label, unlike the other fields.
        tv_serial_num.setText(list.get(position).getNumber());
        tv_product_name.setText("产品名称："+list.get(position).getProductName());
        tv_product_type.setText("产品型号："+list.get(position).getProductType());
        tv_product_serial.setText("产品序列号："+list.get(position).getSerialNumber());
        // The status text is set before any colour work, so it still shows when the colour cannot
        // be parsed.
        tv_status.setText(list.get(position).getWarrantyStatus());

        // The warranty status class drives both the 2px stroke and the text colour. A null or
        // invalid value leaves the badge as it is.
        GradientDrawable drawable = (GradientDrawable) tv_status.getBackground().mutate();
        // Both calls parse the same value. If parsing throws at the stroke, the text colour line
        // is never reached and keeps its earlier value.
        try {
            drawable.setStroke(2, Color.parseColor(list.get(position).getWarrantyStatusClass()));
            //设置字体颜色
            tv_status.setTextColor(Color.parseColor(list.get(position).getWarrantyStatusClass()));
        } catch (Exception e) {
        }
        return holder.getRootView();
    }
}
