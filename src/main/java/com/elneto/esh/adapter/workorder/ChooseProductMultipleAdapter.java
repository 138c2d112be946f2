/*
 * Renders product beans as two kinds of row. Entries whose getTypeInt() is 3 become selectable
 * product rows with a radio button, code, model and image. Every other entry becomes a row showing
 * only the name. setItems keeps the caller's list in products, and both getItemViewType and
 * getView read it by position, so setItems has to run before the list is drawn.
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
import com.elneto.esh.domain.workorder.ProductNewBean;
import com.elneto.esh.utils.HttpRequestUtils;

import java.util.ArrayList;
import java.util.List;

public class ChooseProductMultipleAdapter extends BaseCommonAdapter<ProductNewBean.ResultValueBean.Bean> {
    /**
     * Starts empty and is replaced by the list passed to setItems. Positions here line up with the
     * base adapter's items.
     */
    private List<ProductNewBean.ResultValueBean.Bean> products = new ArrayList<>();

    public ChooseProductMultipleAdapter(Context context) {
        super(context);
        // Also stores the context in the inherited context field after the base constructor has
        // received it.
        this.context = context;
    }

    @Override
    public void setItems(List<ProductNewBean.ResultValueBean.Bean> items) {
        super.setItems(items);
        // Keeps the caller's own list reference rather than a copy, so later changes to that list
        // are seen here too.
        this.products = items;
    }

    @Override
    public int getViewTypeCount() {
        // Two row layouts, so a recycled view is only handed back for rows of the same kind; this
        // must cover the values 0 and 1 that getItemViewType returns.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 3 maps to view type 0, the selectable product row; any other value maps to 1. For
        // example, getTypeInt() of 2 gives 1 and a name-only row.
        if (products.get(position).getTypeInt() == 3) {

            return 0;
        }

        return 1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (getItemViewType(position) == 0) {
            holder = ViewHolder.obtain(convertView, parent, R.layout.item_choose_product_multiple_3, position);
            TextView productNameChildTv = (TextView) holder.findView(R.id.product_name_child_tv);//产品名称
            TextView productCodeChildTv = (TextView) holder.findView(R.id.product_code_child_tv);//产品编码
            TextView productTypeChildTv = (TextView) holder.findView(R.id.product_type_child_tv);//产品型号
            ImageView productChildImg = (ImageView) holder.findView(R.id.product_img_url);//产品图片
            RadioButton radioButton = (RadioButton) holder.findView(R.id.radio_button);
            // The radio button is made visible on every bind rather than relying on the layout's
            // default.
            radioButton.setVisibility(View.VISIBLE);
            // Checked state is read from the bean on every bind, so changing a selection means
            // updating the bean and refreshing the adapter.
            radioButton.setChecked(products.get(position).isChecked());
            productNameChildTv.setText(products.get(position).getName());
            productCodeChildTv.setText("编码：" + products.get(position).getCode());
            productTypeChildTv.setText("型号：" + products.get(position).getType());
            // The image comes from the bean's URL through the shared HTTP helper.
            HttpRequestUtils.loadImage(productChildImg, products.get(position).getImgUrl());
        } else {
            // Non-type-3 entries share the name-only layout that ChooseProductNewAdapter also uses
            // for its second row type.
            holder = ViewHolder.obtain(convertView, parent, R.layout.item_choose_product_multiple_2, position);
            TextView productNameGroupTv = (TextView) holder.findView(R.id.product_name_group_tv);
            productNameGroupTv.setText(products.get(position).getName());
        }
        return holder.getItemView();
    }
}
