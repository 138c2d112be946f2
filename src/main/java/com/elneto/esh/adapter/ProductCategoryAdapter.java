/*
 * Shows product categories as selectable rows. The entry whose bean is checked gets a white
 * background and theme green text; the others get a light grey background and black text. The
 * checked flag lives on each bean and is only read here, so changing the selection means updating
 * the beans' flags and redrawing.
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
import com.elneto.esh.domain.KeyValueBean;

import java.util.List;

public class ProductCategoryAdapter extends BaseCommonAdapter<KeyValueBean>
{

    private List<KeyValueBean> items;
    private Context context;

    public ProductCategoryAdapter(Context context, List<KeyValueBean> items)
    {
        super(context, items);
        this.context = context;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.items_product_category_layout, position);
        //name
        TextView tv_product_category_name = (TextView) viewHolder.findView(R.id.tv_product_category_name);
        //背景
        LinearLayout item_bg_layout = (LinearLayout) viewHolder.findView(R.id.item_bg_layout);

        // The bean's value, not its key, is used as the label.
        tv_product_category_name.setText(items.get(position).getValue());

        // Both branches set the background and the text color, so every bind overwrites the colors
        // from the other state.
        if (items.get(position).isChecked()) {
            item_bg_layout.setBackgroundColor(Color.WHITE);
            tv_product_category_name.setTextColor(ContextCompat.getColor(context, R.color.theme_green));
        } else {
            item_bg_layout.setBackgroundColor(Color.parseColor("#f7f7f7"));
            tv_product_category_name.setTextColor(Color.BLACK);
        }

        return viewHolder.getItemView();
    }
}
