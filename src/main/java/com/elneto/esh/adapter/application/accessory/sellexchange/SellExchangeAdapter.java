/*
 * Binds each return/exchange record to a row of the item_sell_exchange layout. Each row shows the
 * record's number, its state, labelled order details and a state badge whose fill colour comes
 * from the record. Rows are obtained through ViewHolder so recycled views are reused, and the
 * record list and context live in the inherited base adapter.
 */
package com.elneto.esh.adapter.application.accessory.sellexchange;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.accessory.sellexchange.SellExchangeBean;
import com.elneto.esh.R;

public class SellExchangeAdapter extends BaseCommonAdapter<SellExchangeBean.ResultValueBean> {
    public SellExchangeAdapter(Activity activity) {
        super(activity);
        // Stores the activity in the context field inherited from the base adapter.
        this.context = activity;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_sell_exchange, position);
        TextView workerId = (TextView) holder.findView(R.id.tv_name);
        TextView status = (TextView) holder.findView(R.id.tv_state);
        TextView sellExchangeId = (TextView) holder.findView(R.id.tv_code);
        TextView billType = (TextView) holder.findView(R.id.tv_type_order);
        TextView phoneName = (TextView) holder.findView(R.id.tv_contact);
        TextView phone = (TextView) holder.findView(R.id.tv_phone);
        TextView model = (TextView) holder.findView(R.id.tv_type);
        TextView waybillId = (TextView) holder.findView(R.id.tv_type_product);
        TextView createTime = (TextView) holder.findView(R.id.tv_date);

        workerId.setText(list.get(position).getNumber());
        status.setText(list.get(position).getStateName());
        // Each detail line is a fixed label followed by the raw value, so a null value is shown as
        // the text "null" after its label.
        sellExchangeId.setText("退换编号：" + list.get(position).getSaledNumber());
        billType.setText("单据类型：" + list.get(position).getSaledOrderTypeName());
        phoneName.setText("联系人：" + list.get(position).getSendManName());
        phone.setText("联系电话：" + list.get(position).getSendManMobile());
        model.setText("货运方式：" + list.get(position).getDeliveryTypeName());
        waybillId.setText("物流单号：" + list.get(position).getExpressOrderNumber());
        createTime.setText("创建时间：" + list.get(position).getCreateTime());
        // mutate() gives this row its own copy of the background drawable, so recolouring one
        // badge does not change other views that share the same drawable resource.
        GradientDrawable myGrad = (GradientDrawable) status.getBackground().mutate();
        // Any exception from parsing the record's colour string is swallowed, and the badge keeps
        // whatever fill it already had.
        try {
            myGrad.setColor(Color.parseColor(list.get(position).getStateClass()));
        } catch (Exception e) {

        }
        return holder.getRootView();
    }
}
