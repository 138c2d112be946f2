/*
 * Binds filter items as checkbox rows in which any number can be selected. A click flips the
 * item's own checked flag and asks for a rebind. Each bind copies that flag into checkedStates,
 * sets the background, and moves the item's id and name between the selected and unselected lists.
 * After each bind the listener, if one is set, receives the lists and type.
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
public class FilterPopNormalAdapter extends BaseItemAdapter<BaseFilter> {

    private List<BaseFilter> filters;
    private Context context;

    public FilterPopNormalAdapter(Context context, List<BaseFilter> filters) {
        super(filters);
        this.context = context;
        this.filters = filters;

        // The base constructor already built these collections. Rebuilding two of them and calling
        // reset again still leaves every position false and every list empty.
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
        // A new listener is set on every bind because a recycled row still carries the listener
        // for its old position. It flips the model flag instead of using isChecked, and
        // notifyDataSetChanged triggers the rebind that updates the lists.
        holder.checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                filters.get(position).setChecked(!filters.get(position).isChecked());
                checkedStates.put(position, filters.get(position).isChecked());
                notifyDataSetChanged();
            }
        });

        // The map is written first, so the get below never unboxes a missing value.
        checkedStates.put(position, filters.get(position).isChecked());
        holder.checkBox.setText(filters.get(position).getName());
        if (checkedStates.get(position)) {
            holder.checkBox.setBackgroundResource(R.drawable.bg_filter_item_check);
            // An id is added only if absent, so repeated binds keep the ids unique. A newly added
            // selection leaves the unselected lists.
            if (!selectedIds.contains(filters.get(position).getID())) {
                LogUtils.log("TAG", "选择的：" + filters.get(position).getName() + "-" + filters.get(position).getID());
                selectedIds.add(filters.get(position).getID());

                if (!selectedNames.contains(filters.get(position).getName())) {
                    selectedNames.add(filters.get(position).getName());
                }

                unselectedIds.remove(filters.get(position).getID());
                unselectedNames.remove(filters.get(position).getName());
            }

        } else {
            holder.checkBox.setBackgroundResource(R.drawable.bg_filter_item);

            // remove drops only the first match, and names are added only once, so when two items
            // share a name, unchecking either one removes the single entry.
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


        // Runs on every bind, so the listener is called once per row drawn and receives the
        // adapter's own lists rather than copies.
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

    /**
     * Receives the selected and unselected ids and names, each in the order they were added,
     * together with the adapter's type.
     */
    public interface OnSelectResultListener {
        void onSelectResult(List<String> selectedIds, int type, List<String> selectedNames, List<String> unselectedIds, List<String> unselectedName);
    }

}
