/*
 * Renders the goods lines of a call-center after-sale detail as list rows with name, number, type,
 * price, description, quantity and a preview image loaded from its URL. Each row reads one detail
 * item from the inherited list by position.
 */
package com.elneto.esh.adapter.application.customerservice.shopreturnexchange;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.customerservice.shopreturnexchange.CallCenterSaledDetailBean;
import com.elneto.esh.utils.HttpRequestUtils;

public class CallCenterSaledGoodsAdapter extends BaseCommonAdapter<CallCenterSaledDetailBean.ResultValueBean.DetailsBean> {
    private Context context;

    /**
     * The context is kept separately because the image loader needs it on every bind.
     */
    public CallCenterSaledGoodsAdapter(Context activity) {
        super(activity);
        this.context = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_call_center_saled_goods, position);
        TextView tvGoodsName = viewHolder.findView(R.id.tv_goods_name);
        TextView tvGoodsType = viewHolder.findView(R.id.tv_goods_type);
        TextView tvGoodsCode = viewHolder.findView(R.id.tv_goods_code);
        TextView tvGoodsPrice = viewHolder.findView(R.id.tv_goods_price);
        TextView tvGoodsNumber = viewHolder.findView(R.id.tv_goods_number);
        TextView tvGoodsSpec = viewHolder.findView(R.id.tv_goods_spec);
        ImageView ivGoods = viewHolder.findView(R.id.iv_goods);
        tvGoodsName.setText(list.get(position).getName());
        // These are text prefixes joined with the raw values; a price of 12.5, for example, shows
        // as "¥ 12.5" with no formatting applied.
        tvGoodsCode.setText("编号：" + list.get(position).getNumber());
        tvGoodsType.setText("类型：" + list.get(position).getTypeName());
        tvGoodsPrice.setText("¥ " + list.get(position).getPrice());
        tvGoodsSpec.setText("描述：" + list.get(position).getDescription());
        tvGoodsNumber.setText("数量：" + list.get(position).getCount());
        // The preview image URL, not a full-size one, is handed to HttpRequestUtils together with
        // the target ImageView.
        HttpRequestUtils.loadPicassoImage(context, ivGoods, list.get(position).getPreImg());

        return viewHolder.getRootView();
    }
}
