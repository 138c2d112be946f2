/*
 * Binds company inventory rows for a selection list. Like the plain inventory row, it shows a
 * product (typeInt 2) or an accessory (any other value) with name, brand, model, code, stock and
 * safety stock, and adds a radio button whose checked state is read from the item. The displayMode
 * stored by setDisplayMode controls the safety-stock label, but the status label is then decided
 * from the counts alone, so a low-stock tag can show even when displayMode is not 1. Tapping the
 * image fills the shared imageUrls list with that single URL and opens PhotoDetailActivity on it.
 */
package com.elneto.esh.adapter.application.accessory.companyinventory;

import android.content.Context;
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
import com.elneto.esh.domain.common.OrganizeInventoryBean;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;

import java.util.ArrayList;

public class OrganizeInventoryChooseAdapter extends BaseCommonAdapter<OrganizeInventoryBean.ResultValueBean.Bean> {
    /**
     * Value 1 shows the safety-stock label and any other value hides it; the status label's
     * visibility set from this value is overwritten by the stock check in getView.
     */
    private int displayMode;
    /**
     * Reused by every row's image click; each click clears it and adds one URL, so the intent
     * always carries a single entry.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();

    public OrganizeInventoryChooseAdapter(Context context) {
        super(context);
        // Sets the inherited context field that getView uses for color resources and to start the
        // photo activity.
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Every view's text and visibility is set on each bind, since a row passed in as
        // convertView may still show another item's values.
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.listitem_organize_inventory_choose, position);
        TextView textViewAccessoryName = holder.findView(R.id.tv_accessory_name);
        TextView textViewAccessoryStatus = holder.findView(R.id.tv_status);
        TextView textViewAccessoryBrand = holder.findView(R.id.tv_accessory_brand);
        TextView textViewAccessoryComplexType = holder.findView(R.id.tv_accessory_complext_type);
        TextView textViewAccessoryType = holder.findView(R.id.tv_accessory_type);
        TextView textViewAccessoryStrId = holder.findView(R.id.tv_accessory_strid);
        TextView textViewaAccessoryCount = holder.findView(R.id.tv_accessory_count);
        TextView textViewAccessoryLimit = holder.findView(R.id.tv_accessory_limit);
        ImageView imageViewAccessoryOrderImg = holder.findView(R.id.iv_accessory_order_img);
        RadioButton radioButton = holder.findView(R.id.radioButton);
        // The checked state comes from the item rather than the view, so a recycled row shows this
        // item's selection instead of the previous item's.
        radioButton.setChecked(list.get(position).isChecked());

        //1为配件，2为商品
        if (list.get(position).getTypeInt() == 2) {
            // Product branch: every field comes from getProduct() and the count from
            // getProductCount(); any typeInt other than 2 goes to the accessory branch.
            textViewAccessoryName.setText(list.get(position).getProduct().getName());
            if (displayMode == 1) {
                textViewAccessoryStatus.setVisibility(View.VISIBLE);
                textViewAccessoryLimit.setVisibility(View.VISIBLE);
            } else {
                textViewAccessoryStatus.setVisibility(View.GONE);
                textViewAccessoryLimit.setVisibility(View.GONE);
            }
            // The cast needs the status label's background to be a GradientDrawable, otherwise it
            // throws ClassCastException; the border is then recolored below.
            GradientDrawable background = (GradientDrawable) textViewAccessoryStatus.getBackground();
            // Runs after the display-mode block and overrides its status visibility: with
            // displayMode 0, count 2 and limit 4, the safety-stock label stays hidden but the red
            // tag shows; with count 4 and limit 4 the tag is hidden even in mode 1.
            if (list.get(position).getProductCount() < list.get(position).getLowerLimit()) {
                textViewAccessoryStatus.setVisibility(View.VISIBLE);
                textViewAccessoryStatus.setText("库存不足");
                textViewAccessoryStatus.setTextColor(context.getResources().getColor(R.color.red1));
                // The border is 2 pixels wide and uses the same red as the text.
                background.setStroke(2, context.getResources().getColor(R.color.red1));
            } else {
                textViewAccessoryStatus.setVisibility(View.GONE);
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
            // The listener is replaced on each bind, so it always refers to the item at this row's
            // current position.
            imageViewAccessoryOrderImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list is read again when tapped; a null or empty URL only shows a toast.
                    if (TextUtils.isEmpty(list.get(position).getProduct().getImgUrl())) {
                        CommonUtil.showGlobalToast("暂无图片");
                        return;
                    }
                    imageUrls.clear();
                    imageUrls.add(list.get(position).getProduct().getImgUrl());
                    Intent intent = new Intent(context, PhotoDetailActivity.class);
                    intent.putExtra("ImageUrlList", imageUrls);
                    // Index 0 selects the only URL in the list.
                    intent.putExtra("Position", 0);
                    context.startActivity(intent);

                }
            });
        } else {
            // Accessory branch: same steps as the product branch but reading getAccessory() and
            // getAccessoryCount(), plus the spec line.
            textViewAccessoryName.setText(list.get(position).getAccessory().getName());
            if (displayMode == 1) {
                textViewAccessoryStatus.setVisibility(View.VISIBLE);
                textViewAccessoryLimit.setVisibility(View.VISIBLE);
            } else {
                textViewAccessoryStatus.setVisibility(View.GONE);
                textViewAccessoryLimit.setVisibility(View.GONE);
            }
            GradientDrawable background = (GradientDrawable) textViewAccessoryStatus.getBackground();
            // Same strict comparison on the accessory count, again applied whatever displayMode
            // is.
            if (list.get(position).getAccessoryCount() < list.get(position).getLowerLimit()) {
                textViewAccessoryStatus.setVisibility(View.VISIBLE);
                textViewAccessoryStatus.setText("库存不足");
                textViewAccessoryStatus.setTextColor(context.getResources().getColor(R.color.red1));
                background.setStroke(2, context.getResources().getColor(R.color.red1));
            } else {
                textViewAccessoryStatus.setVisibility(View.GONE);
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
                    // Same rule as the product image: an empty URL only shows a toast, otherwise a
                    // one-item list opens at index 0.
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
     * Only stores the mode; each row uses it the next time getView binds it.
     */
    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

}
