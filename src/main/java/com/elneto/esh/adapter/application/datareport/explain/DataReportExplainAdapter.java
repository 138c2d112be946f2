/*
 * Fills each item of an explanation list with a name, a first description and an optional second
 * description, all taken from the CeShiBean entries in the adapter's list. The second line is
 * removed when its text is empty, so an item shows either one or two description lines.
 */
package com.elneto.esh.adapter.application.datareport.explain;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.common.CeShiBean;
import com.elneto.esh.R;

public class DataReportExplainAdapter extends BaseCommonAdapter<CeShiBean> {

    private Context context;

    public DataReportExplainAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(
                convertView, parent, R.layout.layout_report_explain_item, position);

        TextView tvName = (TextView) viewHolder.findView(R.id.text_name);

        TextView tvWorkCount = (TextView) viewHolder.findView(R.id.text_description1);

        TextView tvOrder = (TextView) viewHolder.findView(R.id.text_description2);

        tvName.setText(list.get(position).getName());

        tvWorkCount.setText(list.get(position).getDescription1());

        // TextUtils.isEmpty treats both null and a zero-length string as empty. Both branches set
        // the visibility because a reused row may still carry the previous item's state.
        if (TextUtils.isEmpty(list.get(position).getDescription2())) {
            tvOrder.setVisibility(View.GONE);
        } else {
            tvOrder.setVisibility(View.VISIBLE);
            tvOrder.setText(list.get(position).getDescription2());
        }

        return viewHolder.getRootView();
    }

}
