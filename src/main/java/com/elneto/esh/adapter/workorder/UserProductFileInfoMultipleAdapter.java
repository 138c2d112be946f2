/*
 * Works like the single product-file adapter but for choosing products in
 * item_user_product_file_multiple. Each row also has a radio button that mirrors the item's
 * isChecked flag, and it shows the brand instead of the device number. A row tap only reports the
 * position through OnProductFileClickListener, so the caller must toggle isChecked and redraw. An
 * image tap opens PhotoDetailActivity with that one URL, or shows a toast when the product has
 * none. The guaranteed state drives a badge whose visibility, text, colour and border are set per
 * row.
 */
package com.elneto.esh.adapter.workorder;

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
import com.elneto.esh.domain.application.product.product.ProductInfo;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class UserProductFileInfoMultipleAdapter extends BaseCommonAdapter<ProductInfo> {


    /**
     * An Activity is needed to start the photo viewer and to read the colour resources.
     */
    private Activity context;
    private List<ProductInfo> list;
    /**
     * Null until setClickListener is called, and row taps do nothing while it is null.
     */
    private OnProductFileClickListener clickListener;
    /**
     * Cleared and refilled with one URL on each image tap, then sent as the viewer's list.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();

    public interface OnProductFileClickListener {
        void onProductFileClick(int position);
    }

    public UserProductFileInfoMultipleAdapter(Activity context, List<ProductInfo> list) {
        super(context, list);
        this.context = context;
        this.list = list;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_user_product_file_multiple, position);
        TextView brandText = viewHolder.findView(R.id.tv_product_brand);
        TextView productNameText = viewHolder.findView(R.id.tv_product_name);
        TextView productTypeText = viewHolder.findView(R.id.tv_product_type);
        TextView serialNumberText = viewHolder.findView(R.id.tv_serial_number);
        TextView guaranteeText = viewHolder.findView(R.id.tv_guarantee_state);
        final RadioButton radioButton = viewHolder.findView(R.id.radioButton);
        ImageView picture = viewHolder.findView(R.id.iv_product_type_picture);

        // The adapter never changes isChecked, so the selection lives only in the items.
        radioButton.setChecked(list.get(position).isChecked());
        brandText.setText("品牌：" + list.get(position).getProductBrand());
        productNameText.setText(list.get(position).getProductName());
        productTypeText.setText("型号：" + list.get(position).getProductType());
        // A null or empty serial number shows a full "no serial number" message instead of a bare
        // label.
        if (!TextUtils.isEmpty(list.get(position).getSerialNumber1())) {
            serialNumberText.setText("序列号：" + list.get(position).getSerialNumber1());
        } else {
            serialNumberText.setText("产品序列号：暂无产品序列号");
        }

        // Without an image URL, the default product picture is loaded, so a recycled view does not
        // keep the previous product's image.
        if (TextUtils.isEmpty(list.get(position).getProductImgUrl())) {
            RequestCreator creator = Picasso.with(context).load(R.drawable.default_product_picture);
            creator.placeholder(R.drawable.default_product_picture);
            creator.into(picture);
        } else {
            HttpRequestUtils.loadPicassoImage(context, picture, list.get(position).getProductImgUrl());
        }
        // mutate() keeps the stroke colour set for this row from affecting other rows that share
        // the same background drawable.
        GradientDrawable gradientDrawable = (GradientDrawable) guaranteeText.getBackground().mutate();
        // State 0 hides the badge, state 1 is inside warranty, and every other value is outside
        // warranty, drawn with a 2-pixel stroke in the text colour.
        if (list.get(position).getGuaranteedState() == 0) {
            guaranteeText.setVisibility(View.GONE);
        } else {
            guaranteeText.setVisibility(View.VISIBLE);
            if (list.get(position).getGuaranteedState() == 1) {
                guaranteeText.setText("保内");
                guaranteeText.setTextColor(context.getResources().getColor(R.color.warrantyInside));
                gradientDrawable.setStroke(2, context.getResources().getColor(R.color.warrantyInside));
            } else {
                guaranteeText.setText("保外");
                guaranteeText.setTextColor(context.getResources().getColor(R.color.warrantyOutside));
                gradientDrawable.setStroke(2, context.getResources().getColor(R.color.warrantyOutside));
            }
        }

        picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is read at tap time, so the check uses the item currently at this
                // position.
                if (TextUtils.isEmpty(list.get(position).getProductImgUrl())) {
                    CommonUtil.showGlobalToast("暂无图片");
                } else {
                    imageUrls.clear();
                    imageUrls.add(list.get(position).getProductImgUrl());
                    Intent intent = new Intent(context, PhotoDetailActivity.class);
                    intent.putExtra("ImageUrlList", imageUrls);
                    // Index 0 opens the viewer on the single URL placed in imageUrls.
                    intent.putExtra("Position", 0);
                    context.startActivity(intent);
                }
            }
        });
        View convert = viewHolder.getRootView();
        // Set on each bind, so a recycled row reports its current position.
        convert.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onProductFileClick(position);
            }
        });
        return convert;
    }


    /**
     * Passing null makes row taps do nothing.
     */
    public void setClickListener(OnProductFileClickListener clickListener) {
        this.clickListener = clickListener;
    }


}
