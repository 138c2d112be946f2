/*
 * Fills each cell of a work section's grid with the entry's name and value, read from the list
 * given to the constructor.
 */
package com.elneto.esh.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.home.HomeFragmentWorkBean;

import java.util.List;


public class HomeFragmentWorkOtherGridAdapter extends BaseCommonAdapter<HomeFragmentWorkBean.ResultValueBean.DataListBean> {
    private Context context;
    /**
     * Holds the same list that is passed to the base adapter; getView reads entries from this
     * field.
     */
    private List<HomeFragmentWorkBean.ResultValueBean.DataListBean> dataList;

    public HomeFragmentWorkOtherGridAdapter(Context context, List<HomeFragmentWorkBean.ResultValueBean.DataListBean> dataList) {
        super(context, dataList);
        this.context = context;
        this.dataList = dataList;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_facgraemt_workother2, position);
        TextView tvWorkName = holder.findView(R.id.tv_workname);
        // The view with id tv_num is stored in tvMore and shows the entry's value.
        TextView tvMore = holder.findView(R.id.tv_num);
        tvWorkName.setText(dataList.get(position).getName());
        tvMore.setText(dataList.get(position).getValue());

        return holder.getRootView();
    }

}
