/*
 * Lists individual payments received against a contract: amount in yuan, receipt date, payment
 * method name and creation time. An edit icon is shown only when the contract permissions allow
 * editing the collection plan. A tap on the icon passes the row position to the listener set
 * through setListener, so the caller finds the payment in its own list.
 */
package com.elneto.esh.adapter.application.customer.returnmanager;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.customer.contract.ContractPermissionsBean;
import com.elneto.esh.domain.application.customer.returnmanager.ReturnOrderBean;
import com.elneto.esh.utils.CommonUtil;

import java.util.List;

/**
 *回款详情
 */
public class ReturnOrderAdapter extends BaseCommonAdapter<ReturnOrderBean.ResultValueBean> {

    private OnClickListener listener;

    /**
     * Supplied through setPermission, which does not refresh the list. getView reads it without a
     * null check, so it must be set before rows are drawn.
     */
    private ContractPermissionsBean.ResultValueBean permission;


    public ReturnOrderAdapter(Activity context, List<ReturnOrderBean.ResultValueBean> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.adapter_return_manager_order, position);
        TextView tv_receivablesAmount = (TextView) holder.findView(R.id.item_text_receivablesAmount);//回款金额
        TextView tv_receivablesDate = (TextView) holder.findView(R.id.item_text_receivablesDate);//回款日期
        TextView tv_paymentMode = (TextView) holder.findView(R.id.item_text_paymentMode);//支付方式
        TextView tv_createtime = (TextView) holder.findView(R.id.item_text_createTime);//创建时间
        // The edit icon is looked up under the layout id item_text_delete. Its visibility follows
        // isCanEditReceivablesPlan alone.
        ImageView img_edit = (ImageView) holder.findView(R.id.item_text_delete);//编辑
        if (permission.isCanEditReceivablesPlan()) {
            img_edit.setVisibility(View.VISIBLE);
        } else {
            img_edit.setVisibility(View.GONE);
        }
        tv_receivablesAmount.setText("回款金额：" + CommonUtil.formatDouble(list.get(position).getAmount()) + " 元");
        tv_receivablesDate.setText("回款日期：" + list.get(position).getReceivablesDate());
        tv_paymentMode.setText("支付方式：" + list.get(position).getPaymentModeName());
        tv_createtime.setText("创建时间：" + list.get(position).getCreatetime());

        // The click handler is rebuilt on each call with the current position captured, so a
        // reused row reports the payment it now shows. listener must be set before the first tap.
        img_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onEditClick(position);
            }
        });


        return holder.getRootView();
    }


    public interface OnClickListener {
        void onEditClick(int position);

    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public void setPermission(ContractPermissionsBean.ResultValueBean permission) {
        this.permission = permission;
    }
}
