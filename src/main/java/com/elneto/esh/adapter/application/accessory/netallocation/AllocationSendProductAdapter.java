/*
 * Binds each finished-product line of an allocation send list into an allocation_send_product_item
 * row, showing code, name, allocation count, brand and model after fixed Chinese labels. The last
 * row is styled apart from the rest: it gets a white background and a visible extra view, while
 * every earlier row gets the bottom_shape drawable and hides that view.
 */
package com.elneto.esh.adapter.application.accessory.netallocation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.workorder.ProductNewBean;

/**
 * 功能描述：成品调拨发送adapter
 */

public class AllocationSendProductAdapter extends BaseCommonAdapter<ProductNewBean.ResultValueBean.Bean> {

    public AllocationSendProductAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent,
                R.layout.allocation_send_product_item, position);

        TextView codeText = (TextView) holder.findView(R.id.code_text);
        TextView nameText = (TextView) holder.findView(R.id.name_text);
        TextView brandText = (TextView) holder.findView(R.id.brand_text);
        TextView typeText = (TextView) holder.findView(R.id.type_text);
        TextView countText = (TextView) holder.findView(R.id.count_text);
        // Each label is joined to the getter result by string concatenation, so a null value shows
        // as the text "null".
        codeText.setText("成品编码: "+list.get(position).getCode());
        nameText.setText("成品名称: "+list.get(position).getName());
        countText.setText("调拨数量: "+list.get(position).getCount());
        brandText.setText("成品品牌: "+list.get(position).getBrand());
        typeText.setText("成品型号: "+list.get(position).getType());
        RelativeLayout layout = (RelativeLayout)holder.findView(R.id.rl);
        // Rows are recycled, so both branches set the background explicitly; otherwise a reused
        // row would keep its previous style. In a 3-item list only position 2 turns white.
        if (position == list.size() - 1) {
            layout.setBackgroundResource(R.color.white);
        } else {
            layout.setBackgroundResource(R.drawable.bottom_shape);

        }
        View view=holder.findView(R.id.view);
        // This uses the same last-row test as the background. Visibility is set both ways so that
        // a recycled former last row does not keep the view shown.
        if (position!=list.size()-1){
            view.setVisibility(View.GONE);
        }else {
            view.setVisibility(View.VISIBLE);
        }
        return holder.getRootView();
    }
}
