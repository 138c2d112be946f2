/*
 * Renders product categories in a list. The checked category gets a white row with red text, and
 * every other category gets a fixed pale background with black text. getView obtains a row through
 * the shared ViewHolder helper, writes the category name, and then chooses both colors from the
 * item's checked flag.
 */
package com.elneto.esh.adapter.workorder;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.BaseCommonAdapter;
import com.elneto.esh.adapter.ViewHolder;
import com.elneto.esh.domain.workorder.CpProductInfo;

import java.util.List;

public class ProductCategoryAdapter extends BaseCommonAdapter<CpProductInfo> {
    private List<CpProductInfo> categories;

    public ProductCategoryAdapter(Context context, List<CpProductInfo> items) {
        super(context, items);
        categories = items;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(contentView, parent, R.layout.iteam_change_bg, position);
        TextView textName = (TextView) viewHolder.findView(R.id.category_name);
        LinearLayout linearLayout = (LinearLayout) viewHolder.findView(R.id.ll_item_change_bg);
        // The name comes from categories, the same list the constructor handed to the base
        // adapter.
        textName.setText(categories.get(position).getName());

        // Each branch sets both the background and the text color. A row view that is reused
        // therefore carries no colors over from the item it showed earlier.
        if (categories.get(position).isChecked()) {
            linearLayout.setBackgroundColor(Color.WHITE);
            textName.setTextColor(ContextCompat.getColor(context, R.color.text_red));
        } else {
            linearLayout.setBackgroundColor(Color.parseColor("#f7f7f7"));
            textName.setTextColor(Color.BLACK);
        }
        return viewHolder.getItemView();
    }
}
