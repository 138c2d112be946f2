/*
 * Binds each product bean to one row layout. The row shows a radio button checked from
 * isChecked(), the product code, the name, and the count followed by a unit character. All data
 * comes from the base adapter's items by position; no click handling is set here.
 */
package com.elneto.esh.adapter.workorder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.BaseCommonAdapter;
import com.elneto.esh.adapter.ViewHolder;
import com.elneto.esh.domain.workorder.ProductNewBean;

public class ChooseProductMultipleReturnAdapter extends BaseCommonAdapter<ProductNewBean.ResultValueBean.Bean> {

    public ChooseProductMultipleReturnAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        getItemViewType(position);
        // Every row uses this one layout, so all positions share one kind of row.
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_choose_product_multiple_return_2, position);
        // Checked state only mirrors the bean; selection changes must be made on the bean and
        // followed by a refresh.
        RadioButton radioButton = (RadioButton) holder.findView(R.id.packed);//单选框
        TextView productNameTv = (TextView) holder.findView(R.id.product_name_tv);//产品名称
        // The count is shown as the raw number plus the unit, e.g. getCount() of 3 displays as
        // "3件".
        TextView quantityNumberTv = (TextView) holder.findView(R.id.quantity_number_tv);//数量
        TextView productCodeTv = (TextView) holder.findView(R.id.product_code_tv);//产品编码
        holder.findView(R.id.item_choose_product_img);//产品图片

        //产品编号
        productCodeTv.setText(items.get(position).getCode());

        //设置单选框
        radioButton.setChecked(items.get(position).isChecked());

        //设置产品名称
        productNameTv.setText(items.get(position).getName());

        //设置数量
        quantityNumberTv.setText(items.get(position).getCount() + "件");

        return holder.getItemView();
    }
}
