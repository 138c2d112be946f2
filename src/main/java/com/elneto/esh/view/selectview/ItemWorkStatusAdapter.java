/*
 * Binds each work-state entry of a list to a checkbox cell and derives selected and unselected ID
 * and name lists from each entry's checked flag. getView reuses a tagged view holder and installs
 * a listener that toggles the entry's flag and triggers a redraw. The rebind then moves the
 * entry's ID and name between the inherited lists. Every bind ends by passing those lists and the
 * inherited type to the registered listener.
 */
package com.elneto.esh.view.selectview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.elneto.esh.R;
import com.elneto.esh.domain.FilterCondition;
import com.elneto.esh.utils.LogUtils;

import java.util.List;

public class ItemWorkStatusAdapter extends BaseItemAdapter<FilterCondition.FilterDetail.WorkStateListBean> {
    private List<FilterCondition.FilterDetail.WorkStateListBean> workStateList;
    private OnSelectResultListener selectResultListener;
    private Context context;

    public ItemWorkStatusAdapter(Context context, List<FilterCondition.FilterDetail.WorkStateListBean> workStateList) {
        super(workStateList);
        this.context = context;
        this.workStateList = workStateList;
        // No list or map is created here, so getView writes into whatever inherited selectedIds
        // and checkedStates the base constructor or reset leaves in place.
        reset(workStateList);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        if (convertView == null) {
            holder = new ItemViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.ite_popwindow_item, parent, false);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.itemCheckBox);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        // A fresh listener per bind keeps the captured position matched to a recycled view. The
        // toggle ignores isChecked and flips the model flag, then notifyDataSetChanged reruns
        // getView so the lists below follow the new flag.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                workStateList.get(position).setChecked(!workStateList.get(position).isChecked());
                checkedStates.put(position, workStateList.get(position).isChecked());
                notifyDataSetChanged();
            }
        });
        // The flag is written to checkedStates right before the lookup below, so that lookup
        // always finds a value for this position.
        checkedStates.put(position, workStateList.get(position).isChecked());

        holder.checkBox.setText(workStateList.get(position).getName());

        if (checkedStates.get(position)) {
            holder.checkBox.setBackgroundResource(R.drawable.item_filter_selected_bg);
            // The unselected lists are cleared only when an ID joins selectedIds for the first
            // time. Example: checking ID 3 gives selectedIds [3] and empties unselectedIds.
            if (!selectedIds.contains(workStateList.get(position).getID())) {
                LogUtils.log("TAG", "选择的：" + workStateList.get(position).getName() + "-" + workStateList.get(position).getID());
                this.selectedIds.add(workStateList.get(position).getID());
                if (!selectedNames.contains(workStateList.get(position).getName())) {
                    this.selectedNames.add(workStateList.get(position).getName());
                }
                unselectedIds.clear();
                unselectedNames.clear();
            }
        } else {
            holder.checkBox.setBackgroundResource(R.drawable.item_filter_bg);
            // Unchecking removes the ID and name from the selected lists and appends each to the
            // unselected lists at most once, so unchecking 3 gives selectedIds [] and
            // unselectedIds [3].
            this.selectedIds.remove(workStateList.get(position).getID());
            this.selectedNames.remove(workStateList.get(position).getName());
            if (!unselectedIds.contains(workStateList.get(position).getID())) {
                this.unselectedIds.add(workStateList.get(position).getID());
            }
            if (!unselectedNames.contains(workStateList.get(position).getName())) {
                this.unselectedNames.add(workStateList.get(position).getName());
            }
        }

        LogUtils.log("TAG", "SDFASDFAD");
        if (selectResultListener != null) {
            // Runs on every bind, so one redraw of four visible cells reports four times, each
            // time with the lists as they stand so far.
            selectResultListener.onSelectResult(selectedIds, type, selectedNames, unselectedIds, unselectedNames);
        }
        return convertView;
    }

    public void setSelectResultListener(OnSelectResultListener selectResultListener) {
        this.selectResultListener = selectResultListener;
    }

    public interface OnSelectResultListener {
        void onSelectResult(List<String> selectData, int type, List<String> orderTypeNames, List<String> unselectData, List<String> unOrderTypeNames);
    }
    class ItemViewHolder {
        CheckBox checkBox;
    }
}
