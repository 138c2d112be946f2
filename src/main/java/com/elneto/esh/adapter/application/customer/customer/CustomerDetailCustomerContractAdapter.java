/*
 * Shows contracts in item_def_customrelationcontract rows with name, number, type, formatted
 * amount in yuan, validity dates and a status badge. The badge fill colour is parsed from the
 * contract status class. Unlike CustomerContractAdapter, it shows no customer name line.
 */
package com.elneto.esh.adapter.application.customer.customer;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.customer.contract.CustomerContractBean;
import com.elneto.esh.utils.CommonUtil;

/**
 * 客户相关合同列表Adapter
 */
public class CustomerDetailCustomerContractAdapter extends BaseCommonAdapter<CustomerContractBean.ResultValueBean> {


    public CustomerDetailCustomerContractAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_def_customrelationcontract, position);
        TextView tv_customer_contract_name = holder.findView(R.id.tv_name);
        TextView tv_customer_contract_number = holder.findView(R.id.tv_number);
        TextView tv_customer_contract_type = holder.findView(R.id.tv_type);
        TextView tv_customer_contract_amount = holder.findView(R.id.tv_contract_amount);
        TextView tv_customer_contract_date = holder.findView(R.id.tv_contract_date);
        TextView tv_customer_nstatus = holder.findView(R.id.tv_status);

        tv_customer_contract_name.setText(list.get(position).getContractName());
        tv_customer_contract_number.setText("合同编号："+list.get(position).getContractNumber());
        tv_customer_contract_type.setText("合同类型："+list.get(position).getContractTypeName());
        tv_customer_contract_amount.setText("合同金额："+ CommonUtil.formatNumberString(list.get(position).getContractAmount())+" 元");
        // Start and end dates share one line, separated by three spaces, as the getters return
        // them.
        tv_customer_contract_date.setText("生效日期："+list.get(position).getContractStart()+"   到期日期："+list.get(position).getContractEnd());

        // mutate() gives this view's background its own state, so recolouring one badge leaves
        // other views that share the drawable unchanged. The cast still requires a
        // GradientDrawable background.
        GradientDrawable drawable = (GradientDrawable) tv_customer_nstatus.getBackground().mutate();
        tv_customer_nstatus.setText(list.get(position).getContractStatusStr());
        // A null or unparsable status class makes parseColor throw, and the exception is ignored.
        // The badge keeps its previous fill, which on a recycled row is the earlier contract's
        // colour.
        try {
            drawable.setColor(Color.parseColor(list.get(position).getContractStatusClass()));
        } catch (Exception e) {
        }

        return holder.getRootView();
    }
}
