/*
 * Shows the user's part stock, one row per product, with image, code, good and scrap counts, brand
 * and model. The take and return buttons show only when the record allows them, and each opens a
 * quick-request screen. The return request also carries both counts and a warehouse type derived
 * from them. Tapping the image opens a one-image photo viewer, or shows a toast when there is no
 * image.
 */
package com.elneto.esh.adapter.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.mine.QuickCreateGetAccessoryActivity;
import com.elneto.esh.activity.mine.QuickCreateReturnAccessoryActivity;
import com.elneto.esh.activity.msg.PhotoDetailActivity;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.workorder.ProductNewBean;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的库存
 */

public class MyProductAdpter extends BaseCommonAdapter<ProductNewBean.ResultValueBean.Bean> {

    /**
     * One list shared by all rows; it is cleared and refilled with a single URL on each image tap.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();

    public MyProductAdpter(Context context, List<ProductNewBean.ResultValueBean.Bean> list) {
        super(context, list);
        this.list = list;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.show_mylisting_inlist_item, position);

        TextView tv_product = (TextView) viewHolder.findView(R.id.tv_product);// 商品名称
        TextView tv_product_number = (TextView) viewHolder.findView(R.id.tv_product_number);// 商品编号
        TextView tv_good_count = (TextView) viewHolder.findView(R.id.tv_good_count);// 商品良品数量
        TextView tv_bad_count = (TextView) viewHolder.findView(R.id.tv_bad_count);// 商品废品数量

        TextView tv_get = (TextView) viewHolder.findView(R.id.tv_get);// 领件按钮
        TextView tv_return = (TextView) viewHolder.findView(R.id.tv_return);// 退件按钮
        ImageView product_pic = (ImageView) viewHolder.findView(R.id.product_pic);//商品图片
        HttpRequestUtils.loadImage(product_pic, list.get(position).getImgUrl());
        TextView tv_brand = (TextView) viewHolder.findView(R.id.tv_brand);// 品牌
        TextView tv_type = (TextView) viewHolder.findView(R.id.tv_type);// 型号

        tv_product.setText(list.get(position).getName());
        tv_product_number.setText("编码：" + list.get(position).getCode());
        // getCount is the good-item count and getBackCount the scrap count; both feed the return
        // request below.
        tv_good_count.setText("良品：" + list.get(position).getCount() + "件");
        tv_bad_count.setText("废品：" + list.get(position).getBackCount() + "件");
        tv_brand.setText("品牌：" + list.get(position).getBrand());
        tv_type.setText("型号：" + list.get(position).getType());
        // 领件按钮
        tv_get.setVisibility(list.get(position).isReceive() ? View.VISIBLE : View.GONE);
        // 退件按钮
        tv_return.setVisibility(list.get(position).isReturn() ? View.VISIBLE : View.GONE);
        // 领件按钮
        tv_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent getIntent = new Intent(context, QuickCreateGetAccessoryActivity.class);
                getIntent.putExtra("accessoryId", list.get(position).getID());
                // productType 2 goes to both the take and the return screens started from this
                // list.
                getIntent.putExtra("productType", 2);
                context.startActivity(getIntent);
            }
        });
        // 退件按钮
        tv_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent returnIntent = new Intent(context, QuickCreateReturnAccessoryActivity.class);
                returnIntent.putExtra("accessoryId", list.get(position).getID());
                returnIntent.putExtra("productType", 2);
                returnIntent.putExtra("goodCount", list.get(position).getCount());
                returnIntent.putExtra("badCount", list.get(position).getBackCount());
                // warehouseType is 0 when both good and scrap counts are positive, 1 when only
                // good items exist, and 2 otherwise, which includes both counts being zero. For
                // example, good 3 with scrap 0 gives 1, and good 0 with scrap 2 gives 2.
                if (list.get(position).getCount() > 0 && list.get(position).getBackCount() > 0) {
                    returnIntent.putExtra("warehouseType", 0);
                } else if (list.get(position).getCount() > 0) {
                    returnIntent.putExtra("warehouseType", 1);
                } else {
                    returnIntent.putExtra("warehouseType", 2);
                }
                context.startActivity(returnIntent);
            }
        });

        product_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty treats both null and "" as having no image.
                if (TextUtils.isEmpty(list.get(position).getImgUrl())) {
                    CommonUtil.showGlobalToast("暂无图片");
                } else {
                    // 清空图片集合
                    imageUrls.clear();
                    imageUrls.add(list.get(position).getImgUrl());
                    Intent intent = new Intent(context, PhotoDetailActivity.class);
                    intent.putExtra("ImageUrlList", imageUrls);
                    // The viewer gets a one-element list and starts at index 0.
                    intent.putExtra("Position", 0);
                    context.startActivity(intent);
                }
            }
        });
        return viewHolder.getRootView();
    }
}
