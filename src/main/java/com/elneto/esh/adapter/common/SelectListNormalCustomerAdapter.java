/*
 * Shows customers in the shared checkbox row layout: the name in the main label, a contact line
 * with the telephone in the tag label, and a checkbox that follows the customer record's checked
 * flag.
 */
package com.elneto.esh.adapter.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.common.CustomerBean;

import java.util.List;

public class SelectListNormalCustomerAdapter extends BaseCommonAdapter<CustomerBean.ResultValueBean> {

    public SelectListNormalCustomerAdapter(Context context, List<CustomerBean.ResultValueBean> list) {
        super(context, list);
        // Assigns the inherited list field so getView reads the same list the base adapter holds.
        this.list = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.select_certificate_item, 0);
        TextView allProductCategroyTextView = viewHolder.findView(R.id.tv_name);
        TextView tvPhone = viewHolder.findView(R.id.tv_tag);
        allProductCategroyTextView.setText(list.get(position).getName());
        tvPhone.setText("联系方式："+list.get(position).getTelephone());
        // This adapter makes the tag label visible for the phone line; the other adapters here
        // that use this layout never touch that label.
        tvPhone.setVisibility(View.VISIBLE);

        CheckBox checkBox = viewHolder.findView(R.id.cb_certificate);
        // Setting both true and false explicitly keeps a recycled row from carrying another
        // customer's state.
        if (list.get(position).isChecked()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        return viewHolder.getRootView();
    }
}
