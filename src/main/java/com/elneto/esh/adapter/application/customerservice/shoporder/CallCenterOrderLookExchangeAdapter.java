/*
 * Lists the after-sale return or exchange requests tied to a call center order. Each row shows the
 * request number and a sentence naming the contact, the creation time and the request type.
 * Tapping anywhere on a row opens the return/exchange detail screen, with that request's ID under
 * the "id" extra.
 */
package com.elneto.esh.adapter.application.customerservice.shoporder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.customerservice.shopreturnexchange.CallCenterShopReturnExchangeDetailActivity;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.customerservice.shoporder.CallCenterOrderDetailBean;

/**
 * 呼叫中心订单相关的售后退换货单
 */

public class CallCenterOrderLookExchangeAdapter extends BaseCommonAdapter<CallCenterOrderDetailBean.ResultValueBean.SaledOrdersBean> {
    public CallCenterOrderLookExchangeAdapter(Activity mContext) {
        super(mContext);
        this.context = mContext;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent,
                R.layout.item_callcenter_look_exchange, position);

        TextView tvBianhao = (TextView) viewHolder.findView(R.id.tvBianhao);
        TextView tvContent = (TextView) viewHolder.findView(R.id.tvContent);

        tvBianhao.setText(list.get(position).getNumber());
        // Builds text of the form bracketed contact name, then 在 and the time, then 提交了, then the
        // bracketed type name and 申请单, all read from the same bean.
        tvContent.setText("[" + list.get(position).getContactName() + "]" + "在" + list.get(position).getCreateTime() + "提交了" + "[" + list.get(position).getTypeName() + "]" + "申请单");

        // The listener goes on the root view, so the whole row is the tap target. It is attached
        // again on every bind, so a reused view opens the current row's request.
        viewHolder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CallCenterShopReturnExchangeDetailActivity.class);
                intent.putExtra("id", list.get(position).getID());
                context.startActivity(intent);
            }
        });

        return viewHolder.getRootView();
    }


}
