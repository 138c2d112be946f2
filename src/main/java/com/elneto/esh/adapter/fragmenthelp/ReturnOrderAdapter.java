/*
 * Lists receivable records and lets the host edit them. getView fills the amount, date, payment
 * mode and creation time for one record. It shows the edit button only when the permissions allow
 * editing receivable plans, and it forwards edit taps to the registered OnClickListener with the
 * row position. setPermissions must be called before any row is drawn, because getView reads the
 * permissions object on every bind.
 */
package com.elneto.esh.adapter.fragmenthelp;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.BaseCommonAdapter;
import com.elneto.esh.adapter.ViewHolder;
import com.elneto.esh.domain.ContractPermissionsBean;
import com.elneto.esh.domain.fragmenthelp.ReturnOrderBean;
import com.elneto.esh.utils.CommonUtil;

import java.util.List;

/**
 * 回款单列表
 */

public class ReturnOrderAdapter extends BaseCommonAdapter<ReturnOrderBean.ResultValueBean> {

    private OnClickListener listener;
    private ContractPermissionsBean.ResultValueBean permissions;
    public ReturnOrderAdapter(Activity context, List<ReturnOrderBean.ResultValueBean> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent,
                R.layout.item_leader_return_order, position);
        TextView tvAmount = (TextView) holder.findView(R.id.Tv_Money);
        TextView tvReceivablesDate = (TextView) holder.findView(R.id.Tv_date);
        TextView tvPaymentMode= (TextView) holder.findView(R.id.Tv_PayWay);
        TextView tvCreateTime= (TextView) holder.findView(R.id.Tv_CreateTime);
        TextView tvEdit= (TextView) holder.findView(R.id.tv_attributeValue);
        // Visibility is set in both branches, so a recycled row never keeps the button state of
        // the record it showed before.
        if (permissions.isCanEditReceivablesPlan()){
            tvEdit.setVisibility(View.VISIBLE);
        }else {
            tvEdit.setVisibility(View.GONE);
        }
        tvAmount.setText("回款金额："+ CommonUtil.formatAmount(items.get(position).getAmount()) + " 元");
        tvReceivablesDate.setText("回款日期："+items.get(position).getReceivablesDate());
        tvPaymentMode.setText("支付方式："+items.get(position).getPaymentModeName());
        tvCreateTime.setText("创建时间："+items.get(position).getCreatetime());
        // A fresh click listener is attached on each bind and replaces the one from a recycled
        // row, so a tap reports this row's position. The adapter's listener field is read only at
        // tap time, so setListener may be called after rows are bound.
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onEdit(position);
            }
        });
        return holder.getItemView();
    }
    public interface OnClickListener{
        void onEdit(int position);
    }
    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }
    public void setPermissions(ContractPermissionsBean.ResultValueBean permissions) {
        this.permissions = permissions;
    }
}
