/*
 * Renders each CeShiBean of the left-hand list as a row with its name and highlights the checked
 * entries: a checked bean shows the listLeftItemGroupType view and blue name text, and any other
 * bean hides that view and uses gray text.
 */
package com.elneto.esh.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.common.CeShiBean;

import java.util.List;

public class HelperListLeftAdapter extends BaseCommonAdapter<CeShiBean> {

    private Context context;

    public HelperListLeftAdapter(Context context, List<CeShiBean> list) {
        super(context, list);
        this.context = context;
        // Stores the list on the inherited list field, which getView reads by position.
        this.list = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.listitem_helper_list_left, position);
        TextView listLeftItemGroupName = holder.findView(R.id.name);
        TextView listLeftItemGroupType = holder.findView(R.id.listLeftItemGroupType);

        listLeftItemGroupName.setText(list.get(position).getName());

        // Both branches set visibility and color, so a reused row never keeps the highlight of the
        // item it showed before. Selection state lives only in each bean's checked flag.
        if (list.get(position).isChecked()) {
            listLeftItemGroupType.setVisibility(View.VISIBLE);
            listLeftItemGroupName.setTextColor(context.getResources().getColor(R.color.colorMianBlue));
        } else {
            listLeftItemGroupType.setVisibility(View.GONE);
            listLeftItemGroupName.setTextColor(context.getResources().getColor(R.color.colorWordGray));
        }

        return holder.getRootView();
    }
}
