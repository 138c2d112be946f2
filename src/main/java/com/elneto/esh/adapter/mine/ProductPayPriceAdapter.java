/*
 * Draws the price lines of one payment option, each as a title with a full-width colon and a price
 * followed by its unit.
 */
package com.elneto.esh.adapter.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.mine.ProductPayBean;

import java.util.List;

/**
 * 支付adapter
 */

public class ProductPayPriceAdapter extends BaseCommonAdapter<ProductPayBean.ResultValueBean.PriceListBean> {
    /**
     * The base class keeps the context and list; getView reads the inherited list field.
     */
    public ProductPayPriceAdapter(Context context,List<ProductPayBean.ResultValueBean.PriceListBean> list) {
        super(context,list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.product_pay_price_item, position);
        //支付标题
        TextView pay_price_title = (TextView) viewHolder.findView(R.id.pay_price_title);
        //价格
        TextView pay_price = (TextView) viewHolder.findView(R.id.tv_money);

        //支付标题
        String title = list.get(position).getTitle();
        pay_price_title.setText(title+"：");
        //价格
        pay_price.setText("¥"+list.get(position).getPrice()+list.get(position).getUnit());
        return viewHolder.getRootView();
    }
}
