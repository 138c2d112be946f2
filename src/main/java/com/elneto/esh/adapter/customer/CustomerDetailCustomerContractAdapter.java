/*
 * Binds one customer contract per list row. getView gets a row from ViewHolder and fills in the
 * contract name, number, type, formatted amount and validity dates of the item at the given
 * position. It then shows the contract status in a badge whose background is tinted with the color
 * string the item supplies.
 */
package com.elneto.esh.adapter.customer;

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
 * 客户详情-客户合同list适配器
 */
public class CustomerDetailCustomerContractAdapter extends BaseCommonAdapter<CustomerContractBean.ResultValueBean> {

    /**
     * The Activity goes to the base adapter and is also stored in the inherited context field.
     */
    public CustomerDetailCustomerContractAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // obtain is given the recycled view, the parent, the contract row layout and the position.
        // The holder's findView resolves child views by id, and getItemView is the row returned to
        // the list.
        ViewHolder holder = ViewHolder.obtain(view, viewGroup, R.layout.item_customer_detail_customer_contract_list, i);
        TextView contractName = (TextView) holder.findView(R.id.tv_customer_product_name);
        TextView contractNumber = (TextView) holder.findView(R.id.tv_customer_product_pnum);
        TextView contractType = (TextView) holder.findView(R.id.tv_customer_product_model);
        TextView contractAmount = (TextView) holder.findView(R.id.tv_net_setting_form_amount);
        TextView contractInfo = (TextView) holder.findView(R.id.tv_customer_setting_create_time);
        TextView contractStatus = (TextView) holder.findView(R.id.tv_customer_setting_status);

        contractName.setText(items.get(i).getContractName());
        contractNumber.setText("合同编号：" + items.get(i).getContractNumber());
        contractType.setText("合同类型：" + items.get(i).getContractTypeName());
        // The raw contract amount passes through CommonUtil.formatAmount before the yuan unit is
        // appended, so the row shows the formatted figure rather than the bean's raw value.
        contractAmount.setText("合同金额：" + CommonUtil.formatAmount(items.get(i).getContractAmount()) + " 元");
        contractInfo.setText("生效日期：" + items.get(i).getContractStart() + "   到期日期：" + items.get(i).getContractEnd());
        // mutate() gives this badge its own drawable state, so setColor below does not recolor
        // other rows built from the same background resource. The cast requires that background to
        // be a GradientDrawable.
        GradientDrawable myGrad = (GradientDrawable) contractStatus.getBackground().mutate();

        contractStatus.setText(this.items.get(i).getContractStatusStr());
        // If the status class is missing or not a color Color.parseColor accepts, the exception is
        // replaced by a transparent fill so the badge does not keep a recycled row's color.
        try {
            myGrad.setColor(Color.parseColor(this.items.get(i).getContractStatusClass()));
        } catch (Exception e) {
            myGrad.setColor(Color.TRANSPARENT);
        }
        return holder.getItemView();
    }
}
