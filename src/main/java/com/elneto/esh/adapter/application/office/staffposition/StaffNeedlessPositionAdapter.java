/*
 * Binds staff who need no locating to simple rows that show only an avatar and a name, read from
 * the list passed to the constructor and kept by reference.
 */
package com.elneto.esh.adapter.application.office.staffposition;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.office.staffposition.StaffPositionInfo;
import com.elneto.esh.utils.HttpRequestUtils;
import com.github.siyamed.shapeimageview.RoundedImageView;

import java.util.List;

/**
 * Description : 无需定位Adapter
 */

public class StaffNeedlessPositionAdapter extends BaseCommonAdapter<StaffPositionInfo> {
    private Context context;
    private List<StaffPositionInfo> list;

    public StaffNeedlessPositionAdapter(Context context, List<StaffPositionInfo> list) {
        super(context, list);
        this.context = context;
        this.list = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_staff_position, position);
        RoundedImageView head = (RoundedImageView) holder.findView(R.id.imv_head);
        TextView name = (TextView) holder.findView(R.id.tv_name);
        // The avatar is loaded through the shared image helper, the same call the other staff
        // adapters here use, so images behave the same way across these lists.
        HttpRequestUtils.bindImageDefault(head, list.get(position).getHeadImg());
        name.setText(list.get(position).getName());
        return holder.getRootView();
    }
}
