/*
 * Shows the product lines of an inbound order detail as read-only rows with name, model and count,
 * using the same multiline row layout as the accessory detail list. The last row gets a white
 * background and a visible end line, and earlier rows get the normal item background with the line
 * hidden. Every bind sets both properties, because ViewHolder.obtain can hand back a row last used
 * for another position.
 */
package com.elneto.esh.adapter.application.accessory.accessoryinwarehouse;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.base.BaseProductBean;

import java.util.List;

import top.zibin.luban.R;

/**
 * Description 入库单详情产品适配器
 *
 */
public class AccessoryInStorageDetailProductAdapter extends BaseCommonAdapter<BaseProductBean> {
    /**
     * Same reference given to the base constructor; getView reads items and the size from it.
     */
    private List<BaseProductBean> list;

    public AccessoryInStorageDetailProductAdapter(Context context, List<BaseProductBean> list) {
        super(context, list);
        this.context = context;
        this.list = list;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // 获取viewhold的实例并复用
        ViewHolder holder = ViewHolder.obtain(convertView, parent, com.elneto.esh.R.layout.view_item_person_item_edit_mulitline, position);
        // 初始化控件
        TextView workorderdetailproduct_code = (TextView) holder.findView(R.id.text);
        // Only name, model and count are filled in; the spec view is not touched here, so it keeps
        // the layout's own visibility.
        TextView workorderdetailproduct_type = (TextView) holder.findView(com.elneto.esh.R.id.tv_type);
        TextView workorderdetailproduct_num = (TextView) holder.findView(com.elneto.esh.R.id.tv_count);
        // 根据对应的workorderproduct数据对控件进行初始化
        workorderdetailproduct_code.setText(list.get(position).getName());
        workorderdetailproduct_type.setText("型号：" + list.get(position).getType());
        workorderdetailproduct_num.setText("数量：" + list.get(position).getCount());
        // Example with two items: position 0 gets bg_statement_item_normal and no end line, and
        // position 1 (size - 1) gets white and shows the line.
        RelativeLayout ReturnOrderProductTransfer = (RelativeLayout) holder.findView(com.elneto.esh.R.id.rl_bg);
        // 最后一项使用底部背景并显示结束线
        if (position == list.size() - 1)
            ReturnOrderProductTransfer.setBackgroundResource(com.elneto.esh.R.color.white);
        else
            ReturnOrderProductTransfer.setBackgroundResource(com.elneto.esh.R.drawable.bg_statement_item_normal);
        View ProductEndline = holder.findView(com.elneto.esh.R.id.view);
        if (position != list.size() - 1)
            ProductEndline.setVisibility(View.GONE);
        else
            ProductEndline.setVisibility(View.VISIBLE);
        // 返回该item项的布局 view
        return holder.getRootView();
    }
}
