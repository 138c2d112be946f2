/*
 * Shows a read-only list of BaseAccessoryBean from the inherited list. Each row shows name,
 * quantity, spec and type in the item_back_msg_accessory layout.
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
import com.elneto.esh.domain.common.BaseAccessoryBean;

/**
 * 调拨主单申请出库单的配件列表
 */
public class AllocationOutStorageAccessoryAdapter extends BaseCommonAdapter<BaseAccessoryBean> {
    public AllocationOutStorageAccessoryAdapter(Context mContext) {
        super(mContext);
        context = mContext;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder = ViewHolder.obtain(view, viewGroup, R.layout.item_back_msg_accessory, i);
        TextView tvName = holder.findView(R.id.tvAccessoryName);
        TextView tvModel = holder.findView(R.id.tvModel);
        TextView tvSpec = holder.findView(R.id.tvSpec);
        TextView tvCount = holder.findView(R.id.tvCount);
        RelativeLayout rlItemData = holder.findView(R.id.rlItemData);
        // Only the last row gets the bottom background and shows billServiceView; every other row
        // hides it, so with three items only position 2 shows it.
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
        // Quantity, spec and type are prefixed with fixed labels and joined by string
        // concatenation, e.g. count 2 shows as 数量: 2. The spec view is made visible explicitly
        // before it is filled.
        tvCount.setText("数量: " + list.get(i).getCount());
        tvSpec.setVisibility(View.VISIBLE);
        tvSpec.setText("规格: " + list.get(i).getSpec());
        tvModel.setText("型号: " + list.get(i).getType());

        return holder.getRootView();
    }

}
