/*
 * Shows express company names (each entry's key) for the online variant of the company picker. It
 * keeps its own reference to the list from setData alongside the base adapter's, and binds only
 * the name text.
 */
package com.elneto.esh.adapter.workorder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.workorder.LogisticsBean;

import java.util.ArrayList;
import java.util.List;

public class LogisticsCompanyOnlineAdapter extends BaseCommonAdapter<LogisticsBean.ResultValueBean.ExpressCompanyListBean> {
    private List<LogisticsBean.ResultValueBean.ExpressCompanyListBean> companies = new ArrayList<>();

    public LogisticsCompanyOnlineAdapter(Context context) {
        super(context);

    }

    @Override
    public void setData(List companies) {
        // Because the parameter is a raw List, a wrong element type only fails when getKey is
        // called in getView.
        super.setData(companies);
        this.companies = companies;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_office_route, position);
        TextView name = holder.findView(R.id.tv_img_name);
        // Reads from the list stored by setData, not from the base adapter's list.
        name.setText(companies.get(position).getKey());
        return holder.getRootView();
    }
}
