/*
 * Binds each entry of a staff member's inventory list to one list row. An entry with typeInt 2 is
 * shown as a main material and reads its details from getProduct(); every other entry is shown as
 * a spare part and reads them from getAccessory(). Both kinds take the staff name, count and back
 * count from the entry itself. The list and context are reached through BaseCommonAdapter, and
 * getView reads the list again inside each click handler. Tapping the image opens
 * PhotoDetailActivity with a one-element URL list, or shows a toast when the entry has no image
 * URL.
 */
package com.elneto.esh.adapter.application.accessory.staffinventory;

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
import com.elneto.esh.domain.common.OrganizeInventoryBean;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;

import java.util.ArrayList;

/**
 * 员工仓库 备件 主料
 */
public class StaffInventoryAdapter extends BaseCommonAdapter<OrganizeInventoryBean.ResultValueBean.Bean> {
    /**
     * Every row's click handler uses this one list. Each click clears it and adds a single URL, so
     * the list sent to the photo screen holds exactly one entry at that moment.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();

    /**
     * The context is stored here because the image click handlers use it to start
     * PhotoDetailActivity.
     */
    public StaffInventoryAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Both item kinds use this one row layout. The only view whose visibility differs between
        // them is tv_spec.
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_staffinventory_output, position);
        TextView tv_name = (TextView) viewHolder.findView(R.id.tv_name);
        TextView tv_time = (TextView) viewHolder.findView(R.id.tv_time);
        TextView tv_brand = (TextView) viewHolder.findView(R.id.tv_brand);
        TextView tv_spec = (TextView) viewHolder.findView(R.id.tv_spec);
        TextView tv_type = (TextView) viewHolder.findView(R.id.tv_type);
        // The view with id tv_code shows the staff name here, and tv_time shows the code. The ids
        // in this layout do not match what they display.
        TextView tv_staffName = (TextView) viewHolder.findView(R.id.tv_code);
        TextView tv_count = (TextView) viewHolder.findView(R.id.tv_count);
        TextView tv_backCount = (TextView) viewHolder.findView(R.id.tv_backCount);
        ImageView iv_img = (ImageView) viewHolder.findView(R.id.iv_img);
        // Only typeInt 2 takes this branch. Every other value, including 0 or any unknown value,
        // falls to the spare-part branch and reads getAccessory().
        if (list.get(position).getTypeInt() == 2) {//主料
            tv_name.setText(list.get(position).getProduct().getName());//主料名称
            tv_staffName.setText("员工姓名：" + list.get(position).getStaffName());//员工姓名
            tv_brand.setText("品牌：" + list.get(position).getProduct().getBrand());//品牌
            // A recycled convertView may still carry the other kind's visibility. Each branch
            // therefore sets it explicitly: hidden here, and VISIBLE again in the spare-part
            // branch.
            tv_spec.setVisibility(View.GONE);
            tv_type.setText("型号：" + list.get(position).getProduct().getType());//型号
            tv_time.setText("编码：" + list.get(position).getProduct().getCode());//主料 展示编码
            tv_count.setText("备件数量：" + list.get(position).getCount());//备件库存数量
            tv_backCount.setText("回收数量：" + list.get(position).getBackCount());//备件回收数量
            HttpRequestUtils.loadImage(iv_img,list.get(position).getProduct().getImgUrl());
            iv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The URL is read again when the tap happens, not captured when the row is
                    // bound. The check uses whatever entry is at this position at click time.
                    // TextUtils.isEmpty treats both null and a zero-length string as empty.
                    if(TextUtils.isEmpty(list.get(position).getProduct().getImgUrl())){
                        CommonUtil.showGlobalToast("暂无图片");
                        return;
                    }
                    // Clearing before adding keeps the shared list at one URL, so "Position" 0
                    // always refers to the tapped image.
                    imageUrls.clear();
                    imageUrls.add(list.get(position).getProduct().getImgUrl());
                    Intent intent = new Intent(context,PhotoDetailActivity.class);
                    intent.putExtra("ImageUrlList",imageUrls);
                    intent.putExtra("Position",0);
                    context.startActivity(intent);
                }
            });
        } else {//备件
            tv_name.setText(list.get(position).getAccessory().getName());
            tv_staffName.setText("员工姓名：" + list.get(position).getStaffName());//员工姓名
            tv_brand.setText("品牌：" + list.get(position).getAccessory().getBrand());//品牌
            tv_spec.setVisibility(View.VISIBLE);
            tv_spec.setText("规格：" + list.get(position).getAccessory().getSpec());//备件 展示规格
            tv_type.setText("型号：" + list.get(position).getAccessory().getType());
            tv_time.setText("编码：" + list.get(position).getAccessory().getCode());
            tv_count.setText("备件数量：" + list.get(position).getCount());//备件库存数量
            tv_backCount.setText("回收数量：" + list.get(position).getBackCount());//备件回收数量
            HttpRequestUtils.loadImage(iv_img,list.get(position).getAccessory().getImgUrl());
            iv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This is the same empty check as the main-material branch, applied to the
                    // accessory's image URL. A null or empty URL shows the toast and starts no
                    // activity.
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


        return viewHolder.getRootView();
    }
}
