/*
 * Lists accessory pick-up or return records: product code and name, model, quantity, a good or
 * scrap badge, and a time labelled by the operation type. Rows read from the list held by the base
 * adapter. Labels are chosen at bind time, so setOperationType affects only rows drawn after the
 * call.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.ProductUsedResult;

import java.util.List;

public class ProductGetReturnAdpter extends BaseCommonAdapter<ProductUsedResult.ResultValueEntity>
{
    /**
     * 1001 labels times as pick-up; any other value labels them as return.
     */
    private int operationType=1001;

    public ProductGetReturnAdpter(Context con, List<ProductUsedResult.ResultValueEntity> list)
    {
        super(con, list);
    }
    public void setOperationType(int operationType){
        this.operationType=operationType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_product_get, position);
        //名称
        TextView tv_product_name = (TextView) holder.findView(R.id.tv_product_name);
        //领料/退料时间
        TextView tv_type = (TextView) holder.findView(R.id.tv_type);
        //数量
        TextView tv_get_time = (TextView) holder.findView(R.id.tv_get_time);
        View line = holder.findView(R.id.line);
        //规格型号
        TextView tv_get_status = (TextView) holder.findView(R.id.tv_get_status);

        //良品/废品
        TextView tv_num = (TextView) holder.findView(R.id.tv_num);
        // The top row hides its separator line, so lines appear only between rows.
        if (position==0){
            line.setVisibility(View.GONE);
        }else{
            line.setVisibility(View.VISIBLE);
        }
        // mutate gives this row its own drawable state, so setting the color does not recolor
        // other views that share the same background resource.
        GradientDrawable status = (GradientDrawable) tv_num.getBackground().mutate();
        // Types 0 and 1 both count as good stock and type 2 as scrap; any other type leaves the
        // badge text and colors untouched by this method.
        if (items.get(position).getAccessoryType() == 1 || items.get(position).getAccessoryType() == 0) {
            status.setColor(Color.parseColor("#FFDCF5EF"));
            tv_num.setText("良品");
            tv_num.setTextColor(Color.parseColor("#FF2DB793"));
        } else if (items.get(position).getAccessoryType() == 2) {
            tv_num.setText("废品");
            status.setColor(Color.parseColor("#FFFEF4E8"));
            tv_num.setTextColor(Color.parseColor("#FFEFB76D"));
        }
        // Code and name are joined by four spaces, e.g. code "A01" and name "Valve" give "A01
        // Valve".
        tv_product_name.setText(items.get(position).getAccessoryProduct().getCode() + "    " + items.get(position).getAccessoryProduct().getName());
        tv_get_status.setText("规格型号：" + items.get(position).getAccessoryProduct().getType());
        if(operationType==1001){
            tv_type.setText("领料时间：" + items.get(position).getCreateTime());
        }else{
            tv_type.setText("退料时间：" + items.get(position).getCreateTime());
        }


        // A product count of 3 shows as "数量：3件".
        tv_get_time.setText("数量：" + items.get(position).getProductCount() + "件");

        return holder.getItemView();
    }
}
