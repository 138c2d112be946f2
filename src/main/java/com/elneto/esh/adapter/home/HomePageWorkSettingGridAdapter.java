/*
 * Fills each grid cell with the module name of one sub entry of a work setting group, read from
 * the list given to the constructor.
 */
package com.elneto.esh.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.home.HomePageWorkSettingBean;

import java.util.List;

public class HomePageWorkSettingGridAdapter extends BaseCommonAdapter<HomePageWorkSettingBean.ResultValueBean.SubCommonlyListBean> {
    private Context context;
    /**
     * Holds the same list that is passed to the base adapter; getView reads the module name from
     * this field.
     */
    private List<HomePageWorkSettingBean.ResultValueBean.SubCommonlyListBean> dataList;

    public HomePageWorkSettingGridAdapter(Context context, List<HomePageWorkSettingBean.ResultValueBean.SubCommonlyListBean> dataList) {
        super(context, dataList);
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_homepage_ordersetting_commonlyfunction3, position);
        TextView tvModuleName;
        TextView tvNum;

        // The layout must contain both tv_workname and tv_num; only the first gets text here.
        tvModuleName = holder.findView(R.id.tv_workname);
        tvNum = holder.findView(R.id.tv_num);

        tvModuleName.setText(dataList.get(position).getModuleName());
        return holder.getRootView();
    }
}
