/*
 * Shows a flat product list that mixes group header rows with product rows in a ListView-style
 * adapter. setItems stores the list both in the base adapter and in products, which every other
 * method reads. getItemViewType splits rows by the item's type number: 3 gives a product row with
 * name, code, model and an image loaded from the item's URL, and any other number gives a header
 * row with just the name. getView and getViewTypeCount depend on that split, so the three must
 * change together.
 */
package com.elneto.esh.adapter.workorder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.BaseCommonAdapter;
import com.elneto.esh.adapter.ViewHolder;
import com.elneto.esh.domain.workorder.ProductNewBean;
import com.elneto.esh.utils.HttpRequestUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductNewAdapter extends BaseCommonAdapter<ProductNewBean.ResultValueBean.Bean> {
    /**
     * The field starts as an empty list, so reading it before setItems finds no rows instead of a
     * null list.
     */
    private List<ProductNewBean.ResultValueBean.Bean> products = new ArrayList<>();
    private Context mContext;
    public ProductNewAdapter(Context context) {
        super(context);
        mContext = context;
    }
    @Override
    public void setItems(List<ProductNewBean.ResultValueBean.Bean> items) {
        super.setItems(items);
        products = items;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, an item whose getTypeInt() is 3 returns 0 and uses the product layout,
        // while one returning 1 or 2 returns 1 and uses the header layout.
        if (products.get(position).getTypeInt() == 3) {
            return 0;
        }
        return 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (getItemViewType(position) == 0) {
            // Each type inflates its own layout. The lookups below run only for product rows,
            // whose layout holds these ids.
            viewHolder = ViewHolder.obtain(convertView, parent, R.layout.recyle_product_search__item, position);
            TextView productName = (TextView) viewHolder.findView(R.id.produce_name);
            TextView productNO = (TextView) viewHolder.findView(R.id.produce_no);
            TextView productType = (TextView) viewHolder.findView(R.id.produce_type);
            ImageView tvPhotoImage = (ImageView) viewHolder.findView(R.id.iv_photo);
            productName.setText(products.get(position).getName());
            productNO.setText("编码："+products.get(position).getCode());
            productType.setText("型号："+products.get(position).getType());
            HttpRequestUtils.loadPicassoImage(mContext, tvPhotoImage, products.get(position).getImgUrl());
        } else {
            viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_group_parent, position);
            TextView textType = (TextView) viewHolder.findView(R.id.tv_group_type);
            textType.setText(products.get(position).getName());
        }
        return viewHolder.getItemView();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }
}
