/*
 * Lists express companies by their key text, one row each. setItems passes the list to
 * BaseCommonAdapter and also keeps it in companies, which getView reads.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.workorder.LogisticsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * describe:自定义一个适配器来实现自定义的需要,使用ViewHolder优化列表加载
 */
public class LogisticsCompanyAdapter extends BaseCommonAdapter<LogisticsBean.ResultValueBean.ExpressCompanyListBean> {
    private List<LogisticsBean.ResultValueBean.ExpressCompanyListBean> companies=new ArrayList<>();
    public LogisticsCompanyAdapter(Context context) {
        super(context);
    }

    @Override
    public void setItems(List items) {
        // The raw List parameter is stored in companies without a type check, and companies stays
        // empty until this is called.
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
