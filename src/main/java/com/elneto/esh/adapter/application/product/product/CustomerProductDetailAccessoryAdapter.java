/*
 * Lists the accessories used on a customer product, one row per entry. The accessory's name and
 * code come from its nested accessory object, and the used and recycled counts come from the entry
 * itself.
 */
package com.elneto.esh.adapter.application.product.product;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.product.product.ProductDetailAccessoryBean;

import java.util.List;

public class CustomerProductDetailAccessoryAdapter extends BaseCommonAdapter<ProductDetailAccessoryBean.ResultValueBean> {

    public CustomerProductDetailAccessoryAdapter(Activity context, List<ProductDetailAccessoryBean.ResultValueBean> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_customer_product_detail_accessory, position);

        // The variable named tvName is bound to the view with id tv_no, so the accessory name
        // appears in the layout's tv_no slot.
        TextView tvName = (TextView) viewHolder.findView(R.id.tv_no);
        TextView tvCode = (TextView) viewHolder.findView(R.id.tv_code);
        TextView tvAccessoryCount = (TextView) viewHolder.findView(R.id.tv_accessory_count);
        TextView tvRecycledCount = (TextView) viewHolder.findView(R.id.tv_recycled_count);

        // getAccessory() is called without a check, so every entry must carry a non-null accessory
        // object or binding throws a NullPointerException.
        tvName.setText(list.get(position).getAccessory().getName());
        tvCode.setText("配件编码：" + list.get(position).getAccessory().getCode());
        tvAccessoryCount.setText("使用数量：" + list.get(position).getAccessoryCount());
        tvRecycledCount.setText("回收数量：" + list.get(position).getRecycledCount());

        return viewHolder.getRootView();
    }
}
