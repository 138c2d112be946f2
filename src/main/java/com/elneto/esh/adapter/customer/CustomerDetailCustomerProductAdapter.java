/*
 * Fills one customer product row per list position. The number, name, model and serial number come
 * straight from the ProductInfo item. The warranty badge shows the warranty status text on a
 * background tinted from the item's warranty color string.
 */
package com.elneto.esh.adapter.customer;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.BaseCommonAdapter;
import com.elneto.esh.adapter.ViewHolder;
import com.elneto.esh.domain.ProductInfo;

/**
 * 客户详情-客户产品list适配器
 */
public class CustomerDetailCustomerProductAdapter extends BaseCommonAdapter<ProductInfo> {

    public CustomerDetailCustomerProductAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Every text field below is rewritten on each bind, so a recycled row shows only this
        // item's text.
        ViewHolder holder = ViewHolder.obtain(view, viewGroup, R.layout.item_customer_cetail_customer_product_list, i);
        TextView productNo = (TextView) holder.findView(R.id.tv_customer_no);
        TextView productWarranty = (TextView) holder.findView(R.id.tv_customer_setting_status);
        TextView productName = (TextView) holder.findView(R.id.tv_customer_product_name);
        TextView productType = (TextView) holder.findView(R.id.tv_customer_product_model);
        TextView productPnum = (TextView) holder.findView(R.id.tv_customer_product_pnum);

        // The product number is shown bare, while the other text fields carry a Chinese label
        // prefix.
        productNo.setText(items.get(i).getNumber());

        productName.setText("产品名称：" + items.get(i).getProductName());
        productType.setText("产品型号：" + items.get(i).getProductType());
        productPnum.setText("产品序列号：" + items.get(i).getSerialNumber());

        productWarranty.setText(items.get(i).getWarrantyStatus());

        // Mutating before tinting keeps the color change on this row's badge instead of on the
        // drawable shared by rows from the same resource.
        GradientDrawable myGrad = (GradientDrawable) productWarranty.getBackground().mutate();
        // getWarrantyStatusClass() is a color Color.parseColor accepts, such as "#RRGGBB"; any
        // other value leaves the badge as it is.
        try {
            myGrad.setColor(Color.parseColor(items.get(i).getWarrantyStatusClass()));
        } catch (Exception e) {
        }

        return holder.getItemView();
    }
}
