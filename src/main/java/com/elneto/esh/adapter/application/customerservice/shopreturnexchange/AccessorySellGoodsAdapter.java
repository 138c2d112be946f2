/*
 * Renders the goods lines of an accessory sale detail as list rows, each showing name, code,
 * brand, model, quantity and a remote image. The caller passes the detail list and a type flag
 * through setGoodsList. getView then reads the inherited list and that flag to choose the label
 * wording for every row. Type 1 selects accessory labels, and any other value selects product
 * labels.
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
import com.elneto.esh.domain.application.accessory.accessorysell.AccessorySellDetailBean;
import com.elneto.esh.utils.HttpRequestUtils;

import java.util.ArrayList;
import java.util.List;

public class AccessorySellGoodsAdapter extends BaseCommonAdapter<AccessorySellDetailBean.ResultValueBean.DetailsBean> {
    private Context context;
    private int goodsType;

    public AccessorySellGoodsAdapter(Context activity) {
        super(activity);
        this.context = activity;
    }

    /**
     * A null list is replaced by an empty ArrayList so getView never indexes into null; a non-null
     * list is kept by reference, so later changes to it show up on the next redraw.
     */
    public void setGoodsList(List<AccessorySellDetailBean.ResultValueBean.DetailsBean> goodsList, int type) {
        if (goodsList == null) {
            list = new ArrayList<>();
        } else {
            list = goodsList;
        }
        // The type is stored before notifyDataSetChanged so the redraw already uses the new
        // wording; type 1 gives the accessory prefixes, and 0, 2 or any other value gives the
        // product prefixes.
        this.goodsType = type;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_accessory_exchange_goods, position);
        TextView tvGoodsName = viewHolder.findView(R.id.tv_goods_name);
        TextView tvGoodsType = viewHolder.findView(R.id.tv_goods_type);
        TextView tvGoodsCode = viewHolder.findView(R.id.tv_goods_code);
        TextView tvGoodsNumber = viewHolder.findView(R.id.tv_goods_number);
        TextView tvGoodsSpec = viewHolder.findView(R.id.tv_goods_spec);
        ImageView ivGoods = viewHolder.findView(R.id.iv_goods);
        tvGoodsName.setText(list.get(position).getName());
        // Only the label prefixes differ between the two branches; both read the same getCode,
        // getBrand and getType fields of the item.
        if (goodsType == 1) {  //配件
            tvGoodsCode.setText("配件编号：" + list.get(position).getCode());
            tvGoodsType.setText("配件品牌：" + list.get(position).getBrand());
            tvGoodsSpec.setText("配件型号：" + list.get(position).getType());
        } else {
            tvGoodsCode.setText("产品编号：" + list.get(position).getCode());
            tvGoodsType.setText("产品品牌：" + list.get(position).getBrand());
            tvGoodsSpec.setText("产品型号：" + list.get(position).getType());
        }
        tvGoodsNumber.setText("数量：" + list.get(position).getCount());
        HttpRequestUtils.loadPicassoImage(context, ivGoods, list.get(position).getImgUrl());

        return viewHolder.getRootView();
    }
}
