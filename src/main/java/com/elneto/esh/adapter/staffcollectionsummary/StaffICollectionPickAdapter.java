/*
 * Renders material-pick records, one row per record. Each record carries either an accessory
 * product (typeInt 2) or an accessory (any other value). getView reads name, brand or spec, model,
 * code and image from whichever nested object the type selects, and takes the count from the
 * matching record field. The pick time is set after the branch because it comes from the record
 * itself.
 */
package com.elneto.esh.adapter.staffcollectionsummary;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.BaseCommonAdapter;
import com.elneto.esh.adapter.ViewHolder;
import com.elneto.esh.domain.staffcollectionsummary.StaffCollectionPickBean;
import com.elneto.esh.utils.HttpRequestUtils;

public class StaffICollectionPickAdapter extends BaseCommonAdapter<StaffCollectionPickBean.ResultValueBean.Bean> {

    public StaffICollectionPickAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_staff_collection_pick, position);
        TextView name = (TextView) holder.findView(R.id.name);
        TextView date = (TextView) holder.findView(R.id.date);
        TextView spec = (TextView) holder.findView(R.id.spec);
        TextView code = (TextView) holder.findView(R.id.code);
        TextView count = (TextView) holder.findView(R.id.count);
        ImageView image = (ImageView) holder.findView(R.id.image);
        // The branch decides which nested object is dereferenced. For typeInt 2
        // getAccessoryProduct must be non-null, otherwise getAccessory must be, or getView throws
        // NullPointerException.
        if (items.get(position).getTypeInt() == 2) {
            name.setText(items.get(position).getAccessoryProduct().getName());
            spec.setText("品牌/型号："+items.get(position).getAccessoryProduct().getBrand()+"/"+items.get(position).getAccessoryProduct().getType());
            // The count comes from the record, not from the nested object: productCount here,
            // accessoryCount in the other branch.
            count.setText("数量："+items.get(position).getProductCount());
            code.setText("备件编码："+items.get(position).getAccessoryProduct().getCode());
            HttpRequestUtils.loadImage(image,items.get(position).getAccessoryProduct().getImgUrl());
        } else {
            name.setText(items.get(position).getAccessory().getName());
            spec.setText("规格/型号："+items.get(position).getAccessory().getSpec()+"/"+items.get(position).getAccessory().getType());
            count.setText("数量："+items.get(position).getAccessoryCount());
            code.setText("备件编码："+items.get(position).getAccessory().getCode());
            HttpRequestUtils.loadImage(image,items.get(position).getAccessory().getImgUrl());
        }
        // Set once outside the branch because both types share createTime. It is labelled as pick
        // time.
        date.setText("领料时间："+items.get(position).getCreateTime());
        return holder.getItemView();
    }
}
