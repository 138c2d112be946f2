/*
 * Lists indicator explanations in a ListView; each row shows a name, a first description and an
 * optional second description that is hidden when empty.
 */
package com.elneto.esh.adapter.datareport;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.BaseCommonAdapter;
import com.elneto.esh.adapter.ViewHolder;
import com.elneto.esh.domain.CeShiBean;

/**
 * 数据报表指标解释 Adapter
 */

public class DataReportExplainAdapter extends BaseCommonAdapter<CeShiBean> {

    private Context adapterContext;

    public DataReportExplainAdapter(Context context) {
        super(context);
        this.adapterContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.layout_report_explain_item, position);
        TextView tvNameAdapterExplain = (TextView) holder.findView(R.id.tv_name_adapter_explain);
        TextView tv_content1 = (TextView) holder.findView(R.id.tv_content1);
        TextView tv_content2 = (TextView) holder.findView(R.id.tv_content2);

        tvNameAdapterExplain.setText(items.get(position).getName());
        tv_content1.setText(items.get(position).getDescription1());
        // TextUtils.isEmpty treats null and "" alike, so either one hides the second line.
        if (TextUtils.isEmpty(items.get(position).getDescription2())) {
            tv_content2.setVisibility(View.GONE);
        } else {
            // VISIBLE is set again because this recycled row may have been hidden for an earlier
            // item with no second description.
            tv_content2.setVisibility(View.VISIBLE);
            tv_content2.setText(items.get(position).getDescription2());
        }
        return holder.getItemView();
    }
}
