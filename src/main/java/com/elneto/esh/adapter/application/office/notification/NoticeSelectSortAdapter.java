/*
 * Shows sort options as rows with a name and a check box, where the box appears only for the
 * checked option. The box state encodes direction: ascending shows unchecked and descending shows
 * checked. The option list is kept by reference, so callers change the flags on the entries and
 * the adapter reads them on each bind.
 */
package com.elneto.esh.adapter.application.office.notification;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.base.BaseFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 公告排序Adapter
 */
public class NoticeSelectSortAdapter extends BaseCommonAdapter<BaseFilter> {
    private List<BaseFilter> list;
    private List<String> names = new ArrayList<>();
    private List<String> values = new ArrayList<>();

    public NoticeSelectSortAdapter(Context context, List<BaseFilter> list) {
        super(context, list);
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.filter_item, 0);
        TextView name = (TextView) holder.findView(R.id.tv_item_name);
        CheckBox img = (CheckBox) holder.findView(R.id.imv_select);
        name.setText(list.get(position).getName());
        // Visibility is set in both branches because a recycled row may still carry a box from
        // another option. For example, a checked option with sortUp true shows a visible,
        // unchecked box.
        if (list.get(position).isChecked()) {
            img.setVisibility(View.VISIBLE);
            if (list.get(position).isSortUp()) {
                img.setChecked(false);
            } else {
                img.setChecked(true);
            }
        } else {
            img.setVisibility(View.GONE);
        }

        return holder.getRootView();
    }
}
