/*
 * Fills each row of a settlement form's detail list, one work order per row, from the bean at that
 * position. The work order number is shown on its own, while the customer, work order type,
 * warranty state and amount each get a Chinese label in front. Rows are obtained through
 * ViewHolder.obtain with the detail item layout, and the data comes from the inherited list.
 */
package com.elneto.esh.adapter.application.settlement.staffsettlementform;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.settlement.staffsettlementform.StaffSettlementFormDetailBean;

/**
 * 说明：员工结算的结算单详情适配器
 */

public class StaffSettlementFormDetailAdapter extends BaseCommonAdapter<StaffSettlementFormDetailBean.ResultValueBean> {
    /**
     * Passes the activity to the base class and also keeps it in the inherited context field.
     */
    public StaffSettlementFormDetailAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //绑定view
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_staff_settlement_form_detail, position);
        TextView workOrderNumber = (TextView) viewHolder.findView(R.id.number);
        TextView customerName = (TextView) viewHolder.findView(R.id.name);
        TextView serviceCategoryName = (TextView) viewHolder.findView(R.id.service_category_name);
        TextView guaranteedState = (TextView) viewHolder.findView(R.id.guaranteed_state_name);
        TextView amount = (TextView) viewHolder.findView(R.id.amount);
        //设置值
        workOrderNumber.setText(list.get(position).getWorkOrderNumber());
        customerName.setText("客户名称：" + list.get(position).getCustomerName());
        serviceCategoryName.setText("工单类型：" + list.get(position).getServiceCategoryName());
        guaranteedState.setText("在保状态：" + list.get(position).getGuaranteedStateName());
        // The amount is appended exactly as the bean returns it, with no formatting, so its own
        // text form decides how many decimals appear.
        amount.setText("结算金额(元)：" + list.get(position).getAmount());

        return viewHolder.getRootView();
    }
}
