/*
 * Shows the goods of one return/exchange as rows of item_sell_exchange_goods, each with name,
 * code, brand, model, count and an image loaded from the item's URL. setDetails replaces the list
 * and sets a mode flag that getView reads on every bind to choose the label wording, so the list
 * and the mode change together. The shared context field is used to load the images.
 */
package com.elneto.esh.adapter.application.accessory.sellexchange;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.accessory.sellexchange.SaledExchangeDetailBean;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;

import java.util.ArrayList;
import java.util.List;

public class SellExchangeGoodsAdapter extends BaseCommonAdapter<SaledExchangeDetailBean.ResultValueBean.DetailsBean> {
    private Context context;
    /**
     * Label mode read in getView: 1 selects the accessory wording, and any other value selects the
     * product wording.
     */
    private int mode;

    public SellExchangeGoodsAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void setDetails(List<SaledExchangeDetailBean.ResultValueBean.DetailsBean> details, int mode) {
        // A null list is replaced by an empty one, so the adapter holds an empty list instead of
        // null.
        if (details == null) {
            list = new ArrayList<>();
        } else {
            this.list = details;
        }
        this.mode = mode;
        // Redraws the rows so that the new items and the new label wording both take effect.
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_sell_exchange_goods,
                position);
        TextView tvGoodsName = (TextView) holder.findView(R.id.tv_name);
        TextView tvGoods = (TextView) holder.findView(R.id.tv_code);
        TextView tvGoodsBrand = (TextView) holder.findView(R.id.tv_type);
        TextView tvGoodsRetreatNum = (TextView) holder.findView(R.id.tv_price);
        TextView tvReplaceNum = (TextView) holder.findView(R.id.tv_count);
        TextView tvGoodsMsg = (TextView) holder.findView(R.id.tv_des);
        ImageView ivGoods = (ImageView) holder.findView(R.id.img);
        tvGoodsName.setText(list.get(position).getName());
        // Example: with mode 1 the code line is labelled as an accessory number, while with mode 0
        // or 2 it is labelled as a product number; the getter values underneath are the same.
        if (mode == 1) {
            tvGoods.setText("配件编号：" + list.get(position).getCode());
            tvGoodsBrand.setText("配件品牌：" + list.get(position).getBrand());
            tvGoodsMsg.setText("配件型号：" + list.get(position).getType());
        } else {
            tvGoods.setText("产品编号：" + list.get(position).getCode());
            tvGoodsBrand.setText("产品品牌：" + list.get(position).getBrand());
            tvGoodsMsg.setText("产品型号：" + list.get(position).getType());
        }
        tvReplaceNum.setText("数量：" + list.get(position).getCount());
        // The image is requested through the shared helper on every bind, using the item's URL as
        // given.
        HttpRequestUtils.loadPicassoImage(context, ivGoods, list.get(position).getImgUrl());
        return holder.getRootView();
    }
}
