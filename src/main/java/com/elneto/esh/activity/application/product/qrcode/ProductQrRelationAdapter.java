/*
 * Renders each product row: text fields made of a fixed label and a value, a product image, and a
 * tag whose visibility, text and outline color come from GuaranteedState. Rows come from the
 * inherited list, which the activity fills through setData. Tapping the image opens
 * PhotoDetailActivity with a one-entry URL list, or shows a toast when the row has no image URL.
 */
package com.elneto.esh.activity.application.product.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.msg.PhotoDetailActivity;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.product.qrcode.ProductQrCodeRelationBean;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public class ProductQrRelationAdapter extends BaseCommonAdapter<ProductQrCodeRelationBean.ResultValueBean> {
    /**
     * One list shared by every click; it is cleared before each use so the photo screen always
     * gets exactly one URL.
     */
    private ArrayList<String> imageUrls = new ArrayList<String>();
    private Activity context;

    public ProductQrRelationAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_product_packet,
                position);
        TextView mTvProductDetailIdentifyProductNumber = (TextView) holder.findView(R.id.tvProductDeferredPaymentNumber);
        TextView productName = (TextView) holder.findView(R.id.tvProductName);
        TextView productTypeTv = (TextView) holder.findView(R.id.tvProductType);
        TextView customerNameTv = (TextView) holder.findView(R.id.tvCustomerName);
        TextView customerNumberTv = (TextView) holder.findView(R.id.tvCustomerNumber);
        TextView tips = (TextView) holder.findView(R.id.tvTips);
        ImageView productImg = (ImageView) holder.findView(R.id.ivProduct);
        RadioButton rbProduct = (RadioButton) holder.findView(R.id.rbProduct);
        mTvProductDetailIdentifyProductNumber.setText("\u7f16\u53f7\uff1a" + list.get(position).getNumber());
        productName.setText(list.get(position).getProductName());
        productTypeTv.setText("\u578b\u53f7\uff1a" + list.get(position).getProductType());
        customerNameTv.setText("\u5ba2\u6237\uff1a" + list.get(position).getCustomerName());
        customerNumberTv.setText("\u5ba2\u6237\u7f16\u53f7\uff1a" + list.get(position).getCustomerNumber());
        // A null or empty URL loads the bundled drawable through Picasso, with that same drawable
        // as placeholder; any other URL goes through the shared loader.
        if (TextUtils.isEmpty(list.get(position).getProductImgUrl())) {
            RequestCreator creator = Picasso.with(context).load(R.drawable.pic);
            creator.placeholder(R.drawable.pic);
            creator.into(productImg);
        } else {
            HttpRequestUtils.loadPicassoImage(context, productImg, list.get(position).getProductImgUrl());
        }
        // mutate gives this view its own copy of the background state, so setting a stroke here
        // does not recolor other views that share the drawable; the cast requires the tag
        // background to be a GradientDrawable.
        GradientDrawable myGrad = (GradientDrawable) tips.getBackground().mutate();
        // State 0 hides the tag, 1 shows it in green, and any other value, such as 2 or -1, shows
        // it in red; the stroke width is 2 pixels.
        if (list.get(position).getGuaranteedState() == 0) {
            tips.setVisibility(View.GONE);
        } else {
            tips.setVisibility(View.VISIBLE);
            if (list.get(position).getGuaranteedState() == 1) {
                tips.setText("\u4fdd\u5185");
                tips.setTextColor(context.getResources().getColor(R.color.font_green_done));
                myGrad.setStroke(2, context.getResources().getColor(R.color.font_green_done));
            } else {
                tips.setText("\u4fdd\u5916");
                tips.setTextColor(context.getResources().getColor(R.color.font_red));
                myGrad.setStroke(2, context.getResources().getColor(R.color.font_red));
            }
        }
        productImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is read from the list at click time, using the position captured when
                // the view was last bound.
                if (TextUtils.isEmpty(list.get(position).getProductImgUrl())) {
                    CommonUtil.showGlobalToast("\u6682\u65e0\u56fe\u7247");
                    return;
                }
                imageUrls.clear();
                imageUrls.add(list.get(position).getProductImgUrl());
                Intent intent = new Intent(context, PhotoDetailActivity.class);
                intent.putExtra("ImageUrlList", imageUrls);
                // Position 0 points the photo screen at the only URL in the list.
                intent.putExtra("Position", 0);
                context.startActivity(intent);
            }
        });
        return holder.getRootView();
    }
}
