/*
 * Lists accessory categories by name, drawing the selected one on a white background in the main
 * colour and the others on light grey in black. Selection is read from each AccessoryType's
 * isSelected flag, so callers change the flags and then refresh the adapter to move the highlight.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.AccessoryType;

import java.util.List;

public class AccessoryTypeAdapter extends BaseCommonAdapter<AccessoryType> {


    private Context adapterContext;
    private List<AccessoryType> types;
    public AccessoryTypeAdapter(Context context, List<AccessoryType> types) {
        super(context, types);
        this.adapterContext = context;
        this.types = types;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView,parent,R.layout.item_accessory_type,position);
        TextView tv_name = (TextView) holder.findView(R.id.tv_type_name);
        LinearLayout layout = (LinearLayout) holder.findView(R.id.ll);
        tv_name.setText(types.get(position).getName());
        // Both branches set the background and the text colour, so a view handed back through
        // convertView never keeps the other state's colours.
        if (types.get(position).isSelected()){
            layout.setBackgroundColor(Color.WHITE);
            tv_name.setTextColor(ContextCompat.getColor(adapterContext, R.color.mainColor));
        }else {
            layout.setBackgroundColor(Color.parseColor("#f7f7f7"));
            tv_name.setTextColor(Color.BLACK);
        }
        return holder.getItemView();
    }
}
