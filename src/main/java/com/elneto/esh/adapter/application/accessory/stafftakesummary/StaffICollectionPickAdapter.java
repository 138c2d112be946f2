/*
 * Binds a staff member's pick summary entries to list rows. An entry with typeInt 2 is a main
 * material; every other value is a spare part. Main materials take their name, brand, type, code
 * and image from getAccessoryProduct() and their quantity from getProductCount(). Spare parts take
 * the same details from getAccessory() and their quantity from getAccessoryCount(). After either
 * branch, the pick time line is filled from getCreateTime(). Tapping the image opens
 * PhotoDetailActivity with a one-URL list, or shows a toast when the URL is empty.
 */
package com.elneto.esh.adapter.application.accessory.stafftakesummary;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.msg.PhotoDetailActivity;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.accessory.stafftakesummary.StaffCollectionPickBean;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;

import java.util.ArrayList;

/**
 * 员工领料汇总 备件 主料
 */
public class StaffICollectionPickAdapter extends BaseCommonAdapter<StaffCollectionPickBean.ResultValueBean.Bean> {
    /**
     * Every row's click handler uses this one list. Each click clears it and adds one URL.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();

    /**
     * The context is stored here for starting PhotoDetailActivity from the image click handlers.
     */
    public StaffICollectionPickAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_staffcollectionpick, position);
        TextView tv_name = (TextView) viewHolder.findView(R.id.tv_name);
        TextView tv_time = (TextView) viewHolder.findView(R.id.tv_time);
        TextView tv_brand = (TextView) viewHolder.findView(R.id.tv_brand);
        TextView tv_spec = (TextView) viewHolder.findView(R.id.tv_spec);
        TextView tv_type = (TextView) viewHolder.findView(R.id.tv_type);
        TextView tv_code = (TextView) viewHolder.findView(R.id.tv_code);
        // The view with id tv_count is held as tv_backCount, but for either kind it shows the
        // picked quantity, not a returned count.
        TextView tv_backCount = (TextView) viewHolder.findView(R.id.tv_count);
        ImageView iv_img = (ImageView) viewHolder.findView(R.id.iv_img);
        // Only typeInt 2 reads getAccessoryProduct(). Every other value reads getAccessory() in
        // the else branch.
        if (list.get(position).getTypeInt() == 2) {//主料
            tv_name.setText(list.get(position).getAccessoryProduct().getName());
            tv_brand.setText("品牌：" + list.get(position).getAccessoryProduct().getBrand());
            // A recycled row may have shown a spec line for a spare part. Hiding it here, and
            // making it VISIBLE in the other branch, keeps rows correct when reused.
            tv_spec.setVisibility(View.GONE);//主料不需要显示
            tv_type.setText("型号：" + list.get(position).getAccessoryProduct().getType());
            // The main-material quantity comes from getProductCount(). The spare-part branch uses
            // getAccessoryCount() instead, so each branch must keep its own getter.
            tv_backCount.setText("数量：" + list.get(position).getProductCount());
            tv_code.setText("编码：" + list.get(position).getAccessoryProduct().getCode());
            HttpRequestUtils.loadImage(iv_img,list.get(position).getAccessoryProduct().getImgUrl());
            iv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The URL is read again when the tap happens. A null or empty value shows the
                    // toast and starts nothing.
                    if(TextUtils.isEmpty(list.get(position).getAccessoryProduct().getImgUrl())){
                        CommonUtil.showGlobalToast("暂无图片");
                        return;
                    }
                    // Clearing first keeps the shared list at one URL, matching "Position" 0.
                    imageUrls.clear();
                    imageUrls.add(list.get(position).getAccessoryProduct().getImgUrl());
                    Intent intent = new Intent(context,PhotoDetailActivity.class);
                    intent.putExtra("ImageUrlList",imageUrls);
                    intent.putExtra("Position",0);
                    context.startActivity(intent);
                }
            });
        } else {//备件
            tv_name.setText(list.get(position).getAccessory().getName());
            tv_brand.setText("品牌：" + list.get(position).getAccessory().getBrand());
            tv_spec.setVisibility(View.VISIBLE);//备件显示规格
            tv_spec.setText("规格：" + list.get(position).getAccessory().getSpec());
            tv_type.setText("型号：" + list.get(position).getAccessory().getType());
            // The spare-part quantity is getAccessoryCount(), not the getProductCount() used for
            // main materials.
            tv_backCount.setText("数量：" + list.get(position).getAccessoryCount());
            tv_code.setText("编码：" + list.get(position).getAccessory().getCode());
            HttpRequestUtils.loadImage(iv_img,list.get(position).getAccessory().getImgUrl());
            iv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This is the same empty check as the main-material branch, applied to the
                    // accessory's image URL.
                    if(TextUtils.isEmpty(list.get(position).getAccessory().getImgUrl())){
                        CommonUtil.showGlobalToast("暂无图片");
                        return;
                    }
                    imageUrls.clear();
                    imageUrls.add(list.get(position).getAccessory().getImgUrl());
                    Intent intent = new Intent(context,PhotoDetailActivity.class);
                    intent.putExtra("ImageUrlList",imageUrls);
                    intent.putExtra("Position",0);
                    context.startActivity(intent);
                }
            });
        }
        // This is set once after the branches because both kinds show the entry's own createTime
        // under the same pick-time label.
        tv_time.setText("领料时间：" + list.get(position).getCreateTime());
        return viewHolder.getRootView();
    }
}
