/*
 * Shows shipping addresses in item_logistics_home rows, each with the consignee name, a default
 * badge, the phone number, the area and the detailed address. The entries are handed to
 * BaseCommonAdapter at construction, and getView reads the entry for each position from the
 * inherited list.
 */
package com.elneto.esh.adapter.application.organization.logisticsaddress;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.organization.logisticsaddress.OrganizationLogisticsHomeBean;

import java.util.List;

/**
 * 物流信息
 */
public class OrganizationLogisticsHomeAdapter extends BaseCommonAdapter<OrganizationLogisticsHomeBean.ResultValueBean> {
    public OrganizationLogisticsHomeAdapter(Activity activity, List<OrganizationLogisticsHomeBean.ResultValueBean> products) {
        super(activity, products);
    }

    @Override
    public View getView(final int paramInt, View paramView, ViewGroup paramViewGroup) {
        final ViewHolder viewHolder = ViewHolder.obtain(paramView, paramViewGroup, R.layout.item_logistics_home, paramInt);
        TextView tv_receiptName = viewHolder.findView(R.id.tv_name);
        TextView tv_isDefault = viewHolder.findView(R.id.tv_state);
        TextView tv_receiptTel = viewHolder.findView(R.id.tv_tel);
        TextView tv_belongHouse = viewHolder.findView(R.id.tv_belongHouse);
        TextView tv_detailHouse = viewHolder.findView(R.id.tv_detailHouse);

        tv_receiptName.setText(list.get(paramInt).getConsignee());
        // Only the address flagged as default shows the badge, and GONE removes it from the layout
        // for the rest. Both branches are needed because a recycled row may arrive with the other
        // visibility already set.
        if (list.get(paramInt).isIsDefaulted()) {
            tv_isDefault.setVisibility(View.VISIBLE);
        } else {
            tv_isDefault.setVisibility(View.GONE);
        }
        GradientDrawable myGrad = (GradientDrawable) tv_isDefault.getBackground();
        // The badge gets a 2-pixel blue outline and matching blue text on every bind, even when
        // the badge is hidden.
        myGrad.setStroke(2, Color.parseColor("#086DF3"));
        tv_isDefault.setTextColor(Color.parseColor("#086DF3"));
        tv_receiptTel.setText("联系电话：" + list.get(paramInt).getConsigneeNumber());
        tv_belongHouse.setText("所属区域：" + list.get(paramInt).getConsigneeArea());
        tv_detailHouse.setText("详细地址：" + list.get(paramInt).getConsigneeAddress());

        return viewHolder.getRootView();
    }
}
