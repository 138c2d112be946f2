/*
 * Renders each planned service reminder from the list given to the constructor into an
 * item_plan_remind row. The row shows the customer name, a process state badge, contact, phone,
 * product name, service type and service date. The badge's background color is parsed from the
 * item's process state class string. If that string cannot be parsed, the background is cleared to
 * transparent.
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
import com.elneto.esh.domain.fragmenthelp.PlanRemindBean;

import java.util.List;

/**
 * 计划的列表
 */
public class PlanRemindAdapter extends BaseCommonAdapter<PlanRemindBean.ResultValueBean> {

    /**
     * The items are handed to the superclass, and getView reads them through the inherited items
     * field.
     */
    public PlanRemindAdapter(Activity context, List<PlanRemindBean.ResultValueBean> items) {
        super(context, items);
        this.context = context;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = ViewHolder.obtain(view, viewGroup, R.layout.item_plan_remind, i);
        TextView customer_name = holder.findView(R.id.tv_name);
        TextView state = holder.findView(R.id.contract_status);
        TextView contact = holder.findView(R.id.contact);
        TextView contact_telphone = holder.findView(R.id.contact_telphone);
        TextView customer_product_name = holder.findView(R.id.customer_product_name);
        TextView service_type_name = holder.findView(R.id.service_type_name);
        TextView service_date = holder.findView(R.id.service_date);

        customer_name.setText(items.get(i).getCustomerName());
        state.setText(items.get(i).getProcessStateName());
        contact.setText("联系人：" + items.get(i).getContact());
        contact_telphone.setText("联系电话：" + items.get(i).getContactTelephone());
        // The product name comes from getCustemerProductName, spelled as the bean defines it.
        customer_product_name.setText("设备名称：" + items.get(i).getCustemerProductName());
        service_type_name.setText("服务类型：" + items.get(i).getServiceCategoryName());
        service_date.setText("服务日期：" + items.get(i).getServiceDate());
        // Here the background is fetched first and mutate() is called inside the try.
        // Drawable.mutate returns the same drawable, so ignoring its result still colors the
        // now-unshared instance.
        GradientDrawable drawable = (GradientDrawable) state.getBackground();
        try {
            // A color string that cannot be parsed clears the background to transparent, so a
            // recycled row does not keep the previous one.
            drawable.mutate();
            drawable.setColor(Color.parseColor(items.get(i).getProcessStateClass()));
        } catch (Exception e) {
            drawable.setColor(Color.TRANSPARENT);
        }
        return holder.getItemView();
    }
}
