/*
 * Binds one row per statement entry. The name, sub-name and value are written as text, and the
 * sign of the entry's difference colors the sub-value, with a rise or drop arrow for non-zero
 * differences. A divider shows under every row but the last.
 */
package com.elneto.esh.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.home.HomePageDataBean;

/**
 * 结算
 */
public class HomeFragmentSettlementAdapter extends BaseCommonAdapter<HomePageDataBean.ResultValueBean.StatementDataBean.DataListBean> {

    public HomeFragmentSettlementAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.layout_datafragment_item, position);
        TextView name = viewHolder.findView(R.id.name);
        TextView subName = viewHolder.findView(R.id.text2);
        TextView value = viewHolder.findView(R.id.value);
        TextView subValue = viewHolder.findView(R.id.text4);
        ImageView mImageView = viewHolder.findView(R.id.imgRise);
        View view = viewHolder.findView(R.id.view);
        name.setText(list.get(position).getName());
        subName.setText(list.get(position).getSubName());
        value.setText(list.get(position).getValue());
        // A difference of 0 uses the neutral color and hides the arrow. A difference of 12 is
        // green with the rise arrow, and -2 is red with the drop arrow. Each branch sets the text,
        // color and arrow visibility, so a reused row carries nothing over from its previous
        // entry.
        if (list.get(position).getDifference() == 0) {
            subValue.setTextColor(ContextCompat.getColor(context, R.color.color_481));
            subValue.setText(list.get(position).getSubValue());
            mImageView.setVisibility(View.INVISIBLE);
        } else if (list.get(position).getDifference() > 0) {
            subValue.setTextColor(ContextCompat.getColor(context, R.color.colorGreen));
            subValue.setText(list.get(position).getSubValue());
            mImageView.setBackgroundResource(R.mipmap.equipment_on_rise);
            mImageView.setVisibility(View.VISIBLE);
        } else {
            subValue.setTextColor(ContextCompat.getColor(context, R.color.colorRedF2));
            subValue.setText(list.get(position).getSubValue());
            mImageView.setBackgroundResource(R.mipmap.equipment_on_drop);
            mImageView.setVisibility(View.VISIBLE);
        }

        // Only the last row hides its divider, and INVISIBLE keeps the divider's space. An empty
        // list binds no rows, so the case where size() - 1 equals -1 never arises.
        if (position == list.size() - 1) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        return viewHolder.getRootView();
    }
}
