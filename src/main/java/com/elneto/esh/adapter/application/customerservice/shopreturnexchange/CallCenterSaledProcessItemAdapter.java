/*
 * Draws the steps of an after-sale process as a timeline list, one row per process entry with
 * time, status, description and service network. Row 0 is styled differently from the rest: it
 * gets its own marker, no connector line, and black text, while later rows get the standard
 * marker, a grey connector and grey text. The action text is shown only for action 7, and the edit
 * view is always hidden.
 */
package com.elneto.esh.adapter.application.customerservice.shopreturnexchange;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.customerservice.shopreturnexchange.CallCenterSaledDetailBean;

public class CallCenterSaledProcessItemAdapter extends BaseCommonAdapter<CallCenterSaledDetailBean.ResultValueBean.ProcessesBean> {

    public CallCenterSaledProcessItemAdapter(Context activity) {
        super(activity);
        // context is not declared here, so this assigns a field inherited from BaseCommonAdapter.
        this.context = activity;
    }

    // only action 7 shows the action view
    private void updateStepVisibility(int action, boolean visibility, TextView view) {
        // For example, action 7 makes view VISIBLE, while action 3 or 0 makes it GONE so it takes
        // no space in the row.
        if (action == 7) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_call_center_process, position);
        TextView tvhandedTime = viewHolder.findView(R.id.textView_handed_time);
        TextView tvhandedNumber = viewHolder.findView(R.id.textView_handed_number);
        TextView tvstatusName = viewHolder.findView(R.id.textView_status_name);
        TextView tvservice = viewHolder.findView(R.id.textView_service);
        View viewP = viewHolder.findView(R.id.view_p);
        View viewPFirst = viewHolder.findView(R.id.view_p_first);
        TextView lp = viewHolder.findView(R.id.view_l);
        TextView tvAction = viewHolder.findView(R.id.textView_action);
        TextView tvEdit = viewHolder.findView(R.id.textView_edit);

        // The edit view is hidden on every row, including rows whose view is reused.
        tvEdit.setVisibility(View.GONE);

        updateStepVisibility(list.get(position).getAction(), false, tvAction);

        // Both visibility branches set all three views, so a reused row never keeps the first-row
        // marker or a hidden line from its previous position; INVISIBLE on row 0 keeps the line's
        // space in the layout.
        if (position == 0) {
            viewPFirst.setVisibility(View.VISIBLE);
            viewP.setVisibility(View.GONE);
            lp.setVisibility(View.INVISIBLE);
        } else {
            viewPFirst.setVisibility(View.GONE);
            viewP.setVisibility(View.VISIBLE);
            lp.setVisibility(View.VISIBLE);
            lp.setBackgroundColor(Color.parseColor("#cccccc"));
            viewP.setBackgroundResource(R.drawable.p_shape);
        }

        // Only row 0 uses black text, and every other row uses the grey #999999.
        if (position == 0) {
            tvhandedTime.setTextColor(Color.BLACK);
            tvhandedNumber.setTextColor(Color.BLACK);
            tvstatusName.setTextColor(Color.BLACK);
            tvservice.setTextColor(Color.BLACK);
        } else {
            tvhandedTime.setTextColor(Color.parseColor("#999999"));
            tvhandedNumber.setTextColor(Color.parseColor("#999999"));
            tvstatusName.setTextColor(Color.parseColor("#999999"));
            tvservice.setTextColor(Color.parseColor("#999999"));
        }

        tvhandedTime.setText(list.get(position).getHandedTime());
        tvstatusName.setText(list.get(position).getActionName());
        // The description goes into the view with id textView_handed_number, and the action name
        // goes into the status view.
        tvhandedNumber.setText(list.get(position).getDescription());
        tvservice.setText(list.get(position).getServiceNetworkName());
        return viewHolder.getRootView();
    }
}
