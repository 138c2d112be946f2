/*
 * Shows a row of date choices, one text view per CeShiBean. Each item's text is its name, and its
 * colour and border come from two flags: enabled and checked.
 */
package com.elneto.esh.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.common.CeShiBean;

import java.util.List;

/**
 * 首页日期
 */

public class HomePageDateAdapter extends BaseCommonAdapter<CeShiBean> {

    public HomePageDateAdapter(Context context, List<CeShiBean> list) {
        super(context, list);
        // Stores the list in the inherited field again after the base constructor has received it.
        this.list = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_home_pages_date, 0);

        TextView tvName = holder.findView(R.id.tv_name);
        tvName.setText(list.get(position).getName());

        // There are three states. A disabled item gets grey b4 text on a white border whatever its
        // checked flag. An enabled, checked item gets fa3c41 text and a matching border. An
        // enabled, unchecked item gets black text on a white border. Every branch sets both the
        // text colour and the background, so a reused view keeps no style from its last item.
        if (list.get(position).isEnable()){
            if(list.get(position).isChecked()){
                tvName.setTextColor(context.getResources().getColor(R.color.fa3c41));
                tvName.setBackgroundResource(R.drawable.shape_border_b7_fa3c41);
            }else {
                // The black colour is taken from the locktableview library's resources, not the
                // app's own R class.
                tvName.setTextColor(context.getResources().getColor(com.rmondjone.locktableview.R.color.black));
                tvName.setBackgroundResource(R.drawable.shape_border_b5_white);
            }

        }else {
            tvName.setTextColor(context.getResources().getColor(R.color.b4));
            tvName.setBackgroundResource(R.drawable.shape_border_b5_white);
        }


        return holder.getRootView();
    }
}
