/*
 * Renders material-return records, one row per record, with type-dependent details and a status
 * badge. As in the other collection lists, typeInt 2 reads from the accessory product and any
 * other value reads from the accessory. After that, the status view's background is recolored from
 * a color string carried by the record, and a good or scrap label is chosen by accessoryType.
 */
package com.elneto.esh.adapter.staffcollectionsummary;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.BaseCommonAdapter;
import com.elneto.esh.adapter.ViewHolder;
import com.elneto.esh.domain.staffcollectionsummary.StaffCollectionReturnBean;
import com.elneto.esh.utils.HttpRequestUtils;

public class StaffICollectionReturnAdapter extends BaseCommonAdapter<StaffCollectionReturnBean.ResultValueBean.Bean> {

    public StaffICollectionReturnAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_staff_collection_return, position);
        TextView name = (TextView) holder.findView(R.id.name);
        TextView date = (TextView) holder.findView(R.id.date);
        TextView status = (TextView) holder.findView(R.id.status);
        TextView spec = (TextView) holder.findView(R.id.spec);
        TextView code = (TextView) holder.findView(R.id.code);
        TextView count = (TextView) holder.findView(R.id.count);
        ImageView image = (ImageView) holder.findView(R.id.image);
        if (items.get(position).getTypeInt() == 2) {
            name.setText(items.get(position).getAccessoryProduct().getName());
            date.setText("退料时间："+items.get(position).getCreateTime());
            spec.setText("品牌/型号："+items.get(position).getAccessoryProduct().getBrand()+"/"+items.get(position).getAccessoryProduct().getType());
            code.setText("备件编码："+items.get(position).getAccessoryProduct().getCode());
            // Generic quantity label. It shows productCount for products and accessoryCount in the
            // other branch.
            count.setText("数量："+items.get(position).getProductCount());
            HttpRequestUtils.loadImage(image,items.get(position).getAccessoryProduct().getImgUrl());
        } else {
            name.setText(items.get(position).getAccessory().getName());
            date.setText("退料时间："+items.get(position).getCreateTime());
            spec.setText("规格/型号："+items.get(position).getAccessory().getSpec()+"/"+items.get(position).getAccessory().getType());
            code.setText("备件编码："+items.get(position).getAccessory().getCode());
            count.setText("数量："+items.get(position).getAccessoryCount());
            HttpRequestUtils.loadImage(image,items.get(position).getAccessory().getImgUrl());
        }
        // The cast requires the status view's background in item_staff_collection_return to be a
        // GradientDrawable. Any other drawable type throws ClassCastException.
        GradientDrawable myGrad = (GradientDrawable)status.getBackground();
        // accessoryType 0 and 1 both count as good parts (良品). Color.parseColor needs
        // getAccessoryTypeClass in a form such as "#RRGGBB" or a supported color name, and throws
        // IllegalArgumentException otherwise.
        if (items.get(position).getAccessoryType()==1||items.get(position).getAccessoryType()==0){//完好零件
            myGrad.setColor(Color.parseColor(items.get(position).getAccessoryTypeClass()));
            status.setText("良品");
        }else if (items.get(position).getAccessoryType()==2){//废旧零件
            status.setText("废品");
            myGrad.setColor(Color.parseColor(items.get(position).getAccessoryTypeClass()));
        }
        return holder.getItemView();
    }
}
