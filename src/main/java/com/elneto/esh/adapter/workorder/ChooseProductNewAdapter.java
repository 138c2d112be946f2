/*
 * Renders product beans as two kinds of row. Beans with getTypeInt() of 3 get a selectable row
 * with radio button, name, labelled code, labelled model and an image loaded through Picasso. All
 * other beans get a name-only row. setItems stores the caller's list in products, which
 * getItemViewType and getView both index by position, so it must be called before the list is
 * shown.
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

public class ChooseProductNewAdapter extends BaseCommonAdapter<ProductNewBean.ResultValueBean.Bean> {
    /**
     * Starts empty and is replaced by the list given to setItems. It is indexed by the same
     * positions as the base adapter's items.
     */
    private List<ProductNewBean.ResultValueBean.Bean> products = new ArrayList<>();
    /**
     * Kept for the Picasso image helper.
     */
    private Context mContext;

    public ChooseProductNewAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public void setItems(List<ProductNewBean.ResultValueBean.Bean> items) {
        super.setItems(items);
        // Holds the caller's list reference, not a copy.
        this.products = items;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the two values, 0 and 1, returned by getItemViewType, so recycled views are
        // only reused for rows of the same kind.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 3 maps to view type 0, the product row; any other value, for example 1, maps to
        // view type 1, the name-only row.
        if (products.get(position).getTypeInt() == 3) {

            return 0;
        }

        return 1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (getItemViewType(position) == 0) {
            // Product rows use their own layout. Unlike ChooseProductMultipleAdapter, the radio
            // button's visibility is left as the layout defines it.
            holder = ViewHolder.obtain(convertView, parent, R.layout.item_choose_product_new, position);
            TextView productNameChildTv = (TextView) holder.findView(R.id.product_name_child_tv);//产品名称
            TextView productCodeChildTv = (TextView) holder.findView(R.id.product_code_child_tv);//产品编码
            TextView productTypeChildTv = (TextView) holder.findView(R.id.product_type_child_tv);//产品型号
            ImageView productChildImg = (ImageView) holder.findView(R.id.product_img_url);//产品图片
            RadioButton radioButton = (RadioButton) holder.findView(R.id.radio_button);
            // Selection is read from the bean on every bind, so toggling requires updating
            // isChecked on the bean and refreshing.
            radioButton.setChecked(products.get(position).isChecked());
            productNameChildTv.setText(products.get(position).getName());
            productCodeChildTv.setText("编码：" + products.get(position).getCode());
            productTypeChildTv.setText("型号：" + products.get(position).getType());
            // The image is loaded through the Picasso-based helper with the stored context.
            HttpRequestUtils.loadPicassoImage(mContext, productChildImg, products.get(position).getImgUrl());
        } else {
            // Non-type-3 entries show only their name.
            holder = ViewHolder.obtain(convertView, parent, R.layout.item_choose_product_multiple_2, position);
            TextView productNameGroupTv = (TextView) holder.findView(R.id.product_name_group_tv);
            productNameGroupTv.setText(products.get(position).getName());
        }
        return holder.getItemView();
    }
}
