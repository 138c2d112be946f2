/*
 * Lists cost items, each with its name, its price and a nested list of its accessories.
 * setDataWithChildren supplies the items, a parallel list of accessory lists matched by index, and
 * a single highlight flag that colors every item name. getView builds a child adapter for each row
 * from the matching accessory list.
 */
package com.elneto.esh.adapter.workorder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.customerservice.shoporder.CallCenterOrderBean;
import com.elneto.esh.domain.common.CeShiBean;
import com.elneto.esh.domain.workorder.CostAuditBean;
import com.elneto.esh.view.common.ExpendListView;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderCostAuditIAdapter extends BaseCommonAdapter<CeShiBean> {
    private List<List<CostAuditBean.ResultValueBean.AccessorysBean>> childLists = new ArrayList<>();
    private List<CallCenterOrderBean.ResultValueBean.DetailsBean> detailList = new ArrayList<>();
    private boolean isHighLight = false;
    public WorkOrderCostAuditIAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    /**
     * childLists needs at least as many entries as data, because getView calls
     * childLists.get(position) for every row.
     */
    public void setDataWithChildren(List<CeShiBean> data,List<List<CostAuditBean.ResultValueBean.AccessorysBean>> childLists,boolean isHighLight) {
        this.list = data;
        this.childLists = childLists;
        this.isHighLight=isHighLight;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_order_cost_audit, position);
        TextView text_type_specification = (TextView) holder.findView(R.id.text_type_specification);
        TextView text_price = (TextView) holder.findView(R.id.text_price);
        // The flag applies to the whole list, not to single rows: true gives every name the
        // in_warehouse_red color and false gives line_divider_color.
        if (isHighLight) {
            text_type_specification.setTextColor(context.getResources().getColor(R.color.in_warehouse_red));
        } else {
            text_type_specification.setTextColor(context.getResources().getColor(R.color.line_divider_color));
        }

        ExpendListView listView = (ExpendListView) holder.findView(R.id.list_view_accessories);

        text_type_specification.setText(list.get(position).getName());
        text_price.setText("¥ " + list.get(position).getPrice());

        // A new child adapter is made on each call, so the nested list shows the current row's
        // accessories even when the row view is reused.
        WorkOrderCostAuditChildAdapter mAdapter = new WorkOrderCostAuditChildAdapter(context);
        listView.setAdapter(mAdapter);
        mAdapter.setAccessories(childLists.get(position));
        return holder.getRootView();
    }
}
