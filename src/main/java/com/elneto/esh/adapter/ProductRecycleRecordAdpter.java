/*
 * Shows accessory recycling records, one row per record, with product code and name, spec and
 * type, recycle time, quantity and work order number. Rows come from the shared ViewHolder.obtain
 * helper and may be reused, so every field is set again on each bind. A status badge is tinted by
 * accessory type: type 1 shows as good and every other type as waste.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.ProductUsedResult;

import java.util.List;

public class ProductRecycleRecordAdpter extends BaseCommonAdapter<ProductUsedResult.ResultValueEntity> {


    public ProductRecycleRecordAdpter(Context context, List<ProductUsedResult.ResultValueEntity> usedDetailsBean) {
        super(context, usedDetailsBean);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_product_used_record, position);

        TextView tv_product_name = (TextView) holder.findView(R.id.tv_product_name);
        TextView tv_product_model = (TextView) holder.findView(R.id.tv_product_model);
        TextView tv_work_order_no = (TextView) holder.findView(R.id.tv_work_order_no);
        TextView tv_use_time = (TextView) holder.findView(R.id.tv_use_time);
        TextView tv_product_amount = (TextView) holder.findView(R.id.tv_product_amount);
        View line_view = holder.findView(R.id.line_view);
        TextView tv_product_state = (TextView) holder.findView(R.id.tv_product_state);
        // The divider is hidden on the first row only, so lines fall between rows and never above
        // the list.
        if (position == 0) {
            line_view.setVisibility(View.GONE);
        } else {
            line_view.setVisibility(View.VISIBLE);
        }
        // mutate gives this row its own drawable state, so recoloring its badge does not change
        // the badges of other rows that share the background.
        GradientDrawable stateFarbe = (GradientDrawable) tv_product_state.getBackground().mutate();
        // Type 1 gets the green good badge; type 2 and any other value share the orange waste
        // style.
        if (items.get(position).getAccessoryType() == 1) {
            stateFarbe.setColor(Color.parseColor("#FFDCF5EF"));
            tv_product_state.setText("良品");
            tv_product_state.setTextColor(Color.parseColor("#FF2DB793"));
        } else if(items.get(position).getAccessoryType() == 2){
            tv_product_state.setText("废品");
            stateFarbe.setColor(Color.parseColor("#FFFEF4E8"));
            tv_product_state.setTextColor(Color.parseColor("#FFEFB76D"));
        }else {
            tv_product_state.setText("废品");
            stateFarbe.setColor(Color.parseColor("#FFFEF4E8"));
            tv_product_state.setTextColor(Color.parseColor("#FFEFB76D"));
        }

        // Code and name are separated by four spaces.
        tv_product_name.setText(items.get(position).getAccessoryProduct().getCode() + "    " + items.get(position)
                .getAccessoryProduct().getName());
        // An empty spec shows the type alone; otherwise spec and type are joined with a slash.
        if (TextUtils.isEmpty(items.get(position).getAccessoryProduct().getSpec())) {
            tv_product_model.setText("规格型号：" + items.get(position).getAccessoryProduct().getType());
        } else {
            tv_product_model.setText("规格型号：" + items.get(position).getAccessoryProduct().getSpec() + "/" + items.get(position).getAccessoryProduct().getType());
        }
        tv_use_time.setText("回收时间：" + items.get(position).getCreateTime());
        // The quantity comes from the record's product count, followed by the piece suffix.
        tv_product_amount.setText("数量：" + items.get(position).getProductCount() + "件");

        tv_work_order_no.setText("工单编号：" + items.get(position).getWorkOrderNumber());

        return holder.getItemView();
    }


}
