/*
 * Shows a read-only list of BaseProductBean in the same item_back_msg_accessory layout used for
 * accessories, with name, quantity and type per row. tvSpec is never looked up for products, so
 * the spec line is left as the layout defines it.
 */
package com.elneto.esh.adapter.application.accessory.accessoryoutwarehouse;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.base.BaseProductBean;

/**
 * 调拨主单申请出库单的产品列表
 */
public class AllocationOutStorageProductAdapter extends BaseCommonAdapter<BaseProductBean> {
    public AllocationOutStorageProductAdapter(Context mContext) {
        super(mContext);
        context = mContext;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder = ViewHolder.obtain(view, viewGroup, R.layout.item_back_msg_accessory, i);
        TextView tvName = holder.findView(R.id.tvAccessoryName);
        TextView tvModel = holder.findView(R.id.tvModel);
        TextView tvCount = holder.findView(R.id.tvCount);
        RelativeLayout rlItemData = holder.findView(R.id.rlItemData);
        // Only the last row gets the bottom background and shows billServiceView; with one item,
        // position 0 is the last row.
        if (i == list.size() - 1) {
            rlItemData.setBackgroundResource(R.drawable.selector_item_bg_buttom);
        } else {
            rlItemData.setBackgroundResource(R.drawable.selector_item_bg);
        }

        View billServiceView = holder.findView(R.id.billServiceView);
        if (i != list.size() - 1) {
            billServiceView.setVisibility(View.GONE);
        } else {
            billServiceView.setVisibility(View.VISIBLE);
        }
        //赋值操作
        tvName.setText(list.get(i).getName());
        // The count is joined to its label by string concatenation, e.g. count 5 shows as 数量: 5.
        tvCount.setText("数量: " + list.get(i).getCount());
        tvModel.setText("型号: " + list.get(i).getType());

        return holder.getRootView();
    }

}
