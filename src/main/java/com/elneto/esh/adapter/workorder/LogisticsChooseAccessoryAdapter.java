/*
 * Binds AccessoryItemDetail entries to selectable accessory rows. Each row shows a radio button
 * from isChecked(), the name, a labelled code, a labelled model and an image loaded through the
 * Picasso helper. setItems keeps the caller's list in accessories, which getView reads by
 * position, so rows reflect the list last passed to setItems.
 */
package com.elneto.esh.adapter.workorder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.BaseCommonAdapter;
import com.elneto.esh.adapter.ViewHolder;
import com.elneto.esh.domain.AccessoryItemDetail;
import com.elneto.esh.utils.HttpRequestUtils;

import java.util.ArrayList;
import java.util.List;

public class LogisticsChooseAccessoryAdapter extends BaseCommonAdapter<AccessoryItemDetail> {
    /**
     * Starts empty and is replaced by the list given to setItems; getView indexes it by position.
     */
    private List<AccessoryItemDetail> accessories = new ArrayList<>();
    private Context mContext;

    public LogisticsChooseAccessoryAdapter(Context context) {
        super(context);
        // Kept for the Picasso image helper.
        this.mContext = context;
    }

    @Override
    public void setItems(List<AccessoryItemDetail> items) {
        super.setItems(items);
        // Holds the caller's list reference, not a copy.
        this.accessories = items;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.logistics_accessory_item, position);
        TextView accessoryNameTv = (TextView) holder.findView(R.id.product_name_child_tv);//配件名称
        TextView accessoryCodeTv = (TextView) holder.findView(R.id.accessory_code_tv);//配件编码
        TextView accessoryTypeTv = (TextView) holder.findView(R.id.product_type_child_tv);//配件型号
        ImageView productChildImg = (ImageView) holder.findView(R.id.product_img_url);//配件图片
        RadioButton radioButton = (RadioButton) holder.findView(R.id.radio_button);
        // Checked state mirrors the bean; selection changes go on the bean and show on the next
        // refresh.
        radioButton.setChecked(accessories.get(position).isChecked());
        accessoryNameTv.setText(accessories.get(position).getName());
        // Code and model each get a fixed label prefix, e.g. code A12 shows as "编码：A12".
        accessoryCodeTv.setText("编码：" + accessories.get(position).getCode());
        accessoryTypeTv.setText("型号：" + accessories.get(position).getType());
        // Loads the image from the bean's URL through the shared Picasso helper with the stored
        // context.
        HttpRequestUtils.loadPicassoImage(mContext, productChildImg, accessories.get(position).getImgUrl());
        return holder.getItemView();
    }
}
