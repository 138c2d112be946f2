/*
 * Single-choice list of service networks, with the radio state held in an index-keyed map. The map
 * starts empty. selectById (also reached through setSelectedId) or clearSelection writes one entry
 * per network, and getView unboxes that entry for each row drawn, so one of them must run before
 * rows are shown. Neither method refreshes the list; the caller follows with notifyDataSetChanged.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.ServiceNetWorks;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 用 途 分配给网点adapter
 * </p>
 */
public class DistributeToNetWorkAdapter extends BaseCommonAdapter<ServiceNetWorks.ServiceNetWorkItem> {
    private Map<Integer, Boolean> checkedStates;
    private List<ServiceNetWorks.ServiceNetWorkItem> networks;
    private Context context;

    public DistributeToNetWorkAdapter(Context context, List<ServiceNetWorks.ServiceNetWorkItem> networks) {
        super(context, networks);
        this.context = context;
        this.networks = networks;
        this.checkedStates = new HashMap<>();
    }

    /**
     * Returns the live map; callers read or change the pick through it.
     */
    public Map<Integer, Boolean> getCheckedStates() {
        return checkedStates;
    }

    public void setSelectedId(String selectedId) {
        selectById(selectedId);
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = ViewHolder.obtain(convertView, viewGroup, R.layout.item_network_select, i);
        RadioButton radioButton = holder.findView(R.id.rbtnSelect);
        TextView hint = holder.findView(R.id.tvName);
        View h3 = holder.findView(R.id.viewLine);
        // The divider line is hidden only under the last network and restored on every other row.
        if (i == networks.size() - 1) {
            h3.setVisibility(View.GONE);
        } else {
            h3.setVisibility(View.VISIBLE);
        }
        hint.setText(networks.get(i).getName());
        radioButton.setChecked(checkedStates.get(i));
        return holder.getItemView();
    }

    /**
     * 根据ID选中
     */
    public void selectById(String id) {
        // Compares the id with each network's ID. A null or empty id leaves every row false, and
        // duplicate IDs check each matching row. For example, "B" against IDs A, B, C gives
        // {0=false, 1=true, 2=false}.
        for (int i = 0; i < networks.size(); i++) {
            if (!TextUtils.isEmpty(id) && id.equals(networks.get(i).getID())) {
                checkedStates.put(i, true);
            } else {
                checkedStates.put(i, false);
            }
        }
    }

    /**
     * 清空选择状态
     */
    public void clearSelection() {
        // Writes false for every index, which also ensures an entry exists for each row.
        for (int i = 0; i < networks.size(); i++) {
            checkedStates.put(i, false);
        }
    }

}
