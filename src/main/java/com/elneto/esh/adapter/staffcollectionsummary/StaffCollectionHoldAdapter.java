/*
 * Fills one row per held accessory with name, a spec line, code, total count, recovered count and
 * an image loaded from a URL. getView picks the spec line by getTypeInt: type 2 shows brand/model
 * and any other value shows spec/model. Every other field is set the same way in both branches, so
 * the branch only changes that one line.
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
import com.elneto.esh.domain.staffcollectionsummary.StaffCollectionHoldBean;
import com.elneto.esh.utils.HttpRequestUtils;

public class StaffCollectionHoldAdapter extends BaseCommonAdapter<StaffCollectionHoldBean.ResultValueBean.AccessoryBean> {

    public StaffCollectionHoldAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_staff_collection_hold, position);
        TextView name = (TextView) holder.findView(R.id.name);
        TextView spec = (TextView) holder.findView(R.id.spec);
        TextView code = (TextView) holder.findView(R.id.code);
        TextView count = (TextView) holder.findView(R.id.count);
        TextView usableCount = (TextView) holder.findView(R.id.usableCount);
        ImageView image = (ImageView) holder.findView(R.id.image);
        // Example: typeInt 2 with brand X and type Y shows "品牌/型号：X/Y"; typeInt 1 with spec S
        // shows "规格/型号：S/Y". A null field is concatenated as the text "null".
        if (items.get(position).getTypeInt() == 2) {
            name.setText(items.get(position).getName());
            spec.setText("品牌/型号："+items.get(position).getBrand()+"/"+items.get(position).getType());
            code.setText("备件编码："+items.get(position).getCode());
            count.setText("备件数量："+items.get(position).getCount());
            // The view named usableCount shows getBackCount, under the recovered-quantity label.
            usableCount.setText("回收数量："+items.get(position).getBackCount());
            // Both branches load the image, so each row's image is set from the current item's
            // URL.
            HttpRequestUtils.loadImage(image,items.get(position).getImgUrl());
        } else {
            name.setText(items.get(position).getName());
            spec.setText("规格/型号："+items.get(position).getSpec()+"/"+items.get(position).getType());
            code.setText("备件编码："+items.get(position).getCode());
            count.setText("备件数量："+items.get(position).getCount());
            usableCount.setText("回收数量："+items.get(position).getBackCount());
            HttpRequestUtils.loadImage(image,items.get(position).getImgUrl());
        }
        return holder.getItemView();
    }
}
