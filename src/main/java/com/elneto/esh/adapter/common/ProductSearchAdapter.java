/*
 * Shows product search results as a list with two row kinds: a product row with name, code, brand,
 * model and image, and a plain title row. getItemViewType picks the kind from the bean's typeInt,
 * and getView inflates the matching layout through the base class's ViewHolder.obtain. Tapping a
 * product image opens PhotoDetailActivity with that single URL, or shows a toast when the bean has
 * no URL. setData must be called before rows are drawn, because the row methods read the list it
 * stores.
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

public class ProductSearchAdapter  extends BaseCommonAdapter<ProductNewBean.ResultValueBean.Bean> {
    private Context context;
    /**
     * Filled by setData. getItemViewType and getView read this field, not the base class's copy.
     */
    private List<ProductNewBean.ResultValueBean.Bean> list = new ArrayList<>();
    /**
     * Reused by every image tap. It is cleared and refilled each time, so it holds at most one
     * URL.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();

    public ProductSearchAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // typeInt 3 maps to view type 0, the product row. Any other value, for example 1, maps to
        // view type 1, the title row.
        if (list.get(position).getTypeInt() == 3) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must match the two values getItemViewType returns, so the list keeps separate recycled
        // views for each row kind.
        return 2;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (getItemViewType(position) == 0) {
            holder = ViewHolder.obtain(convertView, parent, R.layout.row_product_find, position);
            TextView txtName = (TextView) holder.findView(R.id.txt_name);
            TextView txtCode = (TextView) holder.findView(R.id.txt_code);
            TextView txtBrand = (TextView) holder.findView(R.id.txt_brand);
            TextView txtType = (TextView) holder.findView(R.id.txt_type);
            ImageView imgpic = (ImageView) holder.findView(R.id.img_pic);
            txtName.setText(list.get(position).getName());
            txtCode.setText("编码：" + list.get(position).getCode());
            txtBrand.setText("品牌：" + list.get(position).getBrand());
            txtType.setText("型号：" + list.get(position).getType());
            HttpRequestUtils.loadPicassoImage(context, imgpic, list.get(position).getImgUrl());
            imgpic.setOnClickListener(view -> {
                // TextUtils.isEmpty treats both null and "" as having no image.
                if (TextUtils.isEmpty(list.get(position).getImgUrl())) {
                    CommonUtil.showGlobalToast("暂无图片");
                } else {
                    imageUrls.clear();
                    imageUrls.add(list.get(position).getImgUrl());
                    Intent intent = new Intent(context, PhotoDetailActivity.class);
                    // The image list goes in under "ImageUrlList", with "Position" 0 pointing at
                    // its only entry.
                    intent.putExtra("ImageUrlList", imageUrls);
                    intent.putExtra("Position", 0);
                    context.startActivity(intent);
                }
            });
        } else {
            holder = ViewHolder.obtain(convertView, parent, R.layout.row_lv_title, position);
            TextView txtTitle = (TextView) holder.findView(R.id.text_title);
            txtTitle.setText(list.get(position).getName());
        }
        return holder.getRootView();
    }

    @Override
    public void setData(List<ProductNewBean.ResultValueBean.Bean> list) {
        super.setData(list);
        this.list = list;
    }
}
