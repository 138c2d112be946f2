/*
 * Shows service nets as names with checkboxes in the shared row layout, each checkbox following
 * the record's own checked flag; the adapter reads the flags but never changes them.
 */
package com.elneto.esh.adapter.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.settlement.netsettlement.NetSettlementChooseNetBean;

import java.util.List;

public class SelectListNormalNetAdapter extends BaseCommonAdapter<NetSettlementChooseNetBean.ResultValueBean> {

    public SelectListNormalNetAdapter(Context context, List<NetSettlementChooseNetBean.ResultValueBean> list) {
        super(context, list);
        // Assigns the inherited list field so getView indexes the list the base adapter was given.
        this.list = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Gets a holder for the checkbox row layout, passing along any recycled view.
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.select_certificate_item, 0);
        TextView allProductCategroyTextView = viewHolder.findView(R.id.tv_name);
        allProductCategroyTextView.setText(list.get(position).getName());

        CheckBox checkBox = viewHolder.findView(R.id.cb_certificate);
        // Both branches set the box, so recycled rows never show a stale check.
        if (list.get(position).isChecked()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        return viewHolder.getRootView();
    }
}
