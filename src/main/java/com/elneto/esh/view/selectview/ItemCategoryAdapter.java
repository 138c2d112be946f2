/*
 * Binds category items as checkbox rows in which several can be selected. A click flips the
 * category's checked flag and asks for a rebind. Each bind copies the flag into checkedStates,
 * sets the background and moves the id and name between the selected and unselected lists. It then
 * hands those lists and type to the listener, if one is set.
 */
package com.elneto.esh.view.selectview;

import com.elneto.esh.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.elneto.esh.domain.FilterCondition;
import com.elneto.esh.utils.LogUtils;

import java.util.List;

/**
 * Item适配器：分类选择
 */
public class ItemCategoryAdapter extends BaseItemAdapter<FilterCondition.FilterDetail.CategoryListBean> {

    private List<FilterCondition.FilterDetail.CategoryListBean> categories;
    private Context context;

    public ItemCategoryAdapter(
            Context context,
            List<FilterCondition.FilterDetail.CategoryListBean> categories) {
        // The base constructor leaves checkedStates all false and the lists empty. The first bind
        // of each row replaces its entry with the category's own flag.
        super(categories);
        this.context = context;
        this.categories = categories;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ItemViewHolder holder;
        if (convertView == null) {
            holder = new ItemViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_item_category, parent, false);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.btn_study);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        // Set again on every bind, so a recycled row toggles its current position rather than the
        // one it was first bound to.
        holder.checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                categories.get(position).setChecked(!categories.get(position).isChecked());
                checkedStates.put(position, categories.get(position).isChecked());
                notifyDataSetChanged();
            }
        });

        // The put comes before the get, so the unboxing below always finds a value.
        checkedStates.put(position, categories.get(position).isChecked());
        holder.checkBox.setText(categories.get(position).getName());
        if (checkedStates.get(position)) {
            holder.checkBox.setBackgroundResource(R.drawable.bg_filter_item_check);
            if (!selectedIds.contains(categories.get(position).getID())) {
                LogUtils.log("TAG", "选择的：" + categories.get(position).getName() + "-" + categories.get(position).getID());
                selectedIds.add(categories.get(position).getID());

                if (!selectedNames.contains(categories.get(position).getName())) {
                    selectedNames.add(categories.get(position).getName());
                }

                // When a new id enters the selected list, both unselected lists are emptied. With
                // rows 0 and 1 unchecked and row 2 newly checked, the pass ends with empty
                // unselected lists, and the next rebind adds rows 0 and 1 back.
                unselectedIds.clear();
                unselectedNames.clear();
            }

        } else {
            holder.checkBox.setBackgroundResource(R.drawable.bg_filter_item);

            // remove drops the first matching entry and does nothing when the id or name is
            // absent.
            selectedIds.remove(categories.get(position).getID());
            selectedNames.remove(categories.get(position).getName());

            if (!unselectedIds.contains(categories.get(position).getID())) {
                unselectedIds.add(categories.get(position).getID());
            }
            if (!unselectedNames.contains(categories.get(position).getName())) {
                unselectedNames.add(categories.get(position).getName());
            }
        }

        LogUtils.log("TAG", "SDFASDFAD");


        // Runs on every bind and passes the adapter's own lists, not copies.
        if (listener != null) {
            listener.onSelectResult(selectedIds, type, selectedNames, unselectedIds, unselectedNames);
        }
        return convertView;
    }

    class ItemViewHolder {
        CheckBox checkBox;
    }

    private OnSelectResultListener listener;

    public void setOnSelectResultListener(
            OnSelectResultListener listener) {
        this.listener = listener;
    }

    public interface OnSelectResultListener {
        void onSelectResult(List<String> selectedIds, int type, List<String> selectedNames, List<String> unselectedIds, List<String> unselectedName);
    }

}
