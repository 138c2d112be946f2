/*
 * Binds filter items as checkbox rows in which one item is selected at a time. A click clears the
 * flag on every item, removes the other items' ids and names from the selected lists, sets the
 * clicked item and asks for a rebind. Each bind then copies the flag into checkedStates, picks the
 * background and updates the lists. The listener, if one is set, receives the lists with type.
 */
package com.elneto.esh.view.selectview;

import com.elneto.esh.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 普通筛选适配器类
 */
public class FilterPopNormalSingleAdapter extends BaseItemAdapter<BaseFilter> {

    private List<BaseFilter> filters;
    private Context context;

    public FilterPopNormalSingleAdapter(Context context, List<BaseFilter> filters) {
        super(filters);
        this.context = context;
        this.filters = filters;

        // The base constructor already built these. Rebuilding two of them and calling reset again
        // leaves every position false and every list empty.
        selectedIds = new ArrayList<>();
        checkedStates = new HashMap<>();

        //默认设置未选择状态
        reset(filters);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ItemViewHolder holder;
        if (convertView == null) {
            holder = new ItemViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_popfilter_normal, parent, false);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.filt_item_ckb);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        holder.checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Other items are removed here as well as on rebind. When the list is collapsed to
                // three rows, a row that is not shown is never rebound, so its id would otherwise
                // stay selected.
                for (int i = 0; i < filters.size(); i++) {
                    if (i != position) {
                        selectedIds.remove(filters.get(i).getID());
                        selectedNames.remove(filters.get(i).getName());
                    }
                    filters.get(i).setChecked(false);
                }

                // The flag is set to true rather than flipped, so clicking the already selected
                // row keeps it selected.
                filters.get(position).setChecked(true);
                checkedStates.put(position, filters.get(position).isChecked());
                notifyDataSetChanged();
            }
        });

        // Writing the map before reading it keeps the get below from unboxing null.
        checkedStates.put(position, filters.get(position).isChecked());
        holder.checkBox.setText(filters.get(position).getName());
        if (checkedStates.get(position)) {
            holder.checkBox.setBackgroundResource(R.drawable.bg_filter_item_check);
            if (!selectedIds.contains(filters.get(position).getID())) {
                LogUtils.log("TAG", "选择的：" + filters.get(position).getName() + "-" + filters.get(position).getID());
                selectedIds.add(filters.get(position).getID());

                if (!selectedNames.contains(filters.get(position).getName())) {
                    selectedNames.add(filters.get(position).getName());
                }

                // A new selection empties both unselected lists, and only unchecked rows bound
                // later in the same pass refill them. If row 2 is newly checked, rows 0 and 1 stay
                // out of the lists until the next rebind.
                unselectedIds.clear();
                unselectedNames.clear();
            }

        } else {
            holder.checkBox.setBackgroundResource(R.drawable.bg_filter_item);

            // An id also leaves the selected list when its row is rebound unchecked.
            selectedIds.remove(filters.get(position).getID());
            selectedNames.remove(filters.get(position).getName());

            if (!unselectedIds.contains(filters.get(position).getID())) {
                unselectedIds.add(filters.get(position).getID());
            }

            if (!unselectedNames.contains(filters.get(position).getName())) {
                unselectedNames.add(filters.get(position).getName());
            }
        }

        LogUtils.log("TAG", "SDFASDFAD");


        // Called on every bind with the adapter's own lists, so the listener sees them change
        // after it returns.
        if (listener != null) {
            listener.onSelectResult(selectedIds, type, selectedNames, unselectedIds, unselectedNames);
        }
        return convertView;
    }

    class ItemViewHolder {
        CheckBox checkBox;
    }

    private OnSelectResultListener listener;

    public void setOnSelectResultListener(OnSelectResultListener listener) {
        this.listener = listener;
    }

    public interface OnSelectResultListener {
        void onSelectResult(List<String> selectedIds, int type, List<String> selectedNames, List<String> unselectedIds, List<String> unselectedName);
    }

}
