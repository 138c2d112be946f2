/*
 * Shows customer projects as project names with checkboxes in the shared row layout, each checkbox
 * following the project record's checked flag; the adapter only reads that flag.
 */
package com.elneto.esh.adapter.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.customer.project.CustomerProjectBean;

import java.util.List;

public class SelectListNormalProjectAdapter extends BaseCommonAdapter<CustomerProjectBean.ResultValueBean> {

    public SelectListNormalProjectAdapter(Context context, List<CustomerProjectBean.ResultValueBean> list) {
        super(context, list);
        // Assigns the inherited list field so getView reads the list handed to the base adapter.
        this.list = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.select_certificate_item, 0);
        TextView allProductCategroyTextView = viewHolder.findView(R.id.tv_name);
        // Projects show their project name rather than a plain name field.
        allProductCategroyTextView.setText(list.get(position).getProjectName());

        CheckBox checkBox = viewHolder.findView(R.id.cb_certificate);
        // Each branch sets the box explicitly, clearing any state left by a recycled row.
        if (list.get(position).isChecked()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        return viewHolder.getRootView();
    }
}
