/*
 * Binds payment options to a single row layout: value text, description, a remote icon and a
 * checkbox. The data comes from the base class's list. The checkbox is set from the item's checked
 * flag on every bind, so the selection has to be stored on the items; a recycled view cannot keep
 * its own checkbox state.
 */
package com.elneto.esh.adapter.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.workorder.PayTypeBean;
import com.elneto.esh.utils.HttpRequestUtils;

public class ChoosePayTypeAdapter extends BaseCommonAdapter<PayTypeBean> {

    public ChoosePayTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_choose_paytype, position);
        ImageView img_icon = (ImageView) viewHolder.findView(R.id.img_icon);
        TextView tv_value = (TextView) viewHolder.findView(R.id.tv_value);
        TextView tv_desc = (TextView) viewHolder.findView(R.id.tv_desc);
        CheckBox cb_type = (CheckBox) viewHolder.findView(R.id.cb_type);

        tv_value.setText(list.get(position).getValue());
        tv_desc.setText(list.get(position).getDesc());
        cb_type.setChecked(list.get(position).isChecked());
        // The icon is loaded from the item's URL through HttpRequestUtils.loadImage on every bind.
        HttpRequestUtils.loadImage(img_icon, list.get(position).getIcon());
        return viewHolder.getRootView();
    }
}
