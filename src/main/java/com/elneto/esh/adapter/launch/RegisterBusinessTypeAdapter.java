/*
 * Renders each business-type option on the registration screen as a single text cell, reading rows
 * from the inherited list. The row's checked flag picks the look: checked rows get the blue
 * background and primary text color, and all others get the plain background and black text.
 */
package com.elneto.esh.adapter.launch;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.launch.GetRegisterBean;

public class RegisterBusinessTypeAdapter extends BaseCommonAdapter<GetRegisterBean.ResultValueBean.BusinessTypeListBean> {


    public RegisterBusinessTypeAdapter(Context context) {
        super(context);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.register_type_item, position);
        TextView type_tv = holder.findView(R.id.type_tv);
        type_tv.setText(list.get(position).getValue());
        // Both branches set the background and the text color, so a reused cell never keeps the
        // previous row's style.
        if (list.get(position).isChecked()) {
            type_tv.setBackgroundResource(R.drawable.type_blue_bg);
            type_tv.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            type_tv.setBackgroundResource(R.drawable.type_bg);
            type_tv.setTextColor(context.getResources().getColor(R.color.black));

        }
        return holder.getRootView();
    }
}
