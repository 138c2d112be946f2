/*
 * Displays planned contract payment collections. Each row shows the contract name, collection
 * number, customer, planned and actual amounts in yuan, planned and actual dates, and a status
 * badge. The badge's background colour comes from the item. Everything is read by position from
 * the inherited list, and there are no listeners or permissions.
 */
package com.elneto.esh.adapter.application.customer.returnmanager;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.customer.returnmanager.ContractPlanBean;
import com.elneto.esh.utils.CommonUtil;

/**
 * 回款管理   adapter
 */
public class ReturnManagerAdapter extends BaseCommonAdapter<ContractPlanBean.ResultValueBean> {

    /**
     * Only the activity is passed. The rows come from the list field the base adapter holds, which
     * must be filled before getView is called.
     */
    public ReturnManagerAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.adapter_return_manager_plan, position);
        TextView tv_contractName = (TextView) holder.findView(R.id.item_text_name);//合同名称
        TextView tv_receivablesNum = (TextView) holder.findView(R.id.item_text_receivablesNum);//回款编号
        TextView tv_customerName = (TextView) holder.findView(R.id.item_text_contractCustomerName);//客户名称
        TextView tv_planedAmount = (TextView) holder.findView(R.id.item_text_planedAmount);//计划回款金额
        TextView tv_status = (TextView) holder.findView(R.id.item_text_status);//状态
        TextView tv_actualAmount = (TextView) holder.findView(R.id.item_text_actualAmount);//实际回款金额
        TextView tv_planedDate = (TextView) holder.findView(R.id.item_text_planedDate);//预计回款日期
        TextView tv_actualDate = (TextView) holder.findView(R.id.item_text_actualDate);//实际回款日期


        tv_contractName.setText(list.get(position).getCustomerContractName());
        tv_customerName.setText("客户名称：" + list.get(position).getCustomerName());
        tv_receivablesNum.setText("回款编号：" + list.get(position).getReceivablesNum());
        // Both amounts go through CommonUtil.formatDouble and get " 元" appended, so label,
        // formatted number and currency unit read as one string.
        tv_planedAmount.setText("计划回款金额：" + CommonUtil.formatDouble(list.get(position).getPlanedAmount()) + " 元");
        tv_actualAmount.setText("实际回款金额：" + CommonUtil.formatDouble(list.get(position).getActualAmount()) + " 元");
        tv_planedDate.setText("预计回款日期：" + list.get(position).getPlanedDate());
        tv_actualDate.setText("实际回款日期：" + list.get(position).getActualDate());

        // Mutating first keeps this badge's fill colour from spreading to other views that share
        // the background drawable.
        GradientDrawable drawable = (GradientDrawable) tv_status.getBackground().mutate();
        tv_status.setText(list.get(position).getStatusStr());//状态
        // A status class such as "#FF9800" fills the badge orange. Anything parseColor rejects is
        // caught and the badge keeps its existing fill, while the status text has already been set
        // above.
        try {
            drawable.setColor(Color.parseColor(list.get(position).getStatusClass()));//背景色

        } catch (Exception e) {
            //颜色值无效时忽略
        }

        return holder.getRootView();
    }

}
