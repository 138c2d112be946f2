/*
 * Lists the accessories of one cost item, one row each, with a description and a price, and gives
 * the last row a different style. setAccessories replaces the backing list and redraws it.
 */
package com.elneto.esh.adapter.workorder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.workorder.CostAuditBean;

import java.util.List;

public class WorkOrderCostAuditChildAdapter extends BaseCommonAdapter<CostAuditBean.ResultValueBean.AccessorysBean> {

    public WorkOrderCostAuditChildAdapter(Context context) {
        super(context);
        this.context = context;
    }


    public void setAccessories(List<CostAuditBean.ResultValueBean.AccessorysBean> accessories) {
        this.list = accessories;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_order_cost_pccessories, position);
        TextView type_specification = (TextView) holder.findView(R.id.text_type_specification);

        TextView text_price = (TextView) holder.findView(R.id.text_price);

        // Type 1 accessories also show their spec and type; all other types show only the name and
        // count. For example, name Pump with count 2 gives Pump x 2.
        if (list.get(position).getAccessoryType() != 1) {
            type_specification.setText(list.get(position).getName() + " x " + list.get(position).getCount());
        } else {
            type_specification.setText(list.get(position).getName() + " (规格：" + list.get(position).getSpec() + " 型号：" + list.get(position).getType() + ")  x " + list.get(position).getCount());
        }

        // The price is the bean's display price after the yuan sign, with no formatting here.
        text_price.setText("¥ " + list.get(position).getShowPrice());

        LinearLayout line_view = (LinearLayout) holder.findView(R.id.line_view);
        // With three rows, rows 0 and 1 get the item background and hide the bottom line, and row
        // 2 gets a white background and shows it.
        if (position == list.size() - 1) {
            line_view.setBackgroundResource(R.color.white);
        } else {
            line_view.setBackgroundResource(R.drawable.bg_statement_item_normal);
        }

        View bottom_line = holder.findView(R.id.bottom_line);
        if (position != list.size() - 1) {
            bottom_line.setVisibility(View.GONE);
        } else {
            bottom_line.setVisibility(View.VISIBLE);
        }

        return holder.getRootView();
    }
}
