/*
 * Lists payment options, one row each, with icon, title and description. Each row also holds a
 * nested list of price lines. For every row, getView builds a ProductPayPriceAdapter over that
 * option's price list and sets it on the row's inner ExpendListView, so the inner list is rebuilt
 * whenever the outer row is drawn.
 */
package com.elneto.esh.adapter.mine;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.mine.ProductPayBean;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.ExpendListView;

import java.util.List;

/**
 * 支付adapter
 */

public class ProductPayAdapter extends BaseCommonAdapter<ProductPayBean.ResultValueBean> {
    /**
     * The activity is passed to the base class, which supplies the context and list fields that
     * getView reads.
     */
    public ProductPayAdapter(Activity activity, List<ProductPayBean.ResultValueBean> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.product_pay_item, position);
        //支付图标
        ImageView pay_icon = (ImageView) viewHolder.findView(R.id.product_pic);
        // 分割线
        View view_line = viewHolder.findView(R.id.view_line);
        //支付标题
        TextView pay_title = (TextView) viewHolder.findView(R.id.certificate_name);
        //支付描述
        TextView pay_description = (TextView) viewHolder.findView(R.id.pay_description);
        //listview
        ExpendListView priceListlist = (ExpendListView) viewHolder.findView(R.id.priceListlist);

        // The divider is hidden on the first row only, so lines appear between options but not
        // above the top one.
        if (position == 0) {
            view_line.setVisibility(View.GONE);
        } else {
            view_line.setVisibility(View.VISIBLE);
        }

        //图标
        String icon = list.get(position).getIcon();
        // 加载图标
        HttpRequestUtils.loadImage(pay_icon, icon);
        //支付标题
        String name = list.get(position).getName();
        pay_title.setText(name);
        //支付描述
        String description = list.get(position).getDescription();
        pay_description.setText(description);

        //费用列表
        ProductPayPriceAdapter priceAdapter = new ProductPayPriceAdapter(context, list.get(position).getPriceList());
        priceListlist.setAdapter(priceAdapter);
        priceAdapter.notifyDataSetChanged();

        return viewHolder.getRootView();
    }
}
