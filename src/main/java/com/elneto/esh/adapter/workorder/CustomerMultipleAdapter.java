/*
 * Binds customer projects to rows with a radio button checked from each project's isChecked(), a
 * formatted number, a formatted name and a divider line. The number and name text come from string
 * resources with format arguments, so the label wording lives in resources. Data is read by
 * position from the base adapter's items.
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
import com.elneto.esh.domain.workorder.CustomerProject;

public class CustomerMultipleAdapter extends BaseCommonAdapter<CustomerProject> {

    public CustomerMultipleAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_multipleproject_list, position);
        //编号
        TextView tvProjectNo = (TextView) holder.findView(R.id.tv_project_no);
        //项目名称
        TextView tvProjectName = (TextView) holder.findView(R.id.tv_project_name);
        //分割线
        View line = holder.findView(R.id.line_customer_multiple);
        //单选按钮
        RadioButton ratEquip = (RadioButton) holder.findView(R.id.radio_button);
        // Selection lives on the project bean; the radio button only reflects it.
        ratEquip.setChecked(items.get(position).isChecked());
        //设置编号与名称
        tvProjectNo.setText(context.getString(R.string.project_no_format, items.get(position).getNumber()));
        tvProjectName.setText(context.getString(R.string.project_name_format, items.get(position).getProjectName()));
        //设置分割线
        if (position < items.size() - 1) {
            // The divider shows under every row but the last: with 3 projects, rows 0 and 1 show
            // it and row 2 hides it. Both branches set it because a row view may be reused.
            line.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.GONE);
        }
        return holder.getItemView();
    }
}
