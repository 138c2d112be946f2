/*
 * Fills a grid cell for each key/value entry with a round coloured badge and a label holding the
 * full value. The badge shows the value's first character. Badge colours cycle through fixed
 * colours by position % 5, so items 0 and 5 share a colour. Cells come from the base class's
 * ViewHolder.obtain, and entries come from its list field.
 */
package com.elneto.esh.adapter.common;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.common.KeyValueBean;

public class CreateOrderTypeAdapter extends BaseCommonAdapter<KeyValueBean> {


    public CreateOrderTypeAdapter(Activity context) {
        super(context);
        // Also assigns the inherited context field directly.
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_create_order_type_grid, position);
        TextView tvName = (TextView) viewHolder.findView(R.id.tv_order_type_name);
        TextView tvIcon = (TextView) viewHolder.findView(R.id.tv_order_type_icon);
        // The background must be a GradientDrawable or the cast throws. mutate() gives this cell
        // its own drawable state, so setting its colour does not recolour other cells that share
        // the same background resource.
        GradientDrawable drawable = (GradientDrawable) tvIcon.getBackground().mutate();
        // position % 5 is always 0 to 4, e.g. position 7 picks case 2.
        switch (position % 5) {
            case 0:
                drawable.setColor(Color.parseColor("#f1558e"));
                break;
            case 1:
                drawable.setColor(Color.parseColor("#597eed"));
                break;
            case 2:
                drawable.setColor(Color.parseColor("#FF5B4B"));
                break;
            case 3:
                drawable.setColor(Color.parseColor("#59d9ed"));
                break;
            case 4:
                drawable.setColor(Color.parseColor("#FFAC0F"));
                break;

            case 5:
                drawable.setColor(Color.parseColor("#39b36f"));
                break;
        }
        tvIcon.setBackground(drawable);
        // An empty or null value leaves the badge blank; otherwise the badge shows the first
        // character, e.g. "abc" shows "a".
        if (TextUtils.isEmpty(list.get(position).getValue())) {
            tvIcon.setText("");
        } else {
            tvIcon.setText(list.get(position).getValue().substring(0, 1));
        }
        tvName.setText(list.get(position).getValue());
        return viewHolder.getRootView();
    }
}
