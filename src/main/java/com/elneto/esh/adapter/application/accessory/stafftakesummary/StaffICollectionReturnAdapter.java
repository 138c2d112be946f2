/*
 * Binds each returned-material record to a row of item_staffi_return. The row shows name, return
 * time, brand, model, code, count, a thumbnail and a coloured tag. The typeInt check reads the
 * nested accessory product and productCount when it is 2, and hides the spec row. Otherwise it
 * reads the nested accessory and accessoryCount. After that choice, accessoryType sets the tag's
 * text, and accessoryTypeClass supplies the tag's background colour. Tapping the thumbnail either
 * shows a toast for a missing URL or opens PhotoDetailActivity with a one-entry URL list and index
 * 0.
 */
package com.elneto.esh.adapter.application.accessory.stafftakesummary;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.elneto.esh.domain.application.accessory.stafftakesummary.StaffCollectionReturnBean;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;

import java.util.ArrayList;

/**
 * 配件管理--配件记录汇总--员工取料汇总--我的退料
 */

public class StaffICollectionReturnAdapter extends BaseCommonAdapter<StaffCollectionReturnBean.ResultValueBean.Bean> {

    /**
     * Shared by all rows' click handlers. It is cleared and refilled with one URL on each tap,
     * right before being placed in the intent.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();

    public StaffICollectionReturnAdapter(Context context) {
        super(context);
        // Keeps the context in the inherited field, which the click handlers need to create and
        // start the photo intent.
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_staffi_return,
                position);
        TextView tvTitle = holder.findView(R.id.tv_title);
        TextView tvTime = holder.findView(R.id.tv_time);
        TextView tvTag = holder.findView(R.id.tv_tag);//退料标签
        TextView tvStandard = holder.findView(R.id.tv_standard);
        TextView tvBrand = holder.findView(R.id.tv_brand);
        TextView tvType = holder.findView(R.id.tv_type);
        TextView tvCode = holder.findView(R.id.tv_code);
        TextView tvCount = holder.findView(R.id.tv_self_count);
        ImageView ivSearch = holder.findView(R.id.iv_recovery_search);

        // For example, typeInt 2 uses accessoryProduct fields and productCount and hides the spec.
        // Every other value, including 0 and 1, uses accessory fields and accessoryCount. The
        // nested object read by the taken branch must be non-null.
        if (list.get(position).getTypeInt() == 2) {
            tvTitle.setText(list.get(position).getAccessoryProduct().getName());
            tvTime.setText("退料时间：" + list.get(position).getCreateTime());
            tvBrand.setText("品牌：" + list.get(position).getAccessoryProduct().getBrand());
            tvStandard.setVisibility(View.GONE);
            tvType.setText("型号：" + list.get(position).getAccessoryProduct().getType());
            tvCode.setText("编码：" + list.get(position).getAccessoryProduct().getCode());
            tvCount.setText("数量：" + list.get(position).getProductCount());
            HttpRequestUtils.loadImage(ivSearch, list.get(position).getAccessoryProduct().getImgUrl());
            // position is captured as final, and list.get(position) is evaluated at click time.
            // The handler therefore sees the list as it stands when the user taps.
            ivSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // isEmpty treats null and "" alike, so both show the toast instead of opening
                    // the viewer.
                    if (TextUtils.isEmpty(list.get(position).getAccessoryProduct().getImgUrl())) {
                        CommonUtil.showGlobalToast("暂无图片");
                    } else {
                        imageUrls.clear();
                        imageUrls.add(list.get(position).getAccessoryProduct().getImgUrl());
                        Intent intent = new Intent(context, PhotoDetailActivity.class);
                        intent.putExtra("ImageUrlList", imageUrls);
                        intent.putExtra("Position", 0);
                        context.startActivity(intent);
                    }
                }
            });
        } else {
            tvTitle.setText(list.get(position).getAccessory().getName());
            tvTime.setText("退料时间：" + list.get(position).getCreateTime());
            // Restored to VISIBLE because a reused row view may still be hidden from an earlier
            // typeInt 2 record.
            tvStandard.setVisibility(View.VISIBLE);
            tvStandard.setText("规格：" + list.get(position).getAccessory().getSpec());
            tvBrand.setText("品牌：" + list.get(position).getAccessory().getBrand());
            tvType.setText("型号：" + list.get(position).getAccessory().getType());
            tvCode.setText("编码：" + list.get(position).getAccessory().getCode());
            tvCount.setText("数量：" + list.get(position).getAccessoryCount());
            HttpRequestUtils.loadImage(ivSearch, list.get(position).getAccessory().getImgUrl());
            ivSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (TextUtils.isEmpty(list.get(position).getAccessory().getImgUrl())) {
                        CommonUtil.showGlobalToast("暂无图片");
                    } else {
                        imageUrls.clear();
                        imageUrls.add(list.get(position).getAccessory().getImgUrl());
                        Intent intent = new Intent(context, PhotoDetailActivity.class);
                        intent.putExtra("ImageUrlList", imageUrls);
                        intent.putExtra("Position", 0);
                        context.startActivity(intent);
                    }
                }
            });

        }

        // mutate() gives this tag's background its own state, so setColor recolours only this row
        // and not other views built from the same drawable. The cast requires tv_tag's background
        // to be a GradientDrawable.
        GradientDrawable myGrad = (GradientDrawable) tvTag.getBackground().mutate();
        // 0、1：良品；2：废品
        if (list.get(position).getAccessoryType() == 1 || list.get(position).getAccessoryType() == 0) {
            // accessoryTypeClass must be a string that Color.parseColor accepts, such as #RRGGBB.
            // Otherwise parseColor throws IllegalArgumentException and the row is not built.
            myGrad.setColor(Color.parseColor(list.get(position).getAccessoryTypeClass()));
            tvTag.setText("良品");
        } else if (list.get(position).getAccessoryType() == 2) {
            tvTag.setText("废品");
            myGrad.setColor(Color.parseColor(list.get(position).getAccessoryTypeClass()));
        }


        return holder.getRootView();
    }


}
