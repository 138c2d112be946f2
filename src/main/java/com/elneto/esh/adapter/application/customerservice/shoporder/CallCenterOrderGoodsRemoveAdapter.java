/*
 * Fills one goods row of a call center order with the item's name, number, type, price, quantity
 * and preview image. It shows a remove action only when the row's button list holds a key of "8".
 * Tapping that action opens the goods-removal screen for this single item, passing its goods and
 * order IDs with isAll set to false. Rows are read from the base adapter's list, and views come
 * through ViewHolder.obtain.
 */
package com.elneto.esh.adapter.application.customerservice.shoporder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.customerservice.shoporder.CallCenterShopOrderDetailRemoveGoodsActivity;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.customerservice.shoporder.CallCenterOrderDetailBean;
import com.elneto.esh.utils.HttpRequestUtils;

public class CallCenterOrderGoodsRemoveAdapter extends BaseCommonAdapter<CallCenterOrderDetailBean.ResultValueBean.DetailsBean> {
    /**
     * Kept on this class so the image loader and the click listener can use the context passed to
     * the constructor.
     */
    private Context context;

    public CallCenterOrderGoodsRemoveAdapter(Context mContext) {
        super(mContext);
        this.context = mContext;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent,
                R.layout.item_shop_order_goods, position);

        TextView tvTitle = (TextView) viewHolder.findView(R.id.tvTitle);
        TextView tvBianhao = (TextView) viewHolder.findView(R.id.tvBianhao);
        TextView tvLeixing = (TextView) viewHolder.findView(R.id.tvLeixing);
        TextView tvPrice = (TextView) viewHolder.findView(R.id.tvPrice);
        TextView tvCount = (TextView) viewHolder.findView(R.id.tvCount);
        TextView tvAction = (TextView) viewHolder.findView(R.id.tvAction);
        ImageView imageView = (ImageView) viewHolder.findView(R.id.imageView);

        tvTitle.setText(list.get(position).getName());
        // The labels mean number, type and quantity; each is prefixed to the raw value from the
        // bean.
        tvBianhao.setText("编号：" + list.get(position).getNumber());
        tvLeixing.setText("类型：" + list.get(position).getTypeName());
        tvPrice.setText("¥ " + list.get(position).getPrice());
        tvCount.setText("数量：" + list.get(position).getCount());

        HttpRequestUtils.loadPicassoImage(context, imageView, list.get(position).getPreImg());

        // An empty button list hides the action outright; otherwise the loop decides. Visibility
        // is set on every bind in both cases, so a reused view never keeps another row's state.
        if (list.get(position).getButtonList().size() == 0) {
            tvAction.setVisibility(View.GONE);
        } else {
            // The loop stops at the first key equal to "8" and shows the action, while each
            // non-matching key hides it. For keys ["3","8"] it ends visible, and for ["3","5"] it
            // ends hidden.
            for (int i = 0; i < list.get(position).getButtonList().size(); i++) {
                if (list.get(position).getButtonList().get(i).getKey().equals("8")) {
                    tvAction.setVisibility(View.VISIBLE);
                    break;
                } else {
                    tvAction.setVisibility(View.GONE);
                }
            }
        }


        tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // list.get(position) runs when the tap happens, so the extras come from whatever
                // item sits at that index at click time.
                Intent intent = new Intent(context,CallCenterShopOrderDetailRemoveGoodsActivity.class);
                intent.putExtra("goodsId",list.get(position).getGoodsID());
                intent.putExtra("orderId",list.get(position).getOrderID());
                intent.putExtra("isAll",false);
                context.startActivity(intent);
            }
        });


        return viewHolder.getRootView();

    }


}
