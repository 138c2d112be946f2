/*
 * Shows one briefing entry per cell. The icon is chosen by comparing the entry's display name
 * exactly against a fixed set of Chinese labels, and the name, value and unit are then shown as
 * text. Because the match uses the visible name, any change to a label's wording on the data side
 * leaves that cell without an icon.
 */
package com.elneto.esh.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.home.HomePageDataBean;

public class HomeFragmentDataPresentationAdapter extends BaseCommonAdapter<HomePageDataBean.ResultValueBean.BriefingDataBean.DataListBean> {

    public HomeFragmentDataPresentationAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_home_data_presentation, position);
        ImageView grilImage = viewHolder.findView(R.id.galleryImage);
        TextView name = viewHolder.findView(R.id.name);
        TextView value = viewHolder.findView(R.id.value);
        TextView unit = viewHolder.findView(R.id.unit);
        // Calling equals on the literal means a null name skips every branch without throwing.
        // Matching is exact, so a label with an extra space or any different character ends in the
        // else branch.
        if ("新增工单数".equals(list.get(position).getName())) {
            grilImage.setImageResource(R.mipmap.workorder);
        } else if ("关闭工单数".equals(list.get(position).getName())) {
            grilImage.setImageResource(R.mipmap.workorderclose);
        } else if ("新增客户数".equals(list.get(position).getName())) {
            grilImage.setImageResource(R.mipmap.customer);
        } else if ("营收金额".equals(list.get(position).getName())) {
            grilImage.setImageResource(R.mipmap.profit);
        } else if ("网点付款金额".equals(list.get(position).getName())) {
            grilImage.setImageResource(R.mipmap.revenues);
        } else if ("备件入库单".equals(list.get(position).getName())) {
            grilImage.setImageResource(R.mipmap.accessories);
        } else if ("备件出库单".equals(list.get(position).getName())) {
            grilImage.setImageResource(R.mipmap.accessoriesout);
        } else if ("网点调拨单".equals(list.get(position).getName())) {
            grilImage.setImageResource(R.mipmap.accessoriesall);
        } else if ("全部项目数".equals(list.get(position).getName())) {
            grilImage.setImageResource(R.mipmap.projectall);
        } else if ("待开工项目数".equals(list.get(position).getName())) {
            grilImage.setImageResource(R.mipmap.projectstart);
        } else if ("在建项目数".equals(list.get(position).getName())) {
            grilImage.setImageResource(R.mipmap.projecton);
        } else if ("完工项目数".equals(list.get(position).getName())) {
            grilImage.setImageResource(R.mipmap.projectend);
        } else {
            // Clearing the drawable stops a reused cell from showing the icon of an entry it
            // showed earlier when the current name is unknown.
            grilImage.setImageDrawable(null);
        }

        // The text fields are filled for every entry, whether or not an icon matched.
        name.setText(list.get(position).getName());
        value.setText(list.get(position).getValue());
        unit.setText(list.get(position).getUnit());

        return viewHolder.getRootView();
    }
}
