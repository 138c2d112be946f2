/*
 * Displays customer equipment records with the customer name, device number, product name and
 * model, serial number and a colored warranty badge. Row taps are forwarded by position to an
 * optional listener registered through setOnProductFileClickListener; the adapter does nothing
 * else on a tap.
 */
package com.elneto.esh.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.ProductInfo;

import java.util.List;

public class ProductFileAdapter extends BaseCommonAdapter<ProductInfo>
{
    /**
     * Null until set, and read at tap time, so a listener set after rows are drawn still receives
     * taps.
     */
    private OnProductFileClickListener clickListener;
    private List<ProductInfo> products;
    private Activity activity;

    public ProductFileAdapter(Activity activity, List<ProductInfo> products)
    {
        super(activity, products);

        this.activity = activity;
        this.products = products;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.items_product_info, position);
        //客户名字
        TextView workorder_info_custName = (TextView) viewHolder.findView(R.id.workorder_info_custName);
        //设备编号
        TextView workorder_info_number = (TextView) viewHolder.findView(R.id.workorder_info_number);

        //产品名称
        TextView product_info_productName = (TextView) viewHolder.findView(R.id.product_info_productName);
        //产品型号
        TextView product_info_productType = (TextView) viewHolder.findView(R.id.product_info_productType);
        //序列号
        TextView order_info_product_serial_number = (TextView) viewHolder.findView(R.id.order_info_product_serial_number);
        //质保信息
        TextView tv_warranty_status = (TextView) viewHolder.findView(R.id.tv_warranty_status);


        workorder_info_custName.setText(products.get(position).getCustomerName());
        workorder_info_number.setText("设备编号：" + products.get(position).getNumber());
        product_info_productName.setText("产品名称：" + products.get(position).getProductName());
        product_info_productType.setText("产品型号：" + products.get(position).getProductType());
        // A null or empty serial number shows a fixed "no serial number" text instead of the
        // value.
        if (!TextUtils.isEmpty(products.get(position).getSerialNumber1())) {
            order_info_product_serial_number.setText("产品序列号：" + products.get(position).getSerialNumber1());
        } else {
            order_info_product_serial_number.setText("产品序列号：暂无产品序列号");
        }

        final View view = viewHolder.getItemView();
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // With no listener registered, a tap does nothing.
                if (clickListener != null) {
                    clickListener.onItemClick(position);
                }
            }
        });
        // The badge's background in the layout must be a GradientDrawable, or this cast throws
        // ClassCastException.
        GradientDrawable drawable = (GradientDrawable) tv_warranty_status.getBackground();
        // The label is the warranty status text as given; only the color string is checked below.
        tv_warranty_status.setText(products.get(position).getWarrantyStatus());
        try {
            // The color comes from the server's status class string. If Color.parseColor rejects
            // it, the badge background is cleared to transparent.
            drawable.setColor(Color.parseColor(products.get(position).getWarrantyStatusClass()));
        } catch (Exception e) {
            drawable.setColor(Color.TRANSPARENT);
        }

        return view;
    }


    /**
     * Callback for row taps; position is the row's index in the list at bind time.
     */
    public interface OnProductFileClickListener
    {
        void onItemClick(int position);
    }

    /**
     * Replaces any earlier listener; passing null stops taps from being forwarded.
     */
    public void setOnProductFileClickListener(OnProductFileClickListener clickListener)
    {
        this.clickListener = clickListener;
    }
}
