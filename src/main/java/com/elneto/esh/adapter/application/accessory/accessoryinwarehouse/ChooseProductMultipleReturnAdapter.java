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
     * One list is shared by all rows. Each tap clears it and adds one URL, so the photo screen
     * always receives exactly one image.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    public ChooseProductMultipleReturnAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        getItemViewType(position);
        // 获取viewholde的实例并复用
        ViewHolder holder = ViewHolder.obtain(convertView, parent, 2131493967, position);     // 初始化产品单选列表控件
        final RadioButton ProductItem = (RadioButton) holder.findView(2131297524);
        TextView ProductItemCode = (TextView) holder.findView(2131298112);
        TextView ProductItemType = (TextView) holder.findView(2131298673);
        TextView ProductItemName = (TextView) holder.findView(2131298020);
        TextView ProductItemBrand = (TextView) holder.findView(2131298084);
        TextView ProductItemCount = (TextView) holder.findView(2131298372);
        ImageView ProductItemImage = (ImageView) holder.findView(2131296769);

        ProductItemCode.setText("编码："+list.get(position).getCode());
        //是否选中
        ProductItem.setChecked(list.get(position).isChecked());
        // 根据对应的产品数据对控件进行初始化
        ProductItemName.setText(list.get(position).getName());
        ProductItemBrand.setText("品牌："+list.get(position).getBrand());
        ProductItemType.setText("型号："+list.get(position).getType());
        ProductItemCount.setText("数量："+list.get(position).getCount());

        // TextUtils.isEmpty covers both null and "". Either one loads a bundled placeholder
        // instead of a network image.
        if (TextUtils.isEmpty(list.get(position).getImgUrl())){
            RequestCreator load = Picasso.with(context).load(2131624292);
            load.placeholder(2131624292);
            load.into(ProductItemImage);
        }else {
            HttpRequestUtils.loadPicassoImage(context, ProductItemImage, list.get(position).getImgUrl());
        }

        ProductItemImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is checked again at tap time, from the item at this row's bound
                // position. A missing image only shows a toast.
                if (TextUtils.isEmpty(list.get(position).getImgUrl())) {
                    CommonUtil.showGlobalToast("暂无图片");
                    return;
                }
                imageUrls.clear();
                imageUrls.add(list.get(position).getImgUrl());
                Intent intent = new Intent(context, PhotoDetailActivity.class);
                intent.putExtra("ImageUrlList", imageUrls);
                // Position 0 points at the single URL just added to imageUrls.
                intent.putExtra("Position", 0);
                context.startActivity(intent);
            }
        });

        // 返回该item项的布局 view
        return holder.getRootView();
    }
}
