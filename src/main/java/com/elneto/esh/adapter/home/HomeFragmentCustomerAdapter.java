/*
 * Binds one row per customer data entry. The name, sub-name and value go straight into their text
 * views, and the sign of the entry's difference decides the sub-value color and whether a rise or
 * drop arrow appears. A divider view is shown under every row except the last.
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

public class HomeFragmentCustomerAdapter extends BaseCommonAdapter<HomePageDataBean.ResultValueBean.CustomerDataBean.DataListBean> {

    public HomeFragmentCustomerAdapter(Context context) {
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
        // A difference of 0 keeps the sub-value in the neutral color and hides the arrow with
        // INVISIBLE, so the arrow's space stays in the row. A difference of 3 takes the green
        // branch with the rise arrow, and -3 takes the red branch with the drop arrow. Every
        // branch sets color and visibility, so a reused row never keeps the previous item's arrow.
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

        // With five entries, only position 4 hides its divider. INVISIBLE keeps the space the
        // divider takes.
        if (position == list.size() - 1) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        return viewHolder.getRootView();
    }
}
