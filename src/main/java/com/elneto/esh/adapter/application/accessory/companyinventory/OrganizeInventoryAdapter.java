/*
 * Binds company inventory rows in a list. Each item is either a product (typeInt 2) or an
 * accessory (any other value), and its row shows name, brand, model, code, stock count and safety
 * stock, and loads its image. getView picks the product or accessory getters by typeInt. The
 * displayMode stored by setDisplayMode decides whether the status and safety-stock labels appear,
 * and it is read on each bind, so rows already shown keep their old look until bound again.
 * Tapping the image opens PhotoDetailActivity on a one-item URL list built in the imageUrls field,
 * which every row's listener shares.
 */
package com.elneto.esh.adapter.application.accessory.companyinventory;

import android.content.Context;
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
import com.elneto.esh.domain.common.OrganizeInventoryBean;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;

import java.util.ArrayList;

public class OrganizeInventoryAdapter extends BaseCommonAdapter<OrganizeInventoryBean.ResultValueBean.Bean> {
    /**
     * Only the value 1 turns on the status and safety-stock labels; 0, the default, or any other
     * value hides both.
     */
    private int displayMode;
    /**
     * Shared by every image click: it is cleared and refilled with one URL just before being put
     * into the intent, so each launch sends exactly one entry.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();

    public OrganizeInventoryAdapter(Context context) {
        super(context);
        // Sets the inherited context field that getView uses for color resources and to start the
        // photo activity.
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Each branch below sets the text and visibility of every view it uses, since a row passed
        // in as convertView may still show another item; for example, the spec line is hidden for
        // products and shown again for accessories.
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.listitem_organize_inventory, position);
        TextView textViewaAccessoryCount = holder.findView(R.id.tv_accessory_count);
        TextView textViewAccessoryComplexType = holder.findView(R.id.tv_accessory_complext_type);
        ImageView imageViewAccessoryOrderImg = holder.findView(R.id.iv_accessory_order_img);
        TextView textViewAccessoryStrId = holder.findView(R.id.tv_accessory_strid);
        TextView textViewAccessoryBrand = holder.findView(R.id.tv_accessory_brand);
        TextView textViewAccessoryType = holder.findView(R.id.tv_accessory_type);
        TextView textViewAccessoryStatus = holder.findView(R.id.tv_status);
        TextView textViewAccessoryName = holder.findView(R.id.tv_accessory_name);
        TextView textViewAccessoryLimit = holder.findView(R.id.tv_accessory_limit);
        //1为配件，2为商品
        if (list.get(position).getTypeInt() == 2) {
            // Product branch: every field comes from getProduct() and the count from
            // getProductCount(); a typeInt of 0 or 3 would take the accessory branch instead.
            textViewAccessoryName.setText(list.get(position).getProduct().getName());
            if (displayMode == 1) {
                textViewAccessoryStatus.setVisibility(View.VISIBLE);
                textViewAccessoryLimit.setVisibility(View.VISIBLE);
                // The status label's background is cast to GradientDrawable so its border can be
                // recolored; a background of any other drawable type makes this cast throw
                // ClassCastException.
                GradientDrawable background = (GradientDrawable) textViewAccessoryStatus.getBackground();
                // Strictly below the lower limit: with count 3 and limit 5 the red low-stock tag
                // shows, while with count 5 and limit 5 it is hidden.
                if (list.get(position).getProductCount() < list.get(position).getLowerLimit()) {
                    textViewAccessoryStatus.setVisibility(View.VISIBLE);
                    textViewAccessoryStatus.setText("库存不足");
                    textViewAccessoryStatus.setTextColor(context.getResources().getColor(R.color.red1));
                    // The border is 2 pixels wide and uses the same red as the text.
                    background.setStroke(2, context.getResources().getColor(R.color.red1));
                } else {
                    textViewAccessoryStatus.setVisibility(View.GONE);
                }

            } else {
                textViewAccessoryStatus.setVisibility(View.GONE);
                textViewAccessoryLimit.setVisibility(View.GONE);
            }
            textViewAccessoryBrand.setText("品牌：" + list.get(position).getProduct().getBrand());
            // Products have no spec, so the spec line is hidden here and re-shown in the accessory
            // branch.
            textViewAccessoryComplexType.setVisibility(View.GONE);
            textViewAccessoryType.setText("型号：" + list.get(position).getProduct().getType());
            textViewAccessoryStrId.setText("编码：" + list.get(position).getProduct().getCode());
            textViewaAccessoryCount.setText("库存数量：" + list.get(position).getProductCount());
            textViewAccessoryLimit.setText("安全库存：" + list.get(position).getLowerLimit());
            HttpRequestUtils.loadImage(imageViewAccessoryOrderImg, list.get(position).getProduct().getImgUrl());
            // A new listener replaces the old one on each bind, so a recycled row's image always
            // acts on the item now shown.
            imageViewAccessoryOrderImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list is read again at click time, so the tap uses whatever item sits at
                    // this position then; a null or empty URL shows a toast and opens nothing.
                    if (TextUtils.isEmpty(list.get(position).getProduct().getImgUrl())) {
                        CommonUtil.showGlobalToast("暂无图片");
                        return;
                    }
                    imageUrls.clear();
                    imageUrls.add(list.get(position).getProduct().getImgUrl());
                    Intent intent = new Intent(context, PhotoDetailActivity.class);
                    intent.putExtra("ImageUrlList", imageUrls);
                    // Index 0 points at the only URL in the one-item list.
                    intent.putExtra("Position", 0);
                    context.startActivity(intent);

                }
            });
        } else {
            // Accessory branch: mirrors the product branch but reads getAccessory() and
            // getAccessoryCount(), and also fills and shows the spec line.
            textViewAccessoryName.setText(list.get(position).getAccessory().getName());
            if (displayMode == 1) {
                textViewAccessoryStatus.setVisibility(View.VISIBLE);
                textViewAccessoryLimit.setVisibility(View.VISIBLE);
                GradientDrawable background = (GradientDrawable) textViewAccessoryStatus.getBackground();
                // Same strict comparison as for products, here on the accessory count: count 4
                // with limit 4 shows no tag.
                if (list.get(position).getAccessoryCount() < list.get(position).getLowerLimit()) {
                    textViewAccessoryStatus.setVisibility(View.VISIBLE);
                    textViewAccessoryStatus.setText("库存不足");
                    textViewAccessoryStatus.setTextColor(context.getResources().getColor(R.color.red1));
                    background.setStroke(2, context.getResources().getColor(R.color.red1));
                } else {
                    textViewAccessoryStatus.setVisibility(View.GONE);
                }
            } else {
                textViewAccessoryStatus.setVisibility(View.GONE);
                textViewAccessoryLimit.setVisibility(View.GONE);
            }
            textViewAccessoryBrand.setText("品牌：" + list.get(position).getAccessory().getBrand());
            textViewAccessoryComplexType.setVisibility(View.VISIBLE);
            textViewAccessoryComplexType.setText("规格：" + list.get(position).getAccessory().getSpec());
            textViewAccessoryType.setText("型号：" + list.get(position).getAccessory().getType());
            textViewAccessoryStrId.setText("编码：" + list.get(position).getAccessory().getCode());
            textViewaAccessoryCount.setText("库存数量：" + list.get(position).getAccessoryCount());
            textViewAccessoryLimit.setText("安全库存：" + list.get(position).getLowerLimit());
            HttpRequestUtils.loadImage(imageViewAccessoryOrderImg, list.get(position).getAccessory().getImgUrl());
            imageViewAccessoryOrderImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same rule as the product image: an empty URL only shows a toast, otherwise
                    // the one-item list opens at index 0.
                    if (TextUtils.isEmpty(list.get(position).getAccessory().getImgUrl())) {
                        CommonUtil.showGlobalToast("暂无图片");
                        return;
                    }
                    imageUrls.clear();
                    imageUrls.add(list.get(position).getAccessory().getImgUrl());
                    Intent intent = new Intent(context, PhotoDetailActivity.class);
                    intent.putExtra("ImageUrlList", imageUrls);
                    intent.putExtra("Position", 0);
                    context.startActivity(intent);

                }
            });

        }


        return holder.getRootView();
    }

    /**
     * Only stores the mode; any row picks it up the next time getView binds it.
     */
    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

}
