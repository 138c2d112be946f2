/*
 * Binds network items as checkbox rows in which several can be selected. A click flips the
 * network's checked flag and asks for a rebind. Each bind copies that flag into checkedStates,
 * sets the background and moves the id and name between the selected and unselected lists. It then
 * gives those lists and type to the listener, if one is set.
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
 * Item适配器：网点选择
 */
public class ItemNetworkAdapter extends BaseItemAdapter<FilterCondition.FilterDetail.NetworkListBean> {
    private List<FilterCondition.FilterDetail.NetworkListBean> networks;
    private Context context;

    public ItemNetworkAdapter(
            Context context,
            List<FilterCondition.FilterDetail.NetworkListBean> networks) {
        // The base constructor has already reset the bookkeeping, so every position is false and
        // every list empty until rows are bound.
        super(networks);
        this.context = context;
        this.networks = networks;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ItemNetworkAdapter.ItemViewHolder holder;
        if (convertView == null) {
            holder = new ItemNetworkAdapter.ItemViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_item_category, parent, false);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.btn_study);
            convertView.setTag(holder);
        } else {
            holder = (ItemNetworkAdapter.ItemViewHolder) convertView.getTag();
        }
        // Set anew on every bind, because a recycled row would otherwise keep toggling the
        // position it was first bound to.
        holder.checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                networks.get(position).setChecked(!networks.get(position).isChecked());
                checkedStates.put(position, networks.get(position).isChecked());
                notifyDataSetChanged();
            }
        });

        // The put precedes the get, so the unboxing below always finds a value.
        checkedStates.put(position, networks.get(position).isChecked());
        holder.checkBox.setText(networks.get(position).getName());
        if (checkedStates.get(position)) {
            holder.checkBox.setBackgroundResource(R.drawable.bg_filter_item_check);
            if (!selectedIds.contains(networks.get(position).getID())) {
                LogUtils.log("TAG", "选择的：" + networks.get(position).getName() + "-" + networks.get(position).getID());
                selectedIds.add(networks.get(position).getID());

                if (!selectedNames.contains(networks.get(position).getName())) {
                    selectedNames.add(networks.get(position).getName());
                }

                // A new selection empties both unselected lists. With rows 0 and 1 unchecked and
                // row 2 newly checked, the lists stay empty after this pass until the next rebind
                // adds rows 0 and 1.
                unselectedIds.clear();
                unselectedNames.clear();
            }

        } else {
            holder.checkBox.setBackgroundResource(R.drawable.bg_filter_item);

            // Only the first matching id and name are removed, and nothing changes when they are
            // absent.
            selectedIds.remove(networks.get(position).getID());
            selectedNames.remove(networks.get(position).getName());

            if (!unselectedIds.contains(networks.get(position).getID())) {
                unselectedIds.add(networks.get(position).getID());
            }
            if (!unselectedNames.contains(networks.get(position).getName())) {
                unselectedNames.add(networks.get(position).getName());
            }
        }

        LogUtils.log("TAG", "SDFASDFAD");


        // Fires once per bound row with the adapter's own lists, not copies of them.
        if (listener != null) {
            listener.onSelectResult(selectedIds, type, selectedNames, unselectedIds, unselectedNames);
        }
        return convertView;
    }

    class ItemViewHolder {
        CheckBox checkBox;
    }

    private ItemNetworkAdapter.OnSelectResultListener listener;

    public void setOnSelectResultListener(ItemNetworkAdapter.OnSelectResultListener listener) {
        this.listener = listener;
    }

    public interface OnSelectResultListener {
        void onSelectResult(List<String> selectedIds, int type, List<String> selectedNames, List<String> unselectedIds, List<String> unselectedName);
    }
}
