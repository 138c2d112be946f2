/*
 * Lists the work orders within a staff settlement, one row per bean in the inherited items list,
 * showing the work order number and four labelled values from that bean.
 */
package com.elneto.esh.adapter.customersettlement;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.BaseCommonAdapter;
import com.elneto.esh.adapter.ViewHolder;
import com.elneto.esh.domain.customersettlement.StaffSettlementFormDetailBean;

/**
 * 类描述：人员结算明细adapter
 */
public class StaffSettlementFormDetailAdapter extends BaseCommonAdapter<StaffSettlementFormDetailBean.ResultValueBean> {

    public StaffSettlementFormDetailAdapter(Activity activity) {
        super(activity);
        this.context = activity;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // Position i must be a valid index into items; the row comes from ViewHolder.obtain with
        // the recycled view, the parent and item_staff_settlement_form_detail.
        ViewHolder holder = ViewHolder.obtain(view, viewGroup, R.layout.item_staff_settlement_form_detail, i);
        TextView number_Tv = (TextView) holder.findView(R.id.number_Tv);
        TextView name_Tv = (TextView) holder.findView(R.id.name_Tv);
        TextView type_Tv = (TextView) holder.findView(R.id.serviceCategory_Tv);
        TextView product_Tv = (TextView) holder.findView(R.id.guaranteedState_Tv);
        TextView freightAmount_Tv = (TextView) holder.findView(R.id.amount_Tv);

        // The number is set without a label, while each other value is concatenated after its
        // label, so a null one shows as the text null.
        number_Tv.setText(items.get(i).getWorkOrderNumber());
        name_Tv.setText("客户名称：" + items.get(i).getCustomerName());
        type_Tv.setText("工单类型：" + items.get(i).getServiceCategoryName());
        product_Tv.setText("产品类型：" + items.get(i).getGuaranteedStateName());
        freightAmount_Tv.setText("结算金额(元)：" + items.get(i).getAmount());

        return holder.getItemView();
    }
}
