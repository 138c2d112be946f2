/*
 * Lists statement records for the user's income, one row each, with the statement number, creation
 * date, settlement period and amount. The amount arrives as a string and is parsed to a double
 * before CommonUtil formats it.
 */
package com.elneto.esh.adapter.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.mine.StatementData;
import com.elneto.esh.utils.CommonUtil;

import java.util.List;

/**
 * 收益adapter
 */

public class MyIncomeAdapter extends BaseCommonAdapter<StatementData.JieSaunDanInfo> {

    /**
     * Sets the inherited context and list fields again after passing them to the base class;
     * getView reads list directly.
     */
    public MyIncomeAdapter(Context context, List<StatementData.JieSaunDanInfo> list) {
        super(context, list);
        this.context = context;
        this.list = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.listview_myincome_item, position);

        TextView tv_order_number = (TextView) viewHolder.findView(R.id.tv_order_number);//申请单号
        TextView tv_money = (TextView) viewHolder.findView(R.id.tv_money);// 收益金额
        TextView tv_account_date = (TextView) viewHolder.findView(R.id.tv_account_date);// 账期
        TextView tv_order_date = (TextView) viewHolder.findView(R.id.tv_order_date);// 申请日期
        // The period reads as "start 至 end", e.g. "结算周期：2024-01-01 至 2024-01-31" when both dates
        // come as strings in that form.
        tv_account_date.setText("结算周期：" + list.get(position).getStartDate() + " 至 " + list.get(position).getEndDate());
        // The amount string is parsed with Double.parseDouble, which throws on null or non-numeric
        // text, so every record must carry a numeric amount.
        tv_money.setText("¥ " + CommonUtil.formatDouble(Double.parseDouble(list.get(position).getAmount())));

        tv_order_date.setText(list.get(position).getCreateTime());
        tv_order_number.setText(list.get(position).getNumber());
        return viewHolder.getRootView();
    }
}
