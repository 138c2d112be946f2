/*
 * Lists the accessory parts used, one row per AccessoryItemDetail from the list given to the
 * constructor. Each row shows the part's name, then its spec, model and count, each of these three
 * after a fixed label prefix.
 */
package com.elneto.esh.adapter.workorder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.common.AccessoryItemDetail;

import java.util.List;

/**
 * 配件用料
 */
public class AccessoryUseAdapter extends BaseCommonAdapter<AccessoryItemDetail> {

    /**
     * Kept as passed in; getView reads every row through this reference.
     */
    private List<AccessoryItemDetail> list;

    public AccessoryUseAdapter(Context ctx, List<AccessoryItemDetail> list) {
        super(ctx, list);
        context = ctx;
        this.list = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_dialog_accessory, position);
        TextView tvName = (TextView) viewHolder.findView(R.id.name);
        TextView tvSpec = (TextView) viewHolder.findView(R.id.tv_spec);
        TextView tvType = (TextView) viewHolder.findView(R.id.tv_type);
        TextView tvCount = (TextView) viewHolder.findView(R.id.count);

        tvName.setText(list.get(position).getName());
        // Values are concatenated after the label, so a count of 2 shows as the label followed by
        // 2, and a null value shows as null.
        tvSpec.setText("规格：" + list.get(position).getSpec());
        tvType.setText("型号：" + list.get(position).getType());
        tvCount.setText("数量：" + list.get(position).getCount());

        //每次都返回rootView
        return viewHolder.getRootView();
    }
}
