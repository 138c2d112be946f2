/*
 * Shows one row per work log entry: the date, then the staff name, sign-in info, sign-out info and
 * log text, each after a fixed label.
 */
package com.elneto.esh.adapter.workorder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.workorder.WorkOrderDetailLogFragmentBean;

public class WorkOrderDetailLogAdapter extends BaseCommonAdapter<WorkOrderDetailLogFragmentBean.ResultValueBean> {


    public WorkOrderDetailLogAdapter(Activity context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_order_destail_log_fra, position);
        TextView text_date = (TextView) holder.findView(R.id.text_date);
        TextView text_name = (TextView) holder.findView(R.id.text_name);
        TextView text_enter_time = (TextView) holder.findView(R.id.text_enter_time);
        TextView text_out_time = (TextView) holder.findView(R.id.text_out_time);
        TextView text_log_info = (TextView) holder.findView(R.id.text_log_info);

        // Values are used as returned. A null name or sign value would appear as the text null
        // after its label, because string concatenation turns null into that word.
        text_date.setText(list.get(position).getWorkDate());
        text_name.setText("服务人员：" + list.get(position).getName());
        text_enter_time.setText("签到信息：" + list.get(position).getSignIn());
        text_out_time.setText("签退信息：" + list.get(position).getSignOut());

        // An empty or null log shows the label alone, so no null text follows it.
        if (TextUtils.isEmpty(list.get(position).getServiceLog())) {
            text_log_info.setText("工作日志：");
        } else {
            text_log_info.setText("工作日志：" +  list.get(position).getServiceLog());
        }

        return holder.getRootView();
    }
}
