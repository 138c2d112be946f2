/*
 * Fills three fixed reminder rows, each with a title, a hint text and an on/off radio button whose
 * state comes from the bean at the same index. setData must be called first so that getView reads
 * the same list the base adapter holds.
 */
package com.elneto.esh.adapter.workorder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.common.CeShiBean;

import java.util.ArrayList;
import java.util.List;

public class ServicePriceRemindAdapter extends BaseCommonAdapter<CeShiBean> {
    /**
     * Starts as an empty list so it is never null before setData is called.
     */
    private List<CeShiBean> list = new ArrayList<>();

    public ServicePriceRemindAdapter(Context context) {
        super(context);
        // Assigns the context field inherited from the base adapter.
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh=ViewHolder.obtain(convertView,parent, R.layout.item_price_remind,position);
        TextView tv_title=vh.findView(R.id.tv_title_remind);
        TextView tv_content=vh.findView(R.id.tv_content_remind);
        RadioButton radioButton_on_off=vh.findView(R.id.radiobt_on_off);
        // The checked state comes from the data list, while the titles and hints below depend only
        // on the position.
        radioButton_on_off.setChecked(list.get(position).isChecked());

        // Only positions 0, 1 and 2 get text here; any higher position keeps whatever the layout
        // already shows.
        if (position == 0) {
            tv_title.setText("微信提醒");
            tv_content.setText("用户需先关注你的微信服务号,且你的微信服务号已经与示例平台绑定。");
        }
        if (position == 1) {
            tv_title.setText("邮件提醒");
            tv_content.setText("需先绑定推送邮箱。");
        }
        if (position == 2) {
            tv_title.setText("短信提醒");
            tv_content.setText("需开通手机短信服务,并购买短信包。");
        }
        return vh.getRootView();
    }
    /**
     * Passes the list to the base adapter and keeps the same reference here for getView.
     */
    @Override
    public void setData(List<CeShiBean> list) {
        super.setData(list);
        this.list = list;
    }
}
