/*
 * Binds stock transfer records from the inherited items list into recycled rows, reusing the
 * inbound record layout and its view IDs. Each row shows the record number, a status text from the
 * numeric state, the source and target warehouses, the operator and the creation time, with the
 * status badge colored from the record's state class string.
 */
package com.elneto.esh.adapter.accessoryinstorage;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.BaseCommonAdapter;
import com.elneto.esh.adapter.ViewHolder;
import com.elneto.esh.domain.fragmenthelp.InStorageListBean;

import java.util.List;

public class InventoryAllocationAdapter extends BaseCommonAdapter<InStorageListBean.ResultValueBean> {

    public InventoryAllocationAdapter(Activity context, List<InStorageListBean.ResultValueBean> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.view_item_in_storage_acc, position);
        ((TextView) holder.findView(R.id.tv_in_storage_number)).setText(items.get(position).getNumber());              //单号


        // State 1 shows "未审批", 2 shows "已审批", and any other code, e.g. 0 or 3, shows "未知".
        if (items.get(position).getState() == 1) {
            ((TextView) holder.findView(R.id.tv_status)).setText("未审批");                                              //状态
        } else if (items.get(position).getState() == 2) {
            ((TextView) holder.findView(R.id.tv_status)).setText("已审批");                                              //状态
        } else{
            ((TextView) holder.findView(R.id.tv_status)).setText("未知");                                                //状态
        }

        ((TextView) holder.findView(R.id.tv_in_storage_type)).setText("调出仓库：" + items.get(position).getWarehouseName());  //调出仓库
        ((TextView) holder.findView(R.id.tv_provider)).setText("调入仓库：" + items.get(position).getTargetWarehouseName());        //调入仓库
        ((TextView) holder.findView(R.id.tv_operator)).setText("制单人：" + items.get(position).getOperatorName());          //制单人
        ((TextView) holder.findView(R.id.tv_create_time)).setText("创建时间：" + items.get(position).getCreateTime());        //创建时间


        // The status view's background must be a GradientDrawable; mutate keeps this color change
        // on this badge's own drawable.
        GradientDrawable gd = (GradientDrawable) holder.findView(R.id.tv_status).getBackground().mutate();

        try {
            // A null or malformed state class throws and is caught, so the badge keeps the color
            // it already has.
            gd.setColor(Color.parseColor(items.get(position).getStateClass()));
        } catch (Exception e) {
            //颜色解析失败时保留默认背景
        }

        return holder.getItemView();
    }


}
