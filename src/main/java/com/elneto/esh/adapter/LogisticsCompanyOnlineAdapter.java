/*
 * Lists express companies by their key text, one row each. setItems hands the list to
 * BaseCommonAdapter and also keeps it in companies, which getView reads.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.workorder.LogisticsBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * describe:自定义一个适配器来实现自定义的需要,使用ViewHolder优化列表加载
 */
public class LogisticsCompanyOnlineAdapter extends BaseCommonAdapter<LogisticsBean.ResultValueBean.ExpressCompanyListBean> {
    private List<LogisticsBean.ResultValueBean.ExpressCompanyListBean> companies=new ArrayList<>();
    private DecimalFormat priceFormate=new DecimalFormat("0.00");
    public LogisticsCompanyOnlineAdapter(Context context) {
        super(context);
    }

    @Override
    public void setItems(List items) {
        // The raw List is stored in companies without a type check; until this call companies is
        // empty, so no rows can be read from it.
        super.setItems(items);
        companies=items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent,
                R.layout.logistics_company_item, position);
        //物流名称
        TextView tvCompany=(TextView)holder.findView(R.id.tv_logistics_name);
        tvCompany.setText(companies.get(position).getKey());

        return holder.getItemView();
    }
}
