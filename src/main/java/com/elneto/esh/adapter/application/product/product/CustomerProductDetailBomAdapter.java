/*
 * Shows a read-only bill of materials for a customer product. Each AccessoryItemDetail in the list
 * given to the constructor becomes a row showing name, code, category, brand, model, spec and used
 * count. Every field except the name carries a fixed label.
 */
package com.elneto.esh.adapter.application.product.product;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.common.AccessoryItemDetail;

import java.util.List;

public class CustomerProductDetailBomAdapter extends BaseCommonAdapter<AccessoryItemDetail> {

    public CustomerProductDetailBomAdapter(Activity context, List<AccessoryItemDetail> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_customer_product_detail_bom, position);

        // Here the layout's tv_no view holds the accessory code and a separate tv_name view holds
        // the name.
        TextView tvCode = (TextView) viewHolder.findView(R.id.tv_no);
        TextView tvName = (TextView) viewHolder.findView(R.id.tv_name);
        TextView tvCategory = (TextView) viewHolder.findView(R.id.tv_category);
        TextView tvBrand = (TextView) viewHolder.findView(R.id.tv_brand);
        TextView tvType = (TextView) viewHolder.findView(R.id.tv_type);
        TextView tvSpec = (TextView) viewHolder.findView(R.id.tv_spec);
        TextView tvCount = (TextView) viewHolder.findView(R.id.tv_count);

        tvName.setText(list.get(position).getAccessoryName());
        tvCode.setText("编号：" + list.get(position).getAccessoryCode());
        tvCategory.setText("类别：" + list.get(position).getCategoryName());

        tvBrand.setText("品牌：" + list.get(position).getAccessoryBrand());
        tvType.setText("型号：" + list.get(position).getAccessoryType());
        tvSpec.setText("规格：" + list.get(position).getAccessorySpec());
        // The count is concatenated after its label, so a null value shows as the text null.
        tvCount.setText("使用数量：" + list.get(position).getAccessoryCount());

        return viewHolder.getRootView();
    }

}
