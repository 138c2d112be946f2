/*
 * Lists accessory items in a ListView with two row kinds: items whose type number is 3 get a
 * product row with name, code, model, image and a radio button, and all others get a plain text
 * row with the name. setItems hands the list to the base adapter, keeps its own reference for
 * getView and records an initial checked flag per index.
 */
package com.elneto.esh.adapter.workorder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.BaseCommonAdapter;
import com.elneto.esh.adapter.ViewHolder;
import com.elneto.esh.domain.AccessoryItemDetail;
import com.elneto.esh.utils.HttpRequestUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseAccessoryNewAdapter extends BaseCommonAdapter<AccessoryItemDetail> {
    private Context context;
    private List<AccessoryItemDetail> items = new ArrayList<>();
    /**
     * Maps list index to a checked flag, filled by initCheckedStates; getView takes the checked
     * state from the item itself.
     */
    private Map<Integer, Boolean> checkedStates = new HashMap<>();
    /**
     * When true before setItems, every index is recorded unchecked whatever the item's own flag.
     */
    public boolean restoreUnchecked = false;

    public ChooseAccessoryNewAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void setItems(List<AccessoryItemDetail> list) {
        super.setItems(list);
        this.items = list;
        initCheckedStates(list);
    }

    /**
     * Keys run from 0 to size - 1 and the map is not cleared first, so after a shorter list, keys
     * past its end keep their old values; e.g. a checked item at index 2 records true, or false
     * when restoreUnchecked is set.
     */
    public void initCheckedStates(List<AccessoryItemDetail> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isChecked()) {
                if (restoreUnchecked) {
                    checkedStates.put(i, false);
                } else {
                    checkedStates.put(i, true);
                }
            } else {
                checkedStates.put(i, false);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type number 3 maps to view type 0 and anything else to 1, which is why getViewTypeCount
        // returns 2.
        int type = items.get(position).getTypeInt();
        if (type == 3) {
            return 0;
        }
        return 1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(final int position, View v, ViewGroup parent) {
        ViewHolder holder = null;
        int type = getItemViewType(position);
        // ListView hands back a recycled view only of the same view type, so v, when present, was
        // built from the layout requested here.
        if (type == 0) {
            holder = ViewHolder.obtain(v, parent, R.layout.item_project_new_layout, position);
            TextView textProductName = holder.findView(R.id.text_product_name);
            TextView textProductCode = holder.findView(R.id.text_product_code);
            TextView textProductType = holder.findView(R.id.text_product_type);
            ImageView imageView = holder.findView(R.id.img_product_image);
            RadioButton checkBox = holder.findView( R.id.cb_checkbox);
            checkBox.setChecked(items.get(position).isChecked());
            textProductName.setText(items.get(position).getName());
            // Code and model are shown after fixed labels, e.g. code "A1" prints as 编码：A1.
            textProductCode.setText("编码：" + items.get(position).getCode());
            textProductType.setText("型号：" + items.get(position).getType());
            HttpRequestUtils.loadPicassoImage(context, imageView, items.get(position).getImgUrl());
        } else {
            // Non-product rows show only the item's name.
            holder = ViewHolder.obtain(v, parent, R.layout.item_text_with_line, position);
            TextView textName = holder.findView(R.id.textName);
            textName.setText(items.get(position).getName());
        }
        return holder.getItemView();
    }

}
