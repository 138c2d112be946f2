/*
 * Renders each customer contract from the inherited items into an item_customer_contract row. The
 * row shows the contract name, customer, number, type, the amount formatted by
 * CommonUtil.formatAmount, the start and end dates on one line, and a status badge. The badge text
 * comes from getContractStatusStr and its color is parsed from getContractStatusClass. The badge
 * background is mutated before it is colored, so each row's color stays separate.
 */
package com.elneto.esh.adapter.fragmenthelp;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.BaseCommonAdapter;
import com.elneto.esh.adapter.ViewHolder;
import com.elneto.esh.domain.CustomerContractBean;
import com.elneto.esh.utils.CommonUtil;

/**
 * 客户的联系合同的适配器
 */
public class CustomerContractAdapter extends BaseCommonAdapter<CustomerContractBean.ResultValueBean> {

    /**
     * No list is given; getView reads the inherited items, which must be filled before display.
     */
    public CustomerContractAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = ViewHolder.obtain(view, viewGroup, R.layout.item_customer_contract, i);
        TextView customer_contract_name = holder.findView(R.id.tv_name);
        TextView customer_name = holder.findView(R.id.tv_customer_name);
        // The ids are shared with the other row layouts, so tv_contact_number holds the contract
        // number and tv_type the contract type.
        TextView contract_number = holder.findView(R.id.tv_contact_number);
        TextView contract_type = holder.findView(R.id.tv_type);
        TextView contract_money = holder.findView(R.id.contract_money);
        TextView effect_localtion_date = holder.findView(R.id.service_date);
        TextView contract_status = holder.findView(R.id.contract_status);

        customer_contract_name.setText(items.get(i).getContractName());
        customer_name.setText("客户名称：" + items.get(i).getCustomerName());
        contract_number.setText("合同编号：" + items.get(i).getContractNumber());
        contract_type.setText("合同类型：" + items.get(i).getContractTypeName());
        // This uses formatAmount, not the formatNumberString call used for plan amounts, so the
        // two screens can format money differently.
        contract_money.setText("合同金额：" + CommonUtil.formatAmount(items.get(i).getContractAmount()) + " 元");
        // The start and end dates share one text view, separated by spaces, with a label in front
        // of each.
        effect_localtion_date.setText("生效日期：" + items.get(i).getContractStart() + "   到期日期：" + items.get(i).getContractEnd());
        // Without mutate(), setting the color could change the shared drawable state and show up
        // on other rows that use the same background.
        GradientDrawable drawable = (GradientDrawable) contract_status.getBackground().mutate();
        contract_status.setText(items.get(i).getContractStatusStr());
        try {
            // If the status color string cannot be parsed, the exception is swallowed and the
            // background is cleared to transparent.
            drawable.setColor(Color.parseColor(items.get(i).getContractStatusClass()));
        } catch (Exception e) {
            drawable.setColor(Color.TRANSPARENT);
        }
        return holder.getItemView();
    }
}
