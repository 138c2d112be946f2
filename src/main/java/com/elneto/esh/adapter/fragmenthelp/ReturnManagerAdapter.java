/*
 * Binds one receivable-plan row per item. Each call to getView gets a row holder for the
 * item_leader_gahdkjl layout and fills in the contract, customer and receivable number from the
 * item at that position. It also fills the planned and actual amounts and dates, then tints the
 * status badge. Amounts pass through CommonUtil.formatNumberString before the yuan suffix is
 * added. The item list and context come from BaseCommonAdapter, and this class only reads them.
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
import com.elneto.esh.domain.fragmenthelp.ContractPlanBean;
import com.elneto.esh.utils.CommonUtil;

/**
 * 回款计划列表
 */

public class ReturnManagerAdapter extends BaseCommonAdapter<ContractPlanBean.ResultValueBean> {
    public ReturnManagerAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent,
                R.layout.item_leader_gahdkjl, position);
        TextView tvContractName = (TextView) holder.findView(R.id.textView13);
        TextView tvReceivablesNum = (TextView) holder.findView(R.id.textView8);
        TextView tvCustomerName = (TextView) holder.findView(R.id.Tv_customerName);
        TextView tvPlanedAmount = (TextView) holder.findView(R.id.HKJE_text);
        TextView tvStatus = (TextView) holder.findView(R.id.Tv_state);
        TextView tvActualAmount = (TextView) holder.findView(R.id.text_sjhkje);
        TextView tvPlanedDate = (TextView) holder.findView(R.id.tv_approval_content);
        TextView tvActualDate = (TextView) holder.findView(R.id.Tv_SjhkTime);

        tvContractName.setText(items.get(position).getCustomerContractName());
        tvCustomerName.setText("客户名称：" + items.get(position).getCustomerName());
        tvReceivablesNum.setText("回款编号：" + items.get(position).getReceivablesNum());
        tvPlanedAmount.setText("计划回款金额：" + CommonUtil.formatNumberString(items.get(position).getPlanedAmount()) + " 元");
        tvActualAmount.setText("实际回款金额："+ CommonUtil.formatNumberString(items.get(position).getActualAmount()) + " 元");
        tvPlanedDate.setText("预计回款日期：" + items.get(position).getPlanedDate());
        tvActualDate.setText("实际回款日期："+items.get(position).getActualDate());

        // mutate() gives this row's background its own drawable state, so recoloring one badge
        // does not recolor other views that share the same shape resource. The cast requires
        // Tv_state to have a GradientDrawable background in the layout.
        GradientDrawable myGrad = (GradientDrawable) tvStatus.getBackground().mutate();
        tvStatus.setText(items.get(position).getStatusStr());
        // The status class is parsed as a color string such as "#FF9800". If parsing throws, the
        // badge is set to transparent rather than keeping whatever color it had before.
        try {
            myGrad.setColor(Color.parseColor(items.get(position).getStatusClass()));
        } catch (Exception e) {
            myGrad.setColor(Color.TRANSPARENT);
        }
        return holder.getItemView();
    }
}
