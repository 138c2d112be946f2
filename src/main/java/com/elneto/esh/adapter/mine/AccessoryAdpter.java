/*
 * Builds one accessory row per inventory item, showing its image, name, code, good and scrap
 * counts, brand, model and spec, and wires three taps to other screens. The pickup and return
 * buttons appear only when the item's receive or return flag is set. Each button starts a creation
 * screen with the accessory ID and productType 1, and the return screen also gets both counts and
 * a warehouse kind derived from them. Tapping the image opens a photo viewer for that one image.
 */
package com.elneto.esh.adapter.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.mine.QuickCreateGetAccessoryActivity;
import com.elneto.esh.activity.mine.QuickCreateReturnAccessoryActivity;
import com.elneto.esh.activity.msg.PhotoDetailActivity;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;

import java.util.ArrayList;
import java.util.List;

public class AccessoryAdpter extends BaseCommonAdapter<AccessoryItemDetail> {

    private Context context;
    private List<AccessoryItemDetail> accessories;
    /**
     * Buffer reused by the photo viewer tap. Each tap clears it and adds a single URL, so it holds
     * exactly one entry when sent.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();

    public AccessoryAdpter(Context context, List<AccessoryItemDetail> accessories) {
        super(context, accessories);
        this.context = context;
        this.accessories = accessories;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.accessory_item, position);
        TextView tv_name = holder.findView(R.id.tv_name);
        TextView tv_code = holder.findView(R.id.tv_code);
        TextView tv_count = holder.findView(R.id.tv_count);
        TextView tv_backCount = holder.findView(R.id.tv_backCount);
        TextView btn_get = holder.findView(R.id.btn_get);
        TextView btn_return = holder.findView(R.id.btn_return);
        TextView tv_brand = holder.findView(R.id.tv_brand);
        TextView tv_type = holder.findView(R.id.tv_type);
        TextView tv_spec = holder.findView(R.id.tv_spec);

        ImageView iv_img = holder.findView(R.id.iv_img);

        // Visibility is set both ways on every bind, so a recycled row hides a button that the
        // previous item showed.
        btn_get.setVisibility(list.get(position).isReceive()? View.VISIBLE:View.GONE);
        btn_return.setVisibility(list.get(position).isReturn()? View.VISIBLE:View.GONE);
        //图片加载
        HttpRequestUtils.loadImage(iv_img, accessories.get(position).getImgUrl());
        tv_name.setText(accessories.get(position).getName());
        tv_code.setText("编码：" + accessories.get(position).getCode());
        tv_count.setText("良品：" + accessories.get(position).getCount() + "件");
        tv_backCount.setText("废品：" + accessories.get(position).getBackCount() + "件");
        tv_brand.setText("品牌：" + accessories.get(position).getBrand());
        tv_type.setText("型号：" + accessories.get(position).getType());
        tv_spec.setVisibility(View.VISIBLE);
        tv_spec.setText("规格：" + accessories.get(position).getSpec());

        // The listeners capture the final position, so a tap acts on the item bound at that
        // moment. They are replaced on every bind.
        btn_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, QuickCreateGetAccessoryActivity.class);
                intent.putExtra("accessoryId", list.get(position).getID());
                intent.putExtra("productType", 1);
                context.startActivity(intent);
            }
        });

        btn_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, QuickCreateReturnAccessoryActivity.class);
                intent.putExtra("accessoryId", list.get(position).getID());
                intent.putExtra("productType", 1);
                // Both counts travel as extras next to the warehouse kind computed below.
                intent.putExtra("goodCount", accessories.get(position).getCount());
                intent.putExtra("badCount", accessories.get(position).getBackCount());
                //良品废品都有
                if (accessories.get(position).getCount() > 0 && accessories.get(position).getBackCount() > 0) {
                    intent.putExtra("warehouseType", 0);
                } else if (accessories.get(position).getCount() > 0) {
                    //只有良品
                    intent.putExtra("warehouseType", 1);
                } else {
                    intent.putExtra("warehouseType", 2);
                }
                context.startActivity(intent);
            }
        });

        //图片
        iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty image URL shows a toast instead of opening the viewer.
                if (TextUtils.isEmpty(accessories.get(position).getImgUrl())) {
                    CommonUtil.showGlobalToast("暂无图片");
                    return;
                }
                imageUrls.clear();
                imageUrls.add(accessories.get(position).getImgUrl());
                Intent intent = new Intent(context, PhotoDetailActivity.class);
                intent.putExtra("ImageUrlList", imageUrls);
                // Position 0 selects the only image in the one-element list.
                intent.putExtra("Position", 0);
                context.startActivity(intent);
            }
        });

        return holder.getRootView();
    }
}
