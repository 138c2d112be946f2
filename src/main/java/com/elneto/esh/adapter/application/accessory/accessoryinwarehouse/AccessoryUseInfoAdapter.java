/*
 * Shows the detail lines of a stock order as read-only rows with name, model and count, using the
 * shared multiline row layout. The spec line appears only for lines whose accessory type is 1 and
 * is collapsed for any other type. As in the other detail lists, the last row gets a white
 * background and a visible end line, and earlier rows get the normal background with the line
 * hidden.
 */
package com.elneto.esh.adapter.application.accessory.accessoryinwarehouse;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.common.StockOrder;

import java.util.List;

import top.zibin.luban.R;

public class AccessoryUseInfoAdapter extends BaseCommonAdapter<StockOrder.DetailsEntity> {
    /**
     * Holds the reference given to the base constructor; getView reads the inherited list rather
     * than this field.
     */
    private List<StockOrder.DetailsEntity> detailList;
    private Context context;


    public AccessoryUseInfoAdapter(Context context, List<StockOrder.DetailsEntity> detailList) {
        super(context, detailList);
        this.context = context;
        this.detailList = detailList;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // 获取viewhold的实例并复用
        ViewHolder holder = ViewHolder.obtain(convertView, parent, com.elneto.esh.R.layout.view_item_person_item_edit_mulitline, position);
        // 初始化控件
        TextView workorderdetailbeijian_code = (TextView) holder.findView(R.id.text);
        TextView workorderdetailbeijian_guige = (TextView) holder.findView(com.elneto.esh.R.id.tv_spec);
        TextView workorderdetailbeijian_type = (TextView) holder.findView(com.elneto.esh.R.id.tv_type);
        TextView workorderdetailbeijian_num = (TextView) holder.findView(com.elneto.esh.R.id.tv_count);
        // 根据对应的workorderproduct数据对控件进行初始化
        workorderdetailbeijian_code.setText(list.get(position).getName());
        workorderdetailbeijian_type.setText("型号：" + list.get(position).getType());
        // Model and count are set for every type; only the spec depends on accessoryType below.
        workorderdetailbeijian_num.setText("数量：" + list.get(position).getCount());
        // 配件类型为1时显示规格
        if (list.get(position).getAccessoryType() == 1) {
            workorderdetailbeijian_guige.setVisibility(View.VISIBLE);
            workorderdetailbeijian_guige.setText("规格：" + list.get(position).getSpec());
        } else workorderdetailbeijian_guige.setVisibility(View.GONE);
        // Example with four lines: positions 0 to 2 get bg_statement_item_normal with the end line
        // hidden, and position 3 gets white with the line shown.
        RelativeLayout ReturnOrderOrderTransfer = (RelativeLayout) holder.findView(com.elneto.esh.R.id.rl_bg);
        // 最后一项使用底部背景并显示结束线
        if (position == list.size() - 1)
            ReturnOrderOrderTransfer.setBackgroundResource(com.elneto.esh.R.color.white);
        else
            ReturnOrderOrderTransfer.setBackgroundResource(com.elneto.esh.R.drawable.bg_statement_item_normal);
        View AccessoryEndline = holder.findView(com.elneto.esh.R.id.view);
        if (position != list.size() - 1)
            AccessoryEndline.setVisibility(View.GONE);
        else
            AccessoryEndline.setVisibility(View.VISIBLE);
        // 返回该item项的布局 view
        return holder.getRootView();
    }
}
