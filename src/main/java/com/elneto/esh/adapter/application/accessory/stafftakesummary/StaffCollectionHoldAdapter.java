/*
 * Binds a staff member's held-material summary entries to list rows. An entry with typeInt 2 is a
 * main material; any other value is a spare part. Each entry carries its name, brand, type, code,
 * spec and image URL directly, with no nested product or accessory object. Both branches therefore
 * call the same getters and differ only in whether the spec line is shown. Tapping the image opens
 * PhotoDetailActivity with that one URL, or shows a toast when there is none.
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
import com.elneto.esh.domain.application.accessory.stafftakesummary.StaffCollectionHoldBean;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;

import java.util.ArrayList;

/**
 * 员工领料汇总 备件 主料
 */
public class StaffCollectionHoldAdapter extends BaseCommonAdapter<StaffCollectionHoldBean.ResultValueBean.AccessoryBean> {
    /**
     * Every row's click handler uses this one list. It is cleared before each use, so it never
     * holds more than the tapped image's URL.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();

    /**
     * The context is stored here because the image click handlers start PhotoDetailActivity with
     * it.
     */
    public StaffCollectionHoldAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The row layout is shared by both kinds. Only tv_spec changes visibility between them.
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_staffcollectionhold, position);
        TextView tv_name = (TextView) viewHolder.findView(R.id.tv_name);
        TextView tv_brand = (TextView) viewHolder.findView(R.id.tv_brand);
        TextView tv_spec = (TextView) viewHolder.findView(R.id.tv_spec);
        TextView tv_type = (TextView) viewHolder.findView(R.id.tv_type);
        TextView tv_code = (TextView) viewHolder.findView(R.id.tv_code);
        TextView tv_count = (TextView) viewHolder.findView(R.id.tv_count);
        TextView tv_backCount = (TextView) viewHolder.findView(R.id.tv_backCount);
        ImageView iv_img = (ImageView) viewHolder.findView(R.id.iv_img);
        // Only typeInt 2 is treated as a main material. Every other value, including 0, goes to
        // the spare-part branch.
        if (list.get(position).getTypeInt() == 2) {//主料
            tv_name.setText(list.get(position).getName());//主料名称
            tv_brand.setText("品牌：" + list.get(position).getBrand());//品牌
            // A recycled convertView may still show a spec line from an earlier spare-part row.
            // Hiding it here, and setting VISIBLE in the other branch, keeps each row consistent.
            tv_spec.setVisibility(View.GONE);
            tv_type.setText("型号：" + list.get(position).getType());//型号
            tv_code.setText("编码：" + list.get(position).getCode());//主料 展示编码
            // Both kinds read count and back count from the same getters on the entry.
            tv_count.setText("备件数量：" + list.get(position).getCount());//备件库存数量
            tv_backCount.setText("回收数量：" + list.get(position).getBackCount());//备件回收数量
            HttpRequestUtils.loadImage(iv_img,list.get(position).getImgUrl());
            iv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The URL is re-read when the tap happens, so the check reflects the entry at
                    // this position at click time. Both null and empty show the toast.
                    if(TextUtils.isEmpty(list.get(position).getImgUrl())){
                        CommonUtil.showGlobalToast("暂无图片");
                        return;
                    }
                    // Clearing first keeps exactly one URL in the list, so "Position" 0 refers to
                    // the tapped image.
                    imageUrls.clear();
                    imageUrls.add(list.get(position).getImgUrl());
                    Intent intent = new Intent(context,PhotoDetailActivity.class);
                    intent.putExtra("ImageUrlList",imageUrls);
                    intent.putExtra("Position",0);
                    context.startActivity(intent);
                }
            });
        } else {//备件
            tv_name.setText(list.get(position).getName());
            tv_brand.setText("品牌：" + list.get(position).getBrand());//品牌
            // This resets visibility that a main-material row may have set to GONE on the same
            // recycled view.
            tv_spec.setVisibility(View.VISIBLE);
            tv_spec.setText("规格：" + list.get(position).getSpec());//备件 展示规格
            tv_type.setText("型号：" + list.get(position).getType());
            tv_code.setText("编码：" + list.get(position).getCode());
            tv_count.setText("备件数量：" + list.get(position).getCount());//备件库存数量
            tv_backCount.setText("回收数量：" + list.get(position).getBackCount());//备件回收数量
            HttpRequestUtils.loadImage(iv_img,list.get(position).getImgUrl());
            iv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This is the same empty check as the main-material branch. A missing URL
                    // shows the toast and starts no activity.
                    if(TextUtils.isEmpty(list.get(position).getImgUrl())){
                        CommonUtil.showGlobalToast("暂无图片");
                        return;
                    }
                    imageUrls.clear();
                    imageUrls.add(list.get(position).getImgUrl());
                    Intent intent = new Intent(context,PhotoDetailActivity.class);
                    intent.putExtra("ImageUrlList",imageUrls);
                    intent.putExtra("Position",0);
                    context.startActivity(intent);
                }
            });
        }


        return viewHolder.getRootView();
    }
}
