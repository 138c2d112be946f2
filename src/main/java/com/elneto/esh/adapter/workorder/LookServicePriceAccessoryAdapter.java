/*
 * Renders each accessory row as a name line with its spec, type and count, plus a price line, and
 * reuses row views through ViewHolder.obtain. Only the last row gets the bottom-border background
 * and a visible divider; every other row gets the plain background with the divider hidden.
 */
package com.elneto.esh.adapter.workorder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.utils.CommonUtil;

public class LookServicePriceAccessoryAdapter extends BaseCommonAdapter<AccessoryItemDetail> {

    public LookServicePriceAccessoryAdapter(Context context) {
        super(context);
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_lookservicepriceaccessory, position);
        TextView text=holder.findView(R.id.text);
        TextView tvPrice=holder.findView(R.id.tv_price);
        View diverderline=holder.findView(R.id.diverderline);
        // The count comes last in the line, so a count of 2 ends the text with "  x 2".
        text.setText(list.get(position).getName()+" (规格："+list.get(position).getSpec()+" 型号："+list.get(position).getType()+")"+"  x "+list.get(position).getCount());
        RelativeLayout rl=holder.findView(R.id.rl);
        // Rows are recycled, so both branches must set the background and the divider state;
        // otherwise a view that was once the last row would keep its border when reused higher up.
        if(position==list.size()-1){
            rl.setBackgroundResource(R.drawable.border_bottom);
        }else{
            rl.setBackgroundResource(R.drawable.background_shape);
        }
        if(position!=list.size()-1){
            diverderline.setVisibility(View.GONE);
        }else{
            diverderline.setVisibility(View.VISIBLE);
        }
        tvPrice.setText("¥ "+ CommonUtil.formatDouble(list.get(position).getPrice()));

         return holder.getRootView();

    }
}
