/*
 * Binds customer results to rows with a name, a prefixed contact phone and a checkbox taken from
 * each bean's isChecked flag. Rows come from ViewHolder.obtain, and the checkbox is set explicitly
 * on every bind.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.CustomerBean;

import java.util.List;

public class SelectListNormalCustomerAdapter extends BaseCommonAdapter<CustomerBean.ResultValueBean> {
    public SelectListNormalCustomerAdapter(Context context, List<CustomerBean.ResultValueBean> items) {
        super(context, items);
        // Stores the list in the base class's items field, which getView reads for every row.
        this.items = items;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_select_customer, 0);
        TextView name = (TextView) holder.findView(R.id.name);
        TextView telephone = (TextView) holder.findView(R.id.telephone);
        CheckBox checkBox = (CheckBox) holder.findView(R.id.check);

        name.setText(items.get(position).getName());
        // The phone number is shown after the label "联系方式：".
        telephone.setText("联系方式：" + items.get(position).getTelephone());
        // Both states are set explicitly, so a reused row never keeps the previous customer's
        // tick.
        if (items.get(position).isChecked()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        return holder.getItemView();
    }

}
