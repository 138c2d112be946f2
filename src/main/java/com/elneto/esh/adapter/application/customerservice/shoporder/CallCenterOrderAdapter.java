/*
 * Binds one shop order per row. The contact, phone, order number, creation time and state name go
 * into text views, and which amount is shown depends on the order's state. An order with a single
 * item also shows that item's name and description. Every order gets a thumbnail grid filled
 * through a new ImgOnlyAdapter, and the state badge is tinted with the order's colour string.
 */
package com.elneto.esh.adapter.application.customerservice.shoporder;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.customerservice.shoporder.CallCenterOrderBean;
import com.elneto.esh.view.common.MyGridView;

import java.util.List;

/**
 * 商城订单Adapter
 */

public class CallCenterOrderAdapter extends BaseCommonAdapter<CallCenterOrderBean.ResultValueBean> {


    public CallCenterOrderAdapter(Activity context, List<CallCenterOrderBean.ResultValueBean> list) {
        super(context, list);
        this.context = context;

    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_call_order, position);
        //客户联系人
        TextView tvName = (TextView) viewHolder.findView(R.id.tvTitle);
        //客户联系电话
        TextView tvPhone = (TextView) viewHolder.findView(R.id.tvPhone);
        //状态
        TextView tvStatus = (TextView) viewHolder.findView(R.id.tvStatus);
        //工单编号
        TextView tvNum = (TextView) viewHolder.findView(R.id.tvNumber);
        //提交日期
        TextView teTime = (TextView) viewHolder.findView(R.id.teTime);
        //商品1
        TextView tvTitle1 = (TextView) viewHolder.findView(R.id.tvTitle1);
        TextView tvContent1 = (TextView) viewHolder.findView(R.id.tvContent1);
        //布局
        LinearLayout llGoods = (LinearLayout) viewHolder.findView(R.id.llGoods);
        //共计金额
        TextView tvOrderMoney = (TextView) viewHolder.findView(R.id.tvOrderMoney);
        //九宫格
        MyGridView gridView = (MyGridView) viewHolder.findView(R.id.gridview);


        tvName.setText(list.get(position).getContactName());
        tvPhone.setText(list.get(position).getContactTelephone());
        // TextUtils.isEmpty is true for both null and "", and in either case the badge is hidden.
        // The text itself is still set further down.
        if (TextUtils.isEmpty(list.get(position).getStateName())) {
            tvStatus.setVisibility(View.GONE);
        } else {
            tvStatus.setVisibility(View.VISIBLE);
        }
        // State 1 shows the charge amount and any other state shows the pay amount. Concatenating
        // with "" turns the value into text.
        if (list.get(position).getState() == 1) {
            tvOrderMoney.setText("" + list.get(position).getChargeAmount());
        } else {
            tvOrderMoney.setText("" + list.get(position).getPayAmount());

        }

        // Only an order with exactly one detail shows the item block. With zero details, or with
        // two or more, the block is hidden and items appear only in the grid.
        if (list.get(position).getDetails().size() == 1) {
            llGoods.setVisibility(View.VISIBLE);
            tvTitle1.setText(list.get(position).getDetails().get(0).getName());
            tvContent1.setText(list.get(position).getDetails().get(0).getDescription());
        } else {
            llGoods.setVisibility(View.GONE);
        }
        // A new image adapter is built on every bind, and it gets at most the first four items.
        ImgOnlyAdapter arrayAdapter = new ImgOnlyAdapter(list.get(position).getDetails().size() > 4 ? list.get(position).getDetails().subList(0, 4) : list.get(position).getDetails(), context);
        // subList returns a view backed by the order's details rather than a copy. For example,
        // seven details give the grid items 0 to 3.
        gridView.setAdapter(arrayAdapter);
        arrayAdapter.notifyDataSetChanged();
        tvStatus.setText(list.get(position).getStateName());
        tvNum.setText(list.get(position).getNumber());


        teTime.setText(list.get(position).getCreateTime());

        // The thumbnail grid is made non-clickable, unpressed and disabled, so it does not react
        // to touches of its own.
        gridView.setClickable(false);
        gridView.setPressed(false);
        gridView.setEnabled(false);


        // The background is cast first and mutated inside the try, so only this row's badge
        // changes colour. If the colour string is null or cannot be parsed, the badge keeps its
        // current colour.
        GradientDrawable bgShape = (GradientDrawable) tvStatus.getBackground();
        try {
            ((GradientDrawable) bgShape.mutate()).setColor(Color.parseColor(list.get(position).getStateClass()));
        } catch (Exception e) {
        }

        return viewHolder.getRootView();


    }

}
