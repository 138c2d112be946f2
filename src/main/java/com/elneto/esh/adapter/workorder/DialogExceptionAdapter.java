/*
 * Lists exception options in a dialog. Each row shows the option's name and a radio button that
 * reflects its checked flag, both read from the list passed to the constructor.
 */
package com.elneto.esh.adapter.workorder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.workorder.WorkOrderExceptionBean;

import java.util.List;

public class DialogExceptionAdapter extends BaseCommonAdapter<WorkOrderExceptionBean.ResultValueBean.OptionDataBean> {

    private List<WorkOrderExceptionBean.ResultValueBean.OptionDataBean> list;

    public DialogExceptionAdapter(Context ctx, List<WorkOrderExceptionBean.ResultValueBean.OptionDataBean> mlist) {
        super(ctx, mlist);
        context = ctx;
        this.list = mlist;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_dialog_exception, position);
        RadioButton rbName = (RadioButton) viewHolder.findView(R.id.rb_select);
        TextView tvName = (TextView) viewHolder.findView(R.id.tv_name);
        View line = viewHolder.findView(R.id.line);

        tvName.setText(list.get(position).getName());
        rbName.setChecked(list.get(position).isChecked());

        // The divider under a row is hidden only on the last row: with three options, positions 0
        // and 1 show it and position 2 does not. Both branches set it because rows may be
        // recycled.
        if (list.size() - 1 == position) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }

        //每次都返回rootView
        return viewHolder.getRootView();
    }


}
