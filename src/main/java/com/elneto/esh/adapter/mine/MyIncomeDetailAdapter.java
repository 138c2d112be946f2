/*
 * Lists the work-order lines that make up one staff settlement statement. Each row shows order
 * number, statement date, service category, customer, warranty state and a parsed and formatted
 * amount.
 */
package com.elneto.esh.adapter.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.settlement.staffsettlementform.StaffSettlementFormDetailBean;
import com.elneto.esh.utils.CommonUtil;

import java.util.List;

public class MyIncomeDetailAdapter extends BaseCommonAdapter<StaffSettlementFormDetailBean.ResultValueBean> {

    /**
     * The list comes before the context here, the reverse of the base constructor's order, which
     * is why the arguments are swapped in the super call.
     */
    public MyIncomeDetailAdapter(List<StaffSettlementFormDetailBean.ResultValueBean> list,Context context) {
        super(context,list);
        this.list = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the scrapped-product list layout; its tv_product_number view is the one that
        // carries the service category text.
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.listview_scrapproduct_for_inlist_item, position);

        TextView tv_service_type = (TextView) viewHolder.findView(R.id.tv_product_number);// 服务类型
        TextView tv_account_date = (TextView) viewHolder.findView(R.id.tv_account_date);// 结算日期
        TextView tv_money = (TextView) viewHolder.findView(R.id.tv_money);// 收益金额
        TextView tv_order_number = (TextView) viewHolder.findView(R.id.tv_order_number);// 订单号

        TextView tv_user = (TextView) viewHolder.findView(R.id.tv_user);// 客户名称
        TextView tv_is_guarantee = (TextView) viewHolder.findView(R.id.tv_is_guarantee);// 是否在保


        tv_order_number.setText(list.get(position).getWorkOrderNumber());
        tv_account_date.setText(list.get(position).getStatementDate());
        tv_service_type.setText("工单类型：" + list.get(position).getServiceCategoryName());
        tv_user.setText("客户名称：" + list.get(position).getCustomerName());
        tv_is_guarantee.setText("在保状态：" + list.get(position).getGuaranteedStateName());

        // Double.parseDouble throws for a null or non-numeric amount string, so each line's amount
        // must be numeric text.
        tv_money.setText("¥ " + CommonUtil.formatDouble(Double.parseDouble(list.get(position).getAmount())));
        return viewHolder.getRootView();
    }


}
