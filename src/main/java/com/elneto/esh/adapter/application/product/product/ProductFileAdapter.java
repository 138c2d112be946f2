/*
 * Binds product records as cards showing the customer name, device number, product name, model and
 * serial number, an image loaded with Picasso, and a warranty status badge. The badge's text
 * colour and border colour both come from the record. Tapping anywhere on a card reports its
 * position to an OnProductFileClickListener if one is set.
 */
package com.elneto.esh.adapter.application.product.product;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.product.product.ProductInfo;
import com.elneto.esh.utils.HttpRequestUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ProductFileAdapter extends BaseCommonAdapter<ProductInfo> {
    /**
     * References to the list and the activity passed to the constructor; getView reads these
     * fields, and the activity is also the context used for image loading.
     */
    private List<ProductInfo> list;
    private Activity context;

    public ProductFileAdapter(Activity context, List<ProductInfo> list) {
        super(context, list);
        this.context = context;
        this.list = list;
    }

    private OnProductFileClickListener listener;
    public interface OnProductFileClickListener {

        /**
         * 点击事件
         */
        void onItemClick(int position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_product_file, position);

        ImageView productFaceIV = (ImageView) holder.findView(R.id.productFaceIV);
        TextView customerPhoneTV = (TextView) holder.findView(R.id.customerPhoneTV);
        TextView deviceNumberTV = (TextView) holder.findView(R.id.deviceNumberTV);
        TextView productNameTV = (TextView) holder.findView(R.id.productNameTV);
        TextView productModelTV = (TextView) holder.findView(R.id.productModelTV);
        TextView serialNumberTV = (TextView) holder.findView(R.id.serialNumberTV);
        TextView stateTV = (TextView) holder.findView(R.id.stateTV);

        customerPhoneTV.setText(list.get(position).getCustomerName());
        deviceNumberTV.setText("设备编号：" + list.get(position).getNumber());
        productNameTV.setText("产品名称：" + list.get(position).getProductName());
        productModelTV.setText("产品型号：" + list.get(position).getProductType());
        // A null or empty serial number shows a fixed placeholder text instead.
        if (!TextUtils.isEmpty(list.get(position).getSerialNumber1())){
        serialNumberTV.setText("产品序列号：" + list.get(position).getSerialNumber1());
        }else {
            serialNumberTV.setText("产品序列号：暂无产品序列号");
        }

        // With no image URL, the bundled default drawable is loaded as both the image and its
        // placeholder; otherwise the URL goes through HttpRequestUtils.
        if (TextUtils.isEmpty(list.get(position).getProductImgUrl())){
            Picasso.with(context)
                    .load(R.drawable.icon_product_default)
                    .placeholder(R.drawable.icon_product_default)
                    .into(productFaceIV);
        }else {
            HttpRequestUtils.loadPicassoImage(context,productFaceIV,list.get(position).getProductImgUrl());
        }
        convertView = holder.getRootView();
        // The handler sits on the card's root view, so a tap anywhere on the card reports this
        // position; with no listener set the tap does nothing.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        // The badge background has to be a GradientDrawable, or the cast throws. mutate() gives
        // this view its own drawable state, so the stroke set below does not change other views
        // that share the drawable.
        GradientDrawable myGrad = (GradientDrawable)stateTV.getBackground().mutate();

        stateTV.setText(list.get(position).getWarrantyStatus());
        // The warranty status class must be a colour string that Color.parseColor accepts, such as
        // "#RRGGBB". The text colour and stroke calls below are inside the try.
        try {
            stateTV.setTextColor(Color.parseColor(list.get(position).getWarrantyStatusClass()));
            // The stroke width of 2 is in pixels.
            myGrad.setStroke(2, Color.parseColor(list.get(position).getWarrantyStatusClass()));// 设置边框宽度
        }catch (Exception e){

        }
        return convertView;
    }

    /**
     * Can be called after binding, because the click handlers read the field at tap time.
     */
    public void setOnProductFileClickListener(OnProductFileClickListener listener){
        this.listener = listener;
    }

}
