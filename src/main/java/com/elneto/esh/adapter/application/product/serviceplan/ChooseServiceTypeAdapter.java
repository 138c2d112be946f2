/*
 * Lists service types for the user to choose from. Each row shows only the item's name, in the
 * tv_name view of the listview_choose_service_type layout, and the items come from the list
 * inherited from the base adapter.
 */
package com.elneto.esh.adapter.application.product.serviceplan;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.common.ServiceTypeBean;

public class ChooseServiceTypeAdapter extends BaseCommonAdapter<ServiceTypeBean.ResultValueBean> {
    /**
     * The activity is handed to the superclass and also kept in the inherited context field.
     */
    public ChooseServiceTypeAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.listview_choose_service_type, position);
        TextView tvType = (TextView) viewHolder.findView(R.id.tv_name);

        tvType.setText(list.get(position).getName());
        return viewHolder.getRootView();
    }
}
