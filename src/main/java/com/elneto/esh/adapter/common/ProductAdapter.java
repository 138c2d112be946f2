/*
 * Shows a mixed list of catalogue entries from a product response, using two row layouts. Entries
 * whose typeInt is 3 get an accessory row with name, code, brand, model and a thumbnail, and all
 * others get a one-line row holding only the name. setData hands the list both to the base adapter
 * and to the local field that getItemViewType and getView read. Tapping an accessory thumbnail
 * opens the photo viewer on that single image URL.
 */
package com.elneto.esh.adapter.common;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.msg.PhotoDetailActivity;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.workorder.ProductNewBean;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends BaseCommonAdapter<ProductNewBean.ResultValueBean.Bean> {
    private Context context;
    private List<ProductNewBean.ResultValueBean.Bean> list = new ArrayList<>();  // 列表

    private ArrayList<String> imageUrls = new ArrayList<>();

    public ProductAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getViewTypeCount() {
        // Matches the two values getItemViewType can return, 0 and 1, so recycled rows are handed
        // back for the same layout.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {

        // Only typeInt 3 selects the accessory layout; any other value, including unexpected ones,
        // falls through to the product layout.
        if (list.get(position).getTypeInt() == 3) { /* 配件分类 */
            return 0;
        } else { /* 商品分类 */
            return 1;
        }

    }

    @Override
    public View getView(int position, View converView, ViewGroup parent) {

        ViewHolder holder;
        int type = getItemViewType(position);
        switch (type) {
            case 0:
                holder = ViewHolder.obtain(converView, parent, R.layout.item_list_accessory,
                        position);

                TextView tvPartName = (TextView) holder.findView(R.id.tv_part_name);
                TextView tvCode = (TextView) holder.findView(R.id.tv_code);
                TextView tvBrand = (TextView) holder.findView(R.id.tv_brand);
                TextView tvType = (TextView) holder.findView(R.id.tv_type);
                ImageView mIvImg = (ImageView) holder.findView(R.id.iv_part_img);

                tvPartName.setText(list.get(position).getName());
                // Each field is shown after a fixed Chinese label for code, brand and model.
                tvCode.setText("编码：" + list.get(position).getCode());
                tvBrand.setText("品牌：" + list.get(position).getBrand());
                tvType.setText("型号：" + list.get(position).getType());

                HttpRequestUtils.loadPicassoImage(context, mIvImg, list.get(position).getImgUrl());
                mIvImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An entry with no image URL shows a toast instead of opening the viewer.
                        if (TextUtils.isEmpty(list.get(position).getImgUrl())) {
                            CommonUtil.showGlobalToast("暂无图片");
                            return;
                        }
                        // The shared imageUrls list is cleared and refilled with only this image,
                        // so the viewer gets a one-element list and a starting position of 0.
                        imageUrls.clear();
                        imageUrls.add(list.get(position).getImgUrl());
                        Intent intent = new Intent(context, PhotoDetailActivity.class);
                        intent.putExtra("ImageUrlList", imageUrls);
                        intent.putExtra("Position", 0);
                        context.startActivity(intent);
                    }
                });

                break;
            default:
                // Covers type 1, the only other value getItemViewType returns.
                holder = ViewHolder.obtain(converView, parent, R.layout.item_list_product,
                        position);
                TextView tvProductType = (TextView) holder.findView(R.id.tv_product_type);
                tvProductType.setText(list.get(position).getName());
                break;
        }

        return holder.getRootView();
    }

    @Override
    public void setData(List<ProductNewBean.ResultValueBean.Bean> list) {
        super.setData(list);
        // The field holds the same list reference given to the base class; until setData runs it
        // is an empty list.
        this.list = list;
    }


}
