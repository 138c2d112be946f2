/*
 * Binds distribution channel items as checkbox rows in which several can be selected. A click
 * flips the channel's checked flag and asks for a rebind. Each bind copies that flag into
 * checkedStates, chooses the background and moves the id and name between the selected and
 * unselected lists. It then passes those lists and type to the listener, if one is set.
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
 * Item适配器：分销渠道选择
 */
public class ItemChannelAdapter extends BaseItemAdapter<FilterCondition.FilterDetail.ChannelListBean> {

    private List<FilterCondition.FilterDetail.ChannelListBean> channels;
    private Context context;

    public ItemChannelAdapter(
            Context context,
            List<FilterCondition.FilterDetail.ChannelListBean> channels) {
        // The base constructor has already reset the bookkeeping: every position is false and
        // every list empty until rows are bound.
        super(channels);
        this.context = context;
        this.channels = channels;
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
        // Replaced on every bind, so a recycled row acts on the position it now shows.
        holder.checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                channels.get(position).setChecked(!channels.get(position).isChecked());
                checkedStates.put(position, channels.get(position).isChecked());
                notifyDataSetChanged();
            }
        });

        // Writing the map first guarantees the get below has a value to unbox.
        checkedStates.put(position, channels.get(position).isChecked());
        holder.checkBox.setText(channels.get(position).getName());
        if (checkedStates.get(position)) {
            holder.checkBox.setBackgroundResource(R.drawable.bg_filter_item_check);
            if (!selectedIds.contains(channels.get(position).getID())) {
                LogUtils.log("TAG", "选择的：" + channels.get(position).getName() + "-" + channels.get(position).getID());
                selectedIds.add(channels.get(position).getID());

                if (!selectedNames.contains(channels.get(position).getName())) {
                    selectedNames.add(channels.get(position).getName());
                }

                // Emptying both unselected lists on a new selection means only unchecked rows
                // bound after it in the same pass are listed. For example, if row 0 is checked,
                // rows 1 and 2 are re-added right away; if row 2 is checked, rows 0 and 1 wait for
                // the next rebind.
                unselectedIds.clear();
                unselectedNames.clear();
            }

        } else {
            holder.checkBox.setBackgroundResource(R.drawable.bg_filter_item);

            // Only the first matching entry is removed, and absent values are ignored.
            selectedIds.remove(channels.get(position).getID());
            selectedNames.remove(channels.get(position).getName());

            if (!unselectedIds.contains(channels.get(position).getID())) {
                unselectedIds.add(channels.get(position).getID());
            }
            if (!unselectedNames.contains(channels.get(position).getName())) {
                unselectedNames.add(channels.get(position).getName());
            }
        }

        LogUtils.log("TAG", "SDFASDFAD");


        // Fires once per bound row with the adapter's own lists rather than copies.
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
