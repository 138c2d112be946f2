/*
 * Picks a service network to reassign to. Each row shows a network's name and a radio button
 * driven by selectedMap, which maps list positions to selection flags. selectById (or selectItem)
 * fills the map from an ID, and clearSelection resets it; none of these redraws the list, so the
 * caller must. getView reads a map entry for every position, so the map has to be filled before
 * rows are drawn.
 */
package com.elneto.esh.adapter.workorder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.workorder.ServiceNetWorks;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 网点改派
 */

public class DistributeToNetWorkAdapter extends BaseCommonAdapter<ServiceNetWorks.ServiceNetWorkItem> {

    private Map<Integer, Boolean> selectedMap;
    private List<ServiceNetWorks.ServiceNetWorkItem> list;
    private Context context;

    public DistributeToNetWorkAdapter(Context ctx, List<ServiceNetWorks.ServiceNetWorkItem> mlist) {
        super(ctx, mlist);
        context = ctx;
        this.list = mlist;
        selectedMap = new HashMap<>();
    }

    /**
     * Writes an entry for every index: true where the item's ID equals selectedId, false
     * elsewhere, so an empty or null ID clears them all. With IDs a, b, c and selectedId b, the
     * map becomes {0:false, 1:true, 2:false}; duplicate IDs would mark several rows.
     */
    public void selectById(String selectedId) {


        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(selectedId) && selectedId.equals(list.get(i).getID())) {
                selectedMap.put(i, true);
            } else {
                selectedMap.put(i, false);
            }
        }

    }

    //选中指定项目
    public void selectItem(String selectedId) {
        selectById(selectedId);
    }

    //返回集合
    public Map<Integer, Boolean> getSelectedMap() {
        // Returns the map itself, so the caller sees later changes to the selection.
        return selectedMap;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_distribute_to_network, position);
        RadioButton rb = (RadioButton) viewHolder.findView(R.id.rb_isChecked);
        TextView tvName = (TextView) viewHolder.findView(R.id.tv_itemName);
        View view = viewHolder.findView(R.id.view_line);
        if (position == list.size() - 1) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        tvName.setText(list.get(position).getName());
        rb.setChecked(selectedMap.get(position));

        //每次都返回rootView
        return viewHolder.getRootView();
    }

    /**
     * Sets every index of the current list to false without redrawing.
     */
    public void clearSelection() {
        for (int i = 0; i < list.size(); i++) {
            selectedMap.put(i, false);
        }
    }
}
