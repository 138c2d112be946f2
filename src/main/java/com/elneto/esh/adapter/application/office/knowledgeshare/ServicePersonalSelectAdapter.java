/*
 * Lists customer-service staff with a checkbox each and tracks which are chosen. checkedStates
 * maps row index to a flag, seeded by initMap from each item's isChecked. getView sets the
 * checkbox from it and adds or removes the row's ID and name in selectedIds and selectedNames. No
 * checkbox listener is set here; callers change the flags through the map from getCheckedStates
 * and then redraw or read the selection.
 */
package com.elneto.esh.adapter.application.office.knowledgeshare;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.common.FilterCondition;
import com.elneto.esh.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//客服人员选择Adapter
public class ServicePersonalSelectAdapter extends BaseCommonAdapter<FilterCondition.FilterDetail.ServicePersonListBean> {
    private List<FilterCondition.FilterDetail.ServicePersonListBean> list;
    /**
     * Needs an entry for every drawn index: a missing one unboxes null in getView and throws
     * NullPointerException.
     */
    private Map<Integer, Boolean> checkedStates = new HashMap<>();
    private List<String> selectedIds = new ArrayList<>();
    private List<String> selectedNames = new ArrayList<>();

    public ServicePersonalSelectAdapter(Context c, List<FilterCondition.FilterDetail.ServicePersonListBean> list) {
        super(c, list);
        this.list = list;
        initMap(list);
    }

    /**
     * Returns the live map, so a caller's change is seen by the next getView or selection read.
     */
    public Map<Integer, Boolean> getCheckedStates() {
        return checkedStates;
    }

    public List<String> getSelectedIds() {
        rebuildSelection();
        return selectedIds;
    }

    public List<String> getSelectedNames() {
        rebuildSelection();
        return selectedNames;
    }

    /**
     * Example: states {0: true, 1: false, 2: true} give IDs [id0, id2] with names in the same
     * order; a later row whose ID is already listed is skipped along with its name.
     */
    private void rebuildSelection() {
        selectedIds.clear();
        selectedNames.clear();
        for (int i = 0; i < list.size(); i++) {
            if (Boolean.TRUE.equals(checkedStates.get(i)) && !selectedIds.contains(list.get(i).getID())) {
                selectedIds.add(list.get(i).getID());
                selectedNames.add(list.get(i).getName());
            }
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_service_personal_select, 0);
        TextView tvName = viewHolder.findView(R.id.tv_spersonal_name);
        CheckBox checkBox = viewHolder.findView(R.id.cb_spersonal_selected);
        tvName.setText(list.get(position).getName());
        checkBox.setChecked(checkedStates.get(position));
        //选中客服ID记录
        if (checkedStates.get(position)) {
            // selectedIds and selectedNames change while rows are drawn and are rebuilt from
            // checkedStates when read. The contains check stops a redrawn row from
            // adding its ID twice.
            if (!selectedIds.contains(list.get(position).getID())) {
                LogUtils.log("TAG", "选择的：" + list.get(position).getName() + "-" + list.get(position).getID());
                selectedIds.add(list.get(position).getID());
                selectedNames.add(list.get(position).getName());
            }
        } else {
            selectedIds.remove(list.get(position).getID());
            selectedNames.remove(list.get(position).getName());
        }
        return viewHolder.getRootView();
    }

    /**
     * Uses put for every index, so calling it again overwrites earlier flags for those indexes.
     */
    public void initMap(List<FilterCondition.FilterDetail.ServicePersonListBean> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isChecked()) {
                checkedStates.put(i, true);
            } else {
                checkedStates.put(i, false);
            }
        }
    }
}
