/*
 * Right-hand pane of the goods picker: each row shows one product's name, number, price and
 * preview image, plus a radio button that mirrors the product's checked flag. This adapter reads
 * the checked flag but never writes it. Tapping the image either opens the photo viewer with that
 * product's single image or, when the product has no image, shows a toast.
 */
package com.elneto.esh.adapter.application.customerservice.shoporder;

import android.content.Context;
import android.content.Intent;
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
import com.elneto.esh.domain.application.customerservice.shoporder.CallCenterGoodsRightBean;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;

import java.util.ArrayList;

/**
 * 客服中心工单选择商品右侧adapter
 */

public class CallCenterChooseGoodsAdapter extends BaseCommonAdapter<CallCenterGoodsRightBean.ResultValueBean> {

    private Context context;
    /**
     * This list is reused for every image tap: it is cleared and filled with exactly one URL just
     * before being handed to the photo activity.
     */
    private ArrayList<String> selectedImageUrls = new ArrayList<>();


    public CallCenterChooseGoodsAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        getItemViewType(position);

            ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_choosegood, position);
            //名称
            TextView tvName = (TextView) viewHolder.findView(R.id.tvGoodName);
            //编号
            TextView tvNum = (TextView) viewHolder.findView(R.id.tvNum);
            //价格
            TextView tvPrice = (TextView) viewHolder.findView(R.id.tvGoodPrice);
            //隐藏价格
            TextView tvHidden = (TextView) viewHolder.findView(R.id.tvHidden);
            //图片
            ImageView imageView = (ImageView) viewHolder.findView(R.id.iv);
            //单选框
            RadioButton rbChoose = (RadioButton) viewHolder.findView(R.id.rbChoose);


            // The radio state is set from the bean on every bind, so a recycled row never keeps
            // the previous item's selection.
            rbChoose.setChecked(list.get(position).isChecked());
            tvName.setText(list.get(position).getName());

            tvNum.setText("编号：" + list.get(position).getNumber());
            tvPrice.setText("价格：" + list.get(position).getPrice());

            // The hidden-price label is set to GONE for every row in this list.
            tvHidden.setVisibility(View.GONE);
            HttpRequestUtils.loadImage(imageView, list.get(position).getPreImg());
            // A new listener replaces the row's earlier one on each bind, so a tap always acts on
            // the position bound last.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (TextUtils.isEmpty(list.get(position).getPreImg())) {
                        CommonUtil.showGlobalToast("暂无图片");
                    } else {
                        selectedImageUrls.clear();
                        selectedImageUrls.add(list.get(position).getPreImg());
                        Intent intent = new Intent(context, PhotoDetailActivity.class);
                        intent.putExtra("ImageUrlList", selectedImageUrls);
                        // The viewer gets a one-element list and starts at index 0, which is the
                        // only image.
                        intent.putExtra("Position", 0);
                        context.startActivity(intent);
                    }

                }
            });


            return viewHolder.getRootView();
    }
}
