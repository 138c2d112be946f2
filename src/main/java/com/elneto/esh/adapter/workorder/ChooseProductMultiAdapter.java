/*
 * Lists inventory entries in a ListView with two row kinds: entries whose type number is 3 show
 * the nested product's name, brand and type, code, stock count and image beside a radio button,
 * and all others show the entry's own name on a plain text row. setItems passes the list to the
 * base adapter, keeps a reference for getView and fills a per-index checked map.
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
import com.elneto.esh.domain.inventory.OrganizeInventoryBean.ResultValueBean.Bean;
import com.elneto.esh.utils.HttpRequestUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseProductMultiAdapter extends BaseCommonAdapter<Bean> {
    private Context context;
    private List<Bean> items = new ArrayList<>();
    /**
     * Index to checked flag, filled by initCheckedStates; getView reads the checked state from the
     * entry instead.
     */
    private Map<Integer, Boolean> checkedStates = new HashMap<>();
    /**
     * Must be set before setItems to matter; when true, every index is recorded unchecked.
     */
    public boolean restoreUnchecked = false;

    public ChooseProductMultiAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void setItems(List<Bean> list) {
        super.setItems(list);
        this.items = list;
        initCheckedStates(list);
    }

    /**
     * The map is not cleared first, so after a shorter list, keys past its end keep their old
     * values; an unchecked entry always records false.
     */
    public void initCheckedStates(List<Bean> list) {
        for (int i = 0; i < list.size(); i++) {
            boolean isChecked = list.get(i).isChecked();
            if (isChecked) {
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
        // Type number 3 selects the product row (view type 0), anything else the text row (1),
        // matching the count of 2 below.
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
        // A recycled v always comes from the same view type, so it matches the layout requested
        // here.
        if (type == 0) {
            holder = ViewHolder.obtain(v, parent, R.layout.item_product_multi_layout, position);
            TextView textProductName = holder.findView(R.id.tv_date);
            TextView textProductPrice = holder.findView( R.id.text_product_price);
            TextView textProductModel = holder.findView(R.id.tv_productNames);
            TextView textProductCode = holder.findView(R.id.tl_selectDistrict);
            TextView textProductRepertory = holder.findView( R.id.text_product_repertory);
            TextView textProductLimit = holder.findView( R.id.text_product_limit);
            ImageView imageView = holder.findView( R.id.img_product_image);
            RadioButton checkBox = holder.findView( R.id.cb_checkbox);
            checkBox.setChecked(items.get(position).isChecked());

            // Product rows read from the nested product, so an entry with type number 3 needs one.
            textProductName.setText(items.get(position).getProduct().getName());
            textProductPrice.setVisibility(View.GONE);
            // Brand and type are joined with a slash, e.g. brand "B" and type "T" print as
            // 品牌/型号：B/T.
            textProductModel.setText("品牌/型号：" + items.get(position).getProduct().getBrand() + "/" + items.get(position).getProduct().getType());
            textProductCode.setText("编码：" + items.get(position).getProduct().getCode());
            // Shows the entry's product count, not a figure from the product itself.
            textProductRepertory.setText("库存数量：" + items.get(position).getProductCount());
            // The limit text is filled in below even though the view is hidden.
            textProductLimit.setVisibility(View.GONE);
            textProductLimit.setText("安全库存：" + items.get(position).getLowerLimit());
            HttpRequestUtils.loadImage(imageView, items.get(position).getProduct().getImgUrl());
        } else {
            holder = ViewHolder.obtain(v, parent, R.layout.item_text_with_line, position);
            TextView textName = holder.findView(R.id.textName);

            // Text rows use the entry's own name, not the nested product's.
            textName.setText(items.get(position).getName());
        }
        return holder.getItemView();
    }

}
