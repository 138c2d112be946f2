/*
 * Binds rows of outbound accessory orders, showing number, approval state, warehouse, an outbound
 * category, maker and creation time. It reads the same row bean and layout as the inbound info
 * adapter; only the category prefix differs. The state label is tinted from the item's colour
 * string, with transparent as the fallback.
 */
package com.elneto.esh.adapter.application.accessory.accessoryinwarehouse;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.accessory.accessoryinwarehouse.AccessoryInStorageInfoBean;
import com.elneto.esh.R;

/**
 *
 * Description 零配件出库信息适配器
 *
 */
public class AccessoryOutStorageInfoAdapter extends BaseCommonAdapter<AccessoryInStorageInfoBean.ResultValueBean> {

    /**
     * No list is passed in, so items must reach the inherited list through the base class before
     * getView runs.
     */
    public AccessoryOutStorageInfoAdapter(Activity context) {
        super(context);
        this.context = context;
    }
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // 获取viewholde的实例并复用
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.view_item_in_storage_acc, position);
        // 初始化控件
        TextView instorage_code = (TextView) holder.findView(R.id.tv_code);
        TextView instorage_state = (TextView) holder.findView(R.id.tv_state);
        TextView instorage_warehouse = (TextView) holder.findView(R.id.tv_warehose);
        TextView instorage_category = (TextView) holder.findView(R.id.tv_type);
        TextView instorage_createname = (TextView) holder.findView(R.id.tv_name);
        TextView instorage_createtime = (TextView) holder.findView(R.id.tv_date);
        instorage_code.setText(list.get(position).getNumber());
        // 判断状态（未审核，已审核）
        if (list.get(position).getState() == 1) {
            instorage_state.setText("未审批");
        } else if (list.get(position).getState() == 2) {
            instorage_state.setText("已审批");
        } else {
            instorage_state.setText("未知");
        }
        instorage_warehouse.setText("所属仓库："+list.get(position).getWarehouseName());
        // The category always gets the outbound prefix, for example 出库类别：领用.
        instorage_category.setText("出库类别："+list.get(position).getCategoryName());
        instorage_createname.setText("制单人："+list.get(position).getOperatorName());
        instorage_createtime.setText("创建时间："+list.get(position).getCreateTime());
        // The state view's background must be a GradientDrawable, because the cast is outside the
        // try. An unparsable or null stateClass clears the colour to transparent.
        GradientDrawable myGrad = (GradientDrawable) instorage_state.getBackground().mutate();
        //设置颜色
        try {
            // mutate() above gives this row its own drawable, so the tint stays on this label
            // alone.
            myGrad.setColor(Color.parseColor(list.get(position).getStateClass()));
        } catch (Exception e) {
            myGrad.setColor(Color.TRANSPARENT);
        }
        // 返回该item项的布局 view
        return holder.getRootView();
    }
}
