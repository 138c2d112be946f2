/*
 * Lists staff filters with checkboxes. Each checkbox follows a position-keyed table that the
 * constructor builds from each item's checked flag and that getCheckedMap hands out live.
 * getSelectedIds and getSelectedNames rebuild the selected lists from that table over all items
 * before returning, so rows never drawn still count. getView also adds or removes the drawn row's
 * ID and name, but every read rebuilds the lists first.
 */
package com.elneto.esh.adapter.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StaffSelectAdapter extends BaseCommonAdapter<BaseFilter> {
    /**
     * Own reference to the constructor's list; syncSelection and getView index it.
     */
    private List<BaseFilter> list;

    /**
     * Returns the live map. The selected ID and name lists are rebuilt from it when read.
     */
    public Map<Integer, Boolean> getCheckedMap() {
        return checkedMap;
    }

    /**
     * Maps position to checked flag. getView unboxes entries directly, while syncSelection treats
     * a missing entry as unchecked.
     */
    private Map<Integer, Boolean> checkedMap = new HashMap<>();

    /**
     * Rebuilt from checkedMap when read, so rows never shown are included too.
     */
    private List<String> selectedIds = new ArrayList<>();
    /**
     * Holds one name per entry of selectedIds, in the same order.
     */
    private List<String> selectedNames = new ArrayList<>();

    public StaffSelectAdapter(Context context, List<BaseFilter> list) {
        super(context, list);
        this.list = list;
        // Must run before the first getView, which reads an entry for each position.
        initMap(list);
    }

    /**
     * Returns the live list, not a copy. Order follows list order.
     */
    public List<String> getSelectedIds() {
        syncSelection();
        return selectedIds;
    }

    /**
     * Rebuilds the lists as well, so with no change in between it matches getSelectedIds.
     */
    public List<String> getSelectedNames() {
        syncSelection();
        return selectedNames;
    }

    /**
     * Clears both lists, then walks positions in order, keeping only entries that are exactly
     * TRUE; the contains check lets a repeated ID through once, with the first row's name.
     * Example: {0:true, 1:false, 2:true} over IDs x, y, z gives [x, z].
     */
    private void syncSelection() {
        selectedIds.clear();
        selectedNames.clear();
        for (int i = 0; i < list.size(); i++) {
            if (Boolean.TRUE.equals(checkedMap.get(i)) && !selectedIds.contains(list.get(i).getID())) {
                selectedIds.add(list.get(i).getID());
                selectedNames.add(list.get(i).getName());
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.filter_dialog_multiple_item, 0);
        TextView allProductCategroyTextView = viewHolder.findView(R.id.tv_name);
        allProductCategroyTextView.setText(list.get(position).getName());

        CheckBox checkBox = viewHolder.findView(R.id.cb_certificate);
        // The same entry sets the box and decides whether the row's ID and name join or leave the
        // lists.
        checkBox.setChecked(checkedMap.get(position));
        if (checkedMap.get(position)) {
            // Skips an ID already present, so redrawing a checked row adds nothing.
            if (!selectedIds.contains(list.get(position).getID())) {
                LogUtils.log("TAG", "选择的：" + list.get(position).getName() + "-" + list.get(position).getID());
                selectedIds.add(list.get(position).getID());
                selectedNames.add(list.get(position).getName());
            }
        } else {
            // Removing an absent ID or name does nothing.
            selectedIds.remove(list.get(position).getID());
            selectedNames.remove(list.get(position).getName());
        }
        return viewHolder.getRootView();
    }

    /**
     * Writes each item's checked flag at its index; indexes past the list's end are left as they
     * were.
     */
    public void initMap(List<BaseFilter> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isChecked()) {
                checkedMap.put(i, true);
            } else {
                checkedMap.put(i, false);
            }
        }
    }
}
