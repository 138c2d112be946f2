/*
 * Lists the service work orders linked to one customer email, one row per work order, showing only
 * the order's number. The constructor passes the list to the base class and then assigns it to the
 * inherited list field as well.
 */
package com.elneto.esh.adapter.application.customerservice.customeremail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.customerservice.customeremail.CallCenterEmailDetailBean;

import java.util.List;

/**
 * 客户邮箱详情Adapter
 */

public class CallCenterEmailDetailAdapter extends BaseCommonAdapter<CallCenterEmailDetailBean.ResultValueBean.WorkOrdersBean> {

    public CallCenterEmailDetailAdapter(Context context, List<CallCenterEmailDetailBean.ResultValueBean.WorkOrdersBean> list) {
        super(context, list);
        this.context = context;
        this.list = list;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_callemail_detail, position);
        //关联服务工单
        TextView tvRelation = (TextView) viewHolder.findView(R.id.tvNumber);

        // Only getNumber is read from the work order at this position, and no other field of the
        // bean is displayed.
        tvRelation.setText(list.get(position).getNumber());

        return viewHolder.getRootView();

    }
}
