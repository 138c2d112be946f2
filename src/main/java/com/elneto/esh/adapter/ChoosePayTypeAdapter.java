/*
 * Shows pay-type rows with an icon, a name, a description and a check box. Every value is read
 * from the PayTypeBean at that position in the inherited items list on each bind, and the icon is
 * loaded through HttpRequestUtils.loadImage.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.workorder.PayTypeBean;
import com.elneto.esh.utils.HttpRequestUtils;

public class ChoosePayTypeAdapter extends BaseCommonAdapter<PayTypeBean> {


    /**
     * No items are passed here; getView reads rows from the inherited items field.
     */
    public ChoosePayTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder=ViewHolder.obtain(convertView,parent,R.layout.chose_pay_type,position);
        ImageView iv_icon=(ImageView) holder.findView(R.id.iv_icon);
        TextView tv_name=(TextView) holder.findView(R.id.tv_pay_name);
        TextView tv_discribe=(TextView) holder.findView(R.id.tv_discribe);
        CheckBox cb_choose=(CheckBox) holder.findView(R.id.cb_choose);
        tv_name.setText(items.get(position).getValue());
        tv_discribe.setText(items.get(position).getDesc());
        // The check box mirrors isChecked, so a selection changes by updating the beans and
        // refreshing the list.
        cb_choose.setChecked(items.get(position).isChecked());
        HttpRequestUtils.loadImage(iv_icon,items.get(position).getIcon());
        return holder.getItemView();
    }
}
