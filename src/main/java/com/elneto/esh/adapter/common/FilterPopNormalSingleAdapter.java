/*
 * Single-select popup filter grid: a tap unchecks every item, checks the tapped one and redraws.
 * getView copies each drawn row into checkedStates and the inherited lists. A replaced choice
 * moves into the unchecked lists checkedValues and checkedCodes. After each row, all lists and
 * count are sent to the listener.
 */
package com.elneto.esh.adapter.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.elneto.esh.R;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FilterPopNormalSingleAdapter extends BaseItemAdapter<BaseFilter> {
    private Context context;
    private List<BaseFilter> filters;

    public FilterPopNormalSingleAdapter(Context context, List<BaseFilter> filterItems) {
        super(filterItems);
        this.context = context;
        this.filters = filterItems;
        this.checkedIds = new ArrayList<String>();
        this.checkedStates = new HashMap<Integer, Boolean>();

        resetState(filterItems);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ItemViewHolder();
            // 通过LayoutInflater将xml文件转换为View对象并进行获取这个布局中的控件
            convertView = LayoutInflater.from(context).inflate(R.layout.item_popfilter_normal, parent, false);
            viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.filt_item_ckb);
            // 调用View的setTag()，将ViewHolder对象存进去
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ItemViewHolder) convertView.getTag();
        }
        // Any check change, even on the row already chosen, leaves just this item selected, so
        // tapping it again does not deselect it.
        viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Clearing every item first leaves at most one checked model after the tap.
                for (int i = 0; i < filters.size(); i++) {
                    filters.get(i).setChecked(false);
                }
                //设置勾选状态
                filters.get(position).setChecked(true);
                checkedStates.put(position, filters.get(position).isChecked());
                notifyDataSetChanged();
            }
        });
        // The model flag decides the row's look; checkedStates is rewritten from it each time the
        // row is drawn.
        checkedStates.put(position, filters.get(position).isChecked());
        viewHolder.checkBox.setText(filters.get(position).getName());
        if (checkedStates.get(position)) {
            viewHolder.checkBox.setBackgroundResource(R.drawable.bg_filter_item_check);
            // A new choice replaces the previous one in checkedIds, which moves to the unchecked
            // lists even if its row is not redrawn.
            if (!checkedIds.contains(filters.get(position).getID())) {
                LogUtils.log("TAG", "选择的：" + filters.get(position).getName() + "-" + filters.get(position).getID());
                // Example: with A selected, drawing newly checked B adds A to checkedValues and
                // A's name to checkedCodes, then checkedIds becomes [B].
                for (String oldId : checkedIds) {
                    if (!checkedValues.contains(oldId)) {
                        checkedValues.add(oldId);
                    }
                }
                for (String oldName : checkedNames) {
                    if (!checkedCodes.contains(oldName)) {
                        checkedCodes.add(oldName);
                    }
                }
                // Cleared so checkedIds and checkedNames each hold at most one entry.
                checkedIds.clear();
                checkedNames.clear();
                checkedIds.add(filters.get(position).getID());
                checkedNames.add(filters.get(position).getName());
                // The new choice leaves the unchecked lists. Other unchecked rows stay listed.
                checkedValues.remove(filters.get(position).getID());
                checkedCodes.remove(filters.get(position).getName());

            }
        } else {
            viewHolder.checkBox.setBackgroundResource(R.drawable.bg_filter_item);
            // An unchecked row's id and name leave the selected lists and join the unchecked lists
            // once.
            checkedIds.remove(filters.get(position).getID());
            checkedNames.remove(filters.get(position).getName());
            if (!checkedValues.contains(filters.get(position).getID())) {
                checkedValues.add(filters.get(position).getID());
            }
            if (!checkedCodes.contains(filters.get(position).getName())) {
                checkedCodes.add(filters.get(position).getName());
            }
        }
        LogUtils.log("TAG", "SDFASDFAD");
        if (resultListener != null) {
            // Sent after each row is drawn, so during a refresh the listener may see state that
            // later rows still change.
            resultListener.onResultSelected(checkedIds, count, checkedNames, checkedValues, checkedCodes);
        }
        return convertView;
    }

    private OnSelectResultListener resultListener;

    public void setOnSelectResultListener(OnSelectResultListener listener) {
        this.resultListener = listener;
    }

    public interface OnSelectResultListener {
        void onResultSelected(List<String> ids, int index, List<String> checkedNames, List<String> checkedValues, List<String> checkedCodes);
    }

    class ItemViewHolder {
        CheckBox checkBox;
    }
}
