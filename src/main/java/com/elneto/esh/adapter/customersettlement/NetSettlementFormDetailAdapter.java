/*
 * Binds each settlement detail record in the inherited items list to one row of
 * item_net_settlement_form_detail, writing the work order number plus five labelled fields into
 * six TextViews; getView does all the work and reads only the bean at the given position.
 */
package com.elneto.esh.adapter.customersettlement;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.BaseCommonAdapter;
import com.elneto.esh.adapter.ViewHolder;
import com.elneto.esh.domain.customersettlement.NetSettlementFormDetailBean;

/**
 * 类描述：网点结算明细adapter
 */
public class NetSettlementFormDetailAdapter extends BaseCommonAdapter<NetSettlementFormDetailBean.ResultValueBean> {


    public NetSettlementFormDetailAdapter(Activity context) {
        super(context);
        this.context = context;
    }


    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        // Position i indexes items directly, so it must lie in 0 to items.size()-1; the row comes
        // from ViewHolder.obtain with the recycled view, the parent and the layout.
        ViewHolder holder = ViewHolder.obtain(convertView, viewGroup, R.layout.item_net_settlement_form_detail, i);

        TextView number_Tv = (TextView) holder.findView(R.id.number_Tv);
        TextView customerName_Tv = (TextView) holder.findView(R.id.name_Tv);
        TextView serviceCategory_Tv = (TextView) holder.findView(R.id.serviceCategory_Tv);
        TextView productCategory_Tv = (TextView) holder.findView(R.id.productCategory_Tv);
        TextView statementTime_Tv = (TextView) holder.findView(R.id.state_Tv);
        TextView amount_Tv = (TextView) holder.findView(R.id.amount_Tv);

        number_Tv.setText(items.get(i).getWorkOrderNumber());
        // String concatenation writes a null field as the text null after its label.
        serviceCategory_Tv.setText("工单类型：" + items.get(i).getServiceCategoryName());
        productCategory_Tv.setText("产品类型：" + items.get(i).getProductCategoryName());
        statementTime_Tv.setText("结算时间：" + items.get(i).getGuaranteedStateName());
        amount_Tv.setText("结算汇总（元）：" + items.get(i).getAmount());
        customerName_Tv.setText("客户名称：" + items.get(i).getCustomerName());


        return holder.getItemView();
    }
}
