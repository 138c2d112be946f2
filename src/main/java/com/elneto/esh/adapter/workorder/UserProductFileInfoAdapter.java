/*
 * Shows a customer's product records in item_user_product_file: device number, product name,
 * model, serial number, a product image and a warranty badge. Tapping the image opens
 * PhotoDetailActivity with that single URL, or shows a toast when the product has none. Tapping
 * the row reports its position through OnProductFileClickListener. Both listeners are set on every
 * bind and read list when tapped.
 */
package com.elneto.esh.adapter.workorder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class UserProductFileInfoAdapter extends BaseCommonAdapter<ProductInfo> {


    /**
     * An Activity is kept here because it starts PhotoDetailActivity and supplies the Picasso
     * context and the colour resources.
     */
    private Activity context;
    private List<ProductInfo> list;
    /**
     * Null until setClickListener is called, and row taps do nothing while it is null.
     */
    private OnProductFileClickListener clickListener;
    /**
     * One list shared by all image taps. It is cleared and refilled with the tapped product's URL
     * before being put in the intent.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();

    public interface OnProductFileClickListener {
        void onProductFileClick(int position);
    }

    public UserProductFileInfoAdapter(Activity context, List<ProductInfo> list) {
        super(context, list);
        this.context = context;
        this.list = list;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_user_product_file, position);
        TextView brandText = viewHolder.findView(R.id.tv_product_brand);
        TextView productNameText = viewHolder.findView(R.id.tv_product_name);
        TextView productTypeText = viewHolder.findView(R.id.tv_product_type);
        TextView serialNumberText = viewHolder.findView(R.id.tv_serial_number);
        TextView guaranteeText = viewHolder.findView(R.id.tv_guarantee_state);
        ImageView productTypeImage = viewHolder.findView(R.id.iv_product_type_picture);

        brandText.setText("设备编号：" + list.get(position).getNumber());
        productNameText.setText(list.get(position).getProductName());
        productTypeText.setText("产品型号：" + list.get(position).getProductType());
        // A null or empty serial number still shows the label, with nothing after it.
        if (!TextUtils.isEmpty(list.get(position).getSerialNumber1())) {
            serialNumberText.setText("产品序列号：" + list.get(position).getSerialNumber1());
        } else {
            serialNumberText.setText("产品序列号：");
        }

        // Without an image URL, the bundled default picture is loaded as both the image and the
        // placeholder, so a recycled view does not keep another product's picture.
        if (TextUtils.isEmpty(list.get(position).getProductImgUrl())) {
            RequestCreator creator = Picasso.with(context).load(R.drawable.default_product_picture);
            creator.placeholder(R.drawable.default_product_picture);
            creator.into(productTypeImage);
        } else {
            HttpRequestUtils.loadPicassoImage(context, productTypeImage, list.get(position).getProductImgUrl());
        }
        productTypeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is checked again when tapped because the listener reads list at that
                // moment, not at bind time.
                if (TextUtils.isEmpty(list.get(position).getProductImgUrl())) {
                    CommonUtil.showGlobalToast("暂无图片");
                } else {
                    imageUrls.clear();
                    imageUrls.add(list.get(position).getProductImgUrl());
                    Intent intent = new Intent(context, PhotoDetailActivity.class);
                    intent.putExtra("ImageUrlList", imageUrls);
                    // Index 0 opens the viewer on the only URL in the list.
                    intent.putExtra("Position", 0);
                    context.startActivity(intent);
                }
            }
        });
        // mutate() gives this badge its own drawable state, so changing its stroke does not
        // recolour badges in other rows that share the background.
        GradientDrawable gradientDrawable = (GradientDrawable) guaranteeText.getBackground().mutate();
        // State 0 hides the badge, state 1 shows the inside-warranty text and colour, and any
        // other value shows the outside text and colour. For example, state 2 is drawn as outside
        // warranty.
        if (list.get(position).getGuaranteedState() == 0) {
            guaranteeText.setVisibility(View.GONE);
        } else {
            guaranteeText.setVisibility(View.VISIBLE);
            if (list.get(position).getGuaranteedState() == 1) {
                guaranteeText.setText("保内");
                guaranteeText.setTextColor(context.getResources().getColor(R.color.warrantyInside));
                // The stroke is 2 pixels wide and uses the same colour as the text.
                gradientDrawable.setStroke(2, context.getResources().getColor(R.color.warrantyInside));
            } else {
                guaranteeText.setText("保外");
                guaranteeText.setTextColor(context.getResources().getColor(R.color.warrantyOutside));
                gradientDrawable.setStroke(2, context.getResources().getColor(R.color.warrantyOutside));
            }
        }
        View convert = viewHolder.getRootView();
        // Replaced on every bind, so the position passed out matches the data shown in a recycled
        // row.
        convert.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onProductFileClick(position);
            }
        });
        return convert;
    }


    public void setClickListener(OnProductFileClickListener clickListener) {
        this.clickListener = clickListener;
    }


}
