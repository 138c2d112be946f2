/*
 * Renders each business-type entry of a registration list as a tag-style TextView whose background
 * and text color follow the entry's checked flag. The adapter keeps no selection state of its own,
 * so a change to isChecked only shows once getView runs again for that row.
 */
package com.elneto.esh.adapter.register;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.adapter.BaseCommonAdapter;
import com.elneto.esh.adapter.ViewHolder;
import com.elneto.esh.domain.register.GetRegisterBean;
import com.rmondjone.locktableview.R;

public class RegisterBusinessTypeAdapter extends BaseCommonAdapter<GetRegisterBean.ResultValueBean.BusinessTypeListBean> {
    public RegisterBusinessTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, com.elneto.esh.R.layout.item_flowlayout_register, position);
        TextView textView = (TextView) holder.findView(com.elneto.esh.R.id.txt);
        textView.setText(items.get(position).getValue());
        // Both branches set the background and the text color, so a reused row view never keeps
        // the previous item's checked style.
        if (items.get(position).isChecked()) {
            textView.setBackgroundResource(com.elneto.esh.R.drawable.yuanjiao_bule);
            textView.setTextColor(context.getResources().getColor(com.elneto.esh.R.color.btnColor));
        } else {
            textView.setBackgroundResource(com.elneto.esh.R.drawable.yuanjiao_gray);
            // The unqualified R here is the imported locktableview library R, unlike the fully
            // qualified app R used for every other resource in this method.
            textView.setTextColor(context.getResources().getColor(R.color.black));
        }
        return holder.getItemView();
    }
}
