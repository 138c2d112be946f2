/*
 * Lists products to choose from, each row showing a radio button that mirrors the item's checked
 * flag, plus code, name, brand, model, count and a thumbnail. The thumbnail comes from the item's
 * image URL through HttpRequestUtils, or from a bundled placeholder when the URL is empty. Tapping
 * the thumbnail opens PhotoDetailActivity on that single image. The radio button only displays the
 * flag here, because no handler in this adapter changes it.
 */
package com.elneto.esh.adapter.application.accessory.accessoryinwarehouse;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elneto.esh.activity.msg.PhotoDetailActivity;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.workorder.ProductNewBean;
import com.elneto.esh.R;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

/**
 * Description 产品单选列表适配器
 *
 */
public class ChooseProductMultipleReturnAdapter extends BaseCommonAdapter<ProductNewBean.ResultValueBean.Bean> {
    /**
     * Reused across taps: it is cleared and refilled with one URL before each launch, so the
     * activity receives a one-element list.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * No list is given here, so items must reach the inherited list through the base class before
     * drawing.
     */
    public ChooseProductMultipleReturnAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        getItemViewType(position);
        // 获取viewholde的实例并复用
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_choose_product_multiple_return, position);     // 初始化产品单选列表控件
        final RadioButton ProductItem = (RadioButton) holder.findView(R.id.radio_accessory);
        TextView ProductItemCode = (TextView) holder.findView(R.id.tv_code);
        TextView ProductItemType = (TextView) holder.findView(R.id.tv_type);
        TextView ProductItemName = (TextView) holder.findView(R.id.tv_accessoryName);
        TextView ProductItemBrand = (TextView) holder.findView(R.id.tv_brand);
        TextView ProductItemCount = (TextView) holder.findView(R.id.tv_num);
        ImageView ProductItemImage = (ImageView) holder.findView(R.id.img);

        ProductItemCode.setText("编码："+list.get(position).getCode());
        //是否选中
        ProductItem.setChecked(list.get(position).isChecked());
        // 根据对应的产品数据对控件进行初始化
        ProductItemName.setText(list.get(position).getName());
        ProductItemBrand.setText("品牌："+list.get(position).getBrand());
        ProductItemType.setText("型号："+list.get(position).getType());
        ProductItemCount.setText("数量："+list.get(position).getCount());

        // TextUtils.isEmpty treats null and "" alike, so both show the bundled image, loaded
        // through Picasso with the same image as its placeholder.
        if (TextUtils.isEmpty(list.get(position).getImgUrl())){
            RequestCreator load = Picasso.with(context).load(R.mipmap.zhanweitu_s);
            load.placeholder(R.mipmap.zhanweitu_s);
            load.into(ProductItemImage);
        }else {
            HttpRequestUtils.loadPicassoImage(context, ProductItemImage, list.get(position).getImgUrl());
        }

        ProductItemImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is checked again at tap time; an empty one shows a toast and opens
                // nothing.
                if (TextUtils.isEmpty(list.get(position).getImgUrl())) {
                    CommonUtil.showGlobalToast("暂无图片");
                    return;
                }
                imageUrls.clear();
                imageUrls.add(list.get(position).getImgUrl());
                Intent intent = new Intent(context, PhotoDetailActivity.class);
                intent.putExtra("ImageUrlList", imageUrls);
                // Position 0 picks the first and only URL in the list passed above.
                intent.putExtra("Position", 0);
                context.startActivity(intent);
            }
        });

        // 返回该item项的布局 view
        return holder.getRootView();
    }
}
