/*
 * Backs a list that mixes product rows and category header rows, choosing the layout for each item
 * by its numeric type. setData hands the list to the base adapter and also keeps it in this
 * class's own field. getItemViewType and getView both read that field, so setData must run before
 * rows are drawn. Product rows show name, code, brand, model, stock count, a thumbnail and a radio
 * button. Tapping the thumbnail opens PhotoDetailActivity with that single image. Category rows
 * show only the name.
 */
package com.elneto.esh.adapter.common;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.msg.PhotoDetailActivity;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.workorder.ProductNewBean;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;

import java.util.ArrayList;
import java.util.List;

public class ChooseProductCategoryNumAdapter extends BaseCommonAdapter<ProductNewBean.ResultValueBean.Bean> {
    /**
     * Starts empty and is replaced by setData; every position lookup in this class goes through
     * it.
     */
    private List<ProductNewBean.ResultValueBean.Bean> list = new ArrayList<>();
    /**
     * Reused on each thumbnail tap: it is cleared and refilled with the one tapped URL before
     * going into the intent.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();//大图url列表


    public ChooseProductCategoryNumAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Must be 2 because getItemViewType returns only 0 and 1, and ListView requires each type to
     * be below this count.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    // 类型为3的项显示产品布局，其余显示分类布局
    @Override
    public int getItemViewType(int position) {
        // Example: typeInt 3 gives view type 0 and the product layout; any other value, such as 1
        // or 2, gives type 1 and the category layout.
        if (list.get(position).getTypeInt() == 3) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (getItemViewType(position) == 0) {
            viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_choose_product_category, position);
            TextView tvName = viewHolder.findView(R.id.tv_product_name);
            TextView tvCode = viewHolder.findView(R.id.tv_product_code);
            TextView tvBrand = viewHolder.findView(R.id.tv_product_brand);
            TextView tvType = viewHolder.findView(R.id.tv_product_type);
            TextView tv_product_holden_count = viewHolder.findView(R.id.tv_count);
            ImageView iv_product_url = viewHolder.findView(R.id.iv_product_url);
            RadioButton rbIsSelected = viewHolder.findView(R.id.rb_is_selected);
            rbIsSelected.setVisibility(View.VISIBLE);
            // The checked state is read from the bean on every bind, so a reused row shows the
            // state of the item it now holds.
            rbIsSelected.setChecked(list.get(position).isChecked());
            tvName.setText(list.get(position).getName());
            tvCode.setText("编码：" + list.get(position).getCode());
            tvBrand.setText("品牌：" + list.get(position).getBrand());
            tvType.setText("型号：" + list.get(position).getType());
            tv_product_holden_count.setText("库存数量：" + list.get(position).getHoldenCount());
            HttpRequestUtils.loadImage(iv_product_url, list.get(position).getImgUrl());

            // A new listener is set on every bind, so the captured position matches the row's
            // current item.
            iv_product_url.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(list.get(position).getImgUrl())) {
                        CommonUtil.showGlobalToast("暂无图片");
                    } else {
                        imageUrls.clear();
                        imageUrls.add(list.get(position).getImgUrl());
                        Intent intent = new Intent(context, PhotoDetailActivity.class);
                        intent.putExtra("ImageUrlList", imageUrls);
                        // Index 0 because the list handed to the viewer holds only the tapped
                        // image.
                        intent.putExtra("Position", 0);
                        context.startActivity(intent);
                    }
                }
            });
        } else {
            viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_choose_category, position);
            TextView tvParentName = viewHolder.findView(R.id.tv_parent_name);
            tvParentName.setText(list.get(position).getName());
        }

        return viewHolder.getRootView();
    }

    @Override
    public void setData(List<ProductNewBean.ResultValueBean.Bean> list) {
        super.setData(list);
        this.list = list;
    }


}
