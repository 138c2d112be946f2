/*
 * Fills one list row per customer service entitlement. getView obtains the adapter_customer_equity
 * row through ViewHolder and copies the item's fee item name, customer name, end time, start time,
 * bought count and used count into text views, each but the name behind its label. Every value is
 * read from the inherited list at the given position.
 */
package com.elneto.esh.adapter.application.customer.equity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.customer.customer.CustomerShopServiceBean;

public class CustomerEquityAdapter extends BaseCommonAdapter<CustomerShopServiceBean.ResultValueBean> {
    /**
     * Takes only the activity. The rows come from the list field held by BaseCommonAdapter, not
     * from a constructor argument.
     */
    public CustomerEquityAdapter(Activity context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.adapter_customer_equity, position);


        TextView tv_name = (TextView) holder.findView(R.id.item_text_itemName);//服务项名称
        TextView tv_usable = (TextView) holder.findView(R.id.item_text_receivablesNum);
        TextView tv_customerName = (TextView) holder.findView(R.id.item_text_customerName);//客户名称
        TextView tv_count = (TextView) holder.findView(R.id.item_text_buyNumber);//购买数量
        TextView tv_usedCount = (TextView) holder.findView(R.id.item_text_usedNumber);//使用数量
        TextView tv_endTime = (TextView) holder.findView(R.id.item_text_endTime);//有效截止日期
        TextView tv_startTime = (TextView) holder.findView(R.id.item_text_startTime);//创建时间

        // Each value is looked up again by position. If a getter returns null, Java string
        // concatenation prints the word null after the label.
        tv_name.setText(list.get(position).getFeeItemName());
        tv_customerName.setText("客户名称：" + list.get(position).getCustomerName());
        tv_endTime.setText("有效截止日期：" + list.get(position).getEndTime());
        tv_startTime.setText("创建时间：" + list.get(position).getStartTime());
        tv_count.setText("购买数量：" + list.get(position).getCount());
        tv_usedCount.setText("使用数量：" + list.get(position).getUsedCount());



        return holder.getRootView();
    }
}
