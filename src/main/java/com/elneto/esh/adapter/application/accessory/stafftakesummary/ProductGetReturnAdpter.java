/*
 * Binds a staff member's pick and return records to list rows. Each row shows the part's name,
 * code, brand and type, a quantity, a time line and a good/scrap status tag. One adapter serves
 * both record kinds: setDisplayType only chooses whether the time is labelled as a pick time or a
 * return time, and the value shown is always getCreateTime(). The list is passed in the
 * constructor and read by position in getView.
 */
package com.elneto.esh.adapter.application.accessory.stafftakesummary;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.common.ProductUsedResult;

import java.util.List;

/**
 * 当前员工的领退料记录
 */

public class ProductGetReturnAdpter extends BaseCommonAdapter<ProductUsedResult.ResultValueEntity> {
    /**
     * Only the exact value 1001 selects the pick-time label. Any other value set through
     * setDisplayType switches every row to the return-time label.
     */
    private int displayType = 1001;  //显示领料时间(1001)，其他值显示退料时间

    public ProductGetReturnAdpter(Context context, List<ProductUsedResult.ResultValueEntity> list) {
        super(context, list);
    }

    /**
     * The new type applies to rows bound after this call. Rows already on screen keep their old
     * label until getView runs for them again.
     */
    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_accessorypickrecord, position);
        TextView tv_name = (TextView) viewHolder.findView(R.id.tv_pickName);
        TextView tv_time = (TextView) viewHolder.findView(R.id.tv_pickTime);
        TextView tv_count = (TextView) viewHolder.findView(R.id.tv_productCount);
        TextView tv_code = (TextView) viewHolder.findView(R.id.tv_code);
        TextView tv_brand = (TextView) viewHolder.findView(R.id.tv_brand);
        TextView tv_type = (TextView) viewHolder.findView(R.id.tv_type);
        TextView tv_status = (TextView) viewHolder.findView(R.id.tv_status);
        // mutate() gives this row's background its own drawable state. Without it, setting the tag
        // colour here would also recolour other rows that share the same background resource.
        GradientDrawable statusDrawable = (GradientDrawable) tv_status.getBackground().mutate();

        //根据备件状态设置 良品/废品 标签
        if (list.get(position).getAccessoryType() == 1 || list.get(position).getAccessoryType() == 0) {   //备件的状态 1 备件可用，2 备件不可用，0 也按可用
            statusDrawable.setColor(Color.parseColor("#FF2DB793"));
            tv_status.setText("良品");
        } else if (list.get(position).getAccessoryType() == 2) {
            tv_status.setText("废品");
            statusDrawable.setColor(Color.parseColor("#FFEFB76D"));
        }
        tv_name.setText(list.get(position).getAccessoryProduct().getName());
        tv_code.setText("编码：" + list.get(position).getAccessoryProduct().getCode());
        tv_brand.setText("品牌：" + list.get(position).getAccessoryProduct().getBrand());
        tv_type.setText("型号：" + list.get(position).getAccessoryProduct().getType());
        if (displayType == 1001) {
            tv_time.setText("领料时间：" + list.get(position).getCreateTime());
        } else {
            tv_time.setText("退料时间：" + list.get(position).getCreateTime());
        }
        // The quantity gets a 件 suffix, so a product count of 3 shows as 数量：3件.
        tv_count.setText("数量：" + list.get(position).getProductCount() + "件");

        return viewHolder.getRootView();
    }
}
