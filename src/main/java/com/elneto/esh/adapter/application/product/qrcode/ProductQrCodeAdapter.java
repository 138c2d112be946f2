/*
 * Binds each product QR code record from the inherited list to one row. The row shows the record's
 * number, its related product, its customer product number and its customer. A state badge takes
 * both its text and its fill colour from the record. ViewHolder supplies the row's views from the
 * listview_product_qrcode layout.
 */
package com.elneto.esh.adapter.application.product.qrcode;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.product.qrcode.ProductQrCodeBean;

public class ProductQrCodeAdapter extends BaseCommonAdapter<ProductQrCodeBean.ResultValueBean> {

    /**
     * The activity is handed to the superclass and also stored in the inherited context field.
     */
    public ProductQrCodeAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.listview_product_qrcode, position);
        TextView tvNumber = (TextView) viewHolder.findView(R.id.tv_number);
        TextView tvProductName = (TextView) viewHolder.findView(R.id.tv_product_name);
        TextView tvCustomerNumber = (TextView) viewHolder.findView(R.id.tv_customer_number);
        TextView tvCustomerName = (TextView) viewHolder.findView(R.id.tv_customer_name);
        TextView tvState = (TextView) viewHolder.findView(R.id.tv_state);

        // The number is set without a label prefix, while the three lines after it each get a
        // fixed label in front of the value.
        tvNumber.setText(list.get(position).getNumber());
        tvProductName.setText("关联产品：" + list.get(position).getProductName());
        tvCustomerNumber.setText("产品编号：" + list.get(position).getCustomerProductNumber());
        tvCustomerName.setText("所属客户：" + list.get(position).getCustomerName());
        // mutate() comes before recolouring so the new fill changes only this badge's drawable
        // state. Without it, the change would reach the state shared with other views built from
        // the same background resource.
        GradientDrawable myGrad = (GradientDrawable)tvState.getBackground().mutate();
        tvState.setText(list.get(position).getRelationStateName());
        // The state class is parsed as a colour string such as "#FF9900". If parsing fails, the
        // exception is dropped and the badge keeps whatever fill it already had.
        try {
            myGrad.setColor(Color.parseColor(list.get(position).getRelationStateClass()));
        } catch (Exception e) {
        }
        return viewHolder.getRootView();
    }
}
