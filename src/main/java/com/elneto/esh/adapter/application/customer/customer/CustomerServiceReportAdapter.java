/*
 * Lists service report entries as name and value rows, hiding the divider under the last row. When
 * showPrice is on, each value is prefixed with "¥ ", so "120" becomes "¥ 120".
 */
package com.elneto.esh.adapter.application.customer.customer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.base.BaseNameBean;

/**
 * 描述：客户详情----服务报告
 */
public class CustomerServiceReportAdapter extends BaseCommonAdapter<BaseNameBean> {
    /**
     * setShowPrice does not redraw, so it must be set before rows are shown, or followed by
     * notifyDataSetChanged, to take effect.
     */
    private boolean showPrice;

    public CustomerServiceReportAdapter(Context context) {
        super(context);
    }

    public void setShowPrice(boolean showPrice) {
        this.showPrice = showPrice;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_service_report, position);
        TextView title = holder.findView(R.id.key);
        TextView info = holder.findView(R.id.info);
        View line = holder.findView(R.id.view_line);
        // Visibility is set in both branches so a reused row never keeps the divider state of the
        // row it last showed.
        if (position == list.size() - 1) {    //最后一项，不显示横线消失
            line.setVisibility(View.GONE);
        }else {
            line.setVisibility(View.VISIBLE);
        }
        title.setText(list.get(position).getName());
        if (showPrice) {
            info.setText("¥ " + list.get(position).getValue());
        }else {
            info.setText(list.get(position).getValue());
        }
        return holder.getRootView();
    }
}
