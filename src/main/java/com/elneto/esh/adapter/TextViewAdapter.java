/*
 * Renders CeBean items as one line of text whose content depends on the type fixed at
 * construction. Types 1 and 2 show the name, type and count, type 3 shows the project name, and
 * type 4 shows the product name and product type.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.domain.workorder.CeBean;

import java.util.List;

import top.zibin.luban.R;

public class TextViewAdapter extends BaseCommonAdapter<CeBean>{

    private Context context;
    private List<CeBean> items;
    private int type;
    public TextViewAdapter(int type, List<CeBean> items, Context context) {
        super(context,items);
        this.type = type;
        this.items = items;
        this.context = context;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView,parent,com.elneto.esh.R.layout.get_item_text_only_test,position);
        TextView text=viewHolder.findView(R.id.text);
        // For example, the name "Pump" with type "A" and count 3 gives "Pump (A)  x 3". A type
        // outside 1 to 4 sets no text, so a recycled row keeps its old content.
        if(type==1)
            text.setText(items.get(position).getName()+" ("+items.get(position).getType()+")  x "+items.get(position).getCount());
        if(type==2)
            text.setText(items.get(position).getName()+" ("+items.get(position).getType()+")  x "+items.get(position).getCount());
        if(type==3)
            text.setText(items.get(position).getProjectName());
        if(type==4)
            text.setText(items.get(position).getProductName()+" ("+items.get(position).getProductType()+") ");
        return viewHolder.getItemView();
    }
}
