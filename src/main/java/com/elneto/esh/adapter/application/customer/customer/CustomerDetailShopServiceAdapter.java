/*
 * Fills each row of a customer's purchased shop services with the fee item name, then the order
 * number, goods name, end date, start date, bought count and used count. Each value is joined
 * straight after its Chinese label, with no formatting or null handling.
 */
package com.elneto.esh.adapter.application.customer.customer;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.customer.customer.CustomerShopServiceBean;

public class CustomerDetailShopServiceAdapter extends BaseCommonAdapter<CustomerShopServiceBean.ResultValueBean> {
    public CustomerDetailShopServiceAdapter(Activity context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout
                .shop_items_detail_item, position);
        TextView projectName = holder.findView(R.id.project_name);    //项目名称
        TextView orderCode = holder.findView(R.id.order_code);          //订单编号
        TextView productName = holder.findView(R.id.product_name);
        TextView buyCount = holder.findView(R.id.buy_count);
        TextView usedCount = holder.findView(R.id.used_count);
        TextView validTime = holder.findView(R.id.valid_time);         //有效截至时间
        TextView createTime = holder.findView(R.id.create_time);        //创建时间
        projectName.setText(list.get(position).getFeeItemName());
        orderCode.setText("订单编号：" + list.get(position).getOrderNumber());
        productName.setText("商品名称：" + list.get(position).getGoodsName());
        // The valid-until label shows getEndTime and the creation label shows getStartTime.
        validTime.setText("有效截止日期：" + list.get(position).getEndTime());
        createTime.setText("创建时间：" + list.get(position).getStartTime());
        buyCount.setText("购买数量：" + list.get(position).getCount());
        usedCount.setText("使用数量：" + list.get(position).getUsedCount());
        return holder.getRootView();
    }
}
