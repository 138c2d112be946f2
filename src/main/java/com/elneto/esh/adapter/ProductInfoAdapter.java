/*
 * Shows product options as single-choice rows, with a radio button and a colored label that both
 * mirror each entry's checked flag. A map of checked states keyed by position is kept beside the
 * entries, and resetChecked clears both the entry flags and that map.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.KeyValueBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductInfoAdapter extends BaseCommonAdapter<KeyValueBean.ObjArrayEntity>
{
    private Context context;
    private List<KeyValueBean.ObjArrayEntity> items;
    /**
     * Keys are list positions, filled by initCheckedMap with false for indexes 0 to size-1.
     */
    private Map<Integer, Boolean> checkedMap = new HashMap<>();

    public ProductInfoAdapter(Context context, List<KeyValueBean.ObjArrayEntity> items)
    {
        super(context, items);
        this.context = context;
        this.items = items;
        initCheckedMap(items);
    }

    /**
     * Only adds or overwrites keys, so keys past the given list's size stay in the map.
     */
    public void initCheckedMap(List<KeyValueBean.ObjArrayEntity> items)
    {
        for (int i = 0; i < items.size(); i++) {
            checkedMap.put(i, false);
        }
    }

    /**
     * Works on the list passed in, which need not be the adapter's own list, and triggers no
     * redraw itself.
     */
    public void resetChecked(List<KeyValueBean.ObjArrayEntity> items)
    {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setIsChecked(false);
            checkedMap.put(i, false);
        }
    }

    @Override
    public View getView(final int position,  View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_product_list, position);
        TextView tv_type = (TextView) viewHolder.findView(R.id.tv_type);
        RadioButton rbType = (RadioButton) viewHolder.findView(R.id.rb_slist);

        tv_type.setText(items.get(position).getValue());

        // Checked rows get theme green text and others black; the radio button is set from the
        // same flag just below.
        if (items.get(position).getIsChecked()) {
            tv_type.setTextColor(ContextCompat.getColor(context, R.color.theme_green));

        } else {
            tv_type.setTextColor(Color.BLACK);
        }
        rbType.setChecked(items.get(position).getIsChecked());

        return viewHolder.getItemView();
    }
}
