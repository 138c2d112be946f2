/*
 * Draws the invoicing progress as a vertical timeline, one row per process step. Each row has a
 * check box showing whether the step is active, the step's action name, and connector lines above
 * and below. The first row hides its top line and the last row hides its bottom line, so the line
 * runs only between steps.
 */
package com.elneto.esh.adapter.application.customerservice.shoporder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.customerservice.shoporder.CallCenterOrderInvoiceDetailBean;

public class CallCenterInvoiceDetailAdapter extends BaseCommonAdapter<CallCenterOrderInvoiceDetailBean.ResultValueBean.ProcessesBean> {


    private Context context;


    public CallCenterInvoiceDetailAdapter(Context context) {
        super(context);
        this.context = context;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_invoice_detail, position);
        //开票状态
        CheckBox checkState = (CheckBox) viewHolder.findView(R.id.checkState);
        //顶部线
        View topLine = viewHolder.findView(R.id.topLine);
        //底部线
        View bottomLine = viewHolder.findView(R.id.bottomLine);
        //开票状态文字
        TextView state = (TextView) viewHolder.findView(R.id.state);

        // INVISIBLE rather than GONE keeps the line's space, so the row layout does not shift on
        // the first or last row.
        if (position == 0) {
            topLine.setVisibility(View.INVISIBLE);
        } else {
            topLine.setVisibility(View.VISIBLE);
        }

        // With a single step, position 0 is also the last position, so both lines are hidden.
        if (position == list.size() - 1) {
            bottomLine.setVisibility(View.INVISIBLE);
        } else {
            bottomLine.setVisibility(View.VISIBLE);
        }

        // The check box only mirrors the step's active flag and is reset on every bind.
        checkState.setChecked(list.get(position).isIsActive());

        state.setText(list.get(position).getActionName());

        return viewHolder.getRootView();
    }


}
