/*
 * Drives a mixed list of product rows and category header rows, picking the layout from each
 * item's numeric type. The list is given to the base adapter through setData and also kept in this
 * class's field, which getItemViewType and getView read, so setData has to be called before rows
 * are drawn. A product row shows name, code, brand, model, thumbnail and a radio button bound to
 * the bean's checked flag. Tapping the thumbnail opens PhotoDetailActivity on that one image. A
 * category row shows just its name.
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

public class ChooseProductMultipleAdapter extends BaseCommonAdapter<ProductNewBean.ResultValueBean.Bean> {
    /**
     * Empty until setData replaces it; all position lookups here read this list.
     */
    private List<ProductNewBean.ResultValueBean.Bean> list = new ArrayList<>();
    /**
     * Shared across taps: cleared and refilled with the tapped URL each time.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();//大图url列表


    public ChooseProductMultipleAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Two view types to match the 0 and 1 returned by getItemViewType; ListView needs every
     * returned type to be below this count.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    // 类型为3的项显示产品布局，其余显示分类布局
    @Override
    public int getItemViewType(int position) {
        // Example: typeInt 3 maps to type 0 (product layout); 2 or any other value maps to type 1
        // (category layout).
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
            viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_choose_product_multiple, position);
            TextView tvName = viewHolder.findView(R.id.tv_product_name);
            TextView tvCode = viewHolder.findView(R.id.tv_product_code);
            TextView tvBrand = viewHolder.findView(R.id.tv_product_brand);
            TextView tvType = viewHolder.findView(R.id.tv_product_type);
            ImageView iv_product_url = viewHolder.findView(R.id.iv_product_url);
            RadioButton rbIsSelected = viewHolder.findView(R.id.rb_is_selected);
            rbIsSelected.setVisibility(View.VISIBLE);
            // The radio mirrors the bean's flag on each bind, so a reused row never shows the
            // previous item's selection.
            rbIsSelected.setChecked(list.get(position).isChecked());
            tvName.setText(list.get(position).getName());
            tvCode.setText("编码：" + list.get(position).getCode());
            tvBrand.setText("品牌：" + list.get(position).getBrand());
            tvType.setText("型号：" + list.get(position).getType());
            HttpRequestUtils.loadImage(iv_product_url, list.get(position).getImgUrl());
            // The listener is replaced on every bind, keeping the captured position in step with
            // the row's item.
            iv_product_url.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty or null URL gives a toast instead of opening the viewer.
                    if (TextUtils.isEmpty(list.get(position).getImgUrl())) {
                        CommonUtil.showGlobalToast("暂无图片");
                    } else {
                        imageUrls.clear();
                        imageUrls.add(list.get(position).getImgUrl());
                        Intent intent = new Intent(context, PhotoDetailActivity.class);
                        intent.putExtra("ImageUrlList", imageUrls);
                        // Index 0 points at the only URL in the list.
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
