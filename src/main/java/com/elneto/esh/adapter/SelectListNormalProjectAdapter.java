/*
 * Binds customer projects to rows showing the project name and a checkbox taken from each bean's
 * isChecked flag. Rows come from ViewHolder.obtain, and both checkbox states are set on every
 * bind.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.CustomerProjectBean;

import java.util.List;

public class SelectListNormalProjectAdapter extends BaseCommonAdapter<CustomerProjectBean.ResultValueBean> {
    public SelectListNormalProjectAdapter(Context context, List<CustomerProjectBean.ResultValueBean> items) {
        super(context, items);
        // Stores the list in the base class's items field that getView reads.
        this.items = items;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_select_project_list, 0);
        TextView name = (TextView) holder.findView(R.id.name);
        CheckBox checkBox = (CheckBox) holder.findView(R.id.check);
        // The row shows getProjectName rather than a generic name field.
        name.setText(items.get(position).getProjectName());
        // Setting both states explicitly keeps a reused row from showing the previous project's
        // check.
        if (items.get(position).isChecked()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        return holder.getItemView();
    }

}
