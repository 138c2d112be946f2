/*
 * Lists the products of one category as code, name and model lines, each preceded by a fixed label
 * prefix, and marks the checked product by turning all three lines red. getView takes a row from
 * the shared ViewHolder helper and fills the three text views from the item at that position. It
 * then sets their text color from the item's isChecked flag, which is the only selection state
 * this adapter reads.
 */
package com.elneto.esh.adapter.workorder;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.BaseCommonAdapter;
import com.elneto.esh.adapter.ViewHolder;
import com.elneto.esh.domain.workorder.CpProductInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductItemInfoAdapter extends BaseCommonAdapter<CpProductInfo.ProductItem> {

    private List<CpProductInfo.ProductItem> productItems;
    private Map<Integer, Boolean> checkedMap = new HashMap<>();

    public ProductItemInfoAdapter(Context context, List<CpProductInfo.ProductItem> items) {
        super(context, items);
        productItems = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_product_item_info, position);
        TextView tvProductNo = (TextView) viewHolder.findView(R.id.tv_product_no);
        TextView tvProductName = (TextView) viewHolder.findView(R.id.tv_product_name);
        TextView tvProductModel = (TextView)viewHolder.findView(R.id.tv_product_model);
        // The values are joined to their labels by string concatenation, so a null code, name or
        // type appears as the label followed by the text null.
        tvProductNo.setText("编码："+productItems.get(position).getCode());
        tvProductName.setText("名称："+productItems.get(position).getName());
        tvProductModel.setText("型号："+productItems.get(position).getType());

        // Both branches set all three colors. A reused row that showed a checked product therefore
        // turns back to black when it is bound to an unchecked one.
        if (productItems.get(position).isChecked()) {
            tvProductName.setTextColor(ContextCompat.getColor(context, R.color.text_red));
            tvProductNo.setTextColor(ContextCompat.getColor(context, R.color.text_red));
            tvProductModel.setTextColor(ContextCompat.getColor(context, R.color.text_red));
        } else {
            tvProductName.setTextColor(Color.BLACK);
            tvProductNo.setTextColor(Color.BLACK);
            tvProductModel.setTextColor(Color.BLACK);
        }
        return viewHolder.getItemView();
    }
}
