/*
 * Binds guaranteed-state items as checkbox rows in which several can be selected. A click flips
 * the item's checked flag and asks for a rebind. Each bind copies that flag into checkedStates,
 * sets the background, and moves the id and name between the selected and unselected lists. After
 * each bind the listener, if one is set, receives the lists and type.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ItemGuaranteedStateAdapter extends BaseItemAdapter<FilterCondition.FilterDetail.GuaranteedStateList> {
    private List<FilterCondition.FilterDetail.GuaranteedStateList> guaranteedStates;
    private Context context;

    public ItemGuaranteedStateAdapter(
            Context context,
            List<FilterCondition.FilterDetail.GuaranteedStateList> guaranteedStates) {
        super(guaranteedStates);
        this.context = context;
        this.guaranteedStates = guaranteedStates;

        // The base constructor already built these collections. Rebuilding two of them and calling
        // reset again leaves every position false and every list empty.
        selectedIds = new ArrayList<>();
        checkedStates = new HashMap<>();

        //默认设置未选择状态
        reset(guaranteedStates);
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
        // A new listener is attached on every bind so that a recycled row flips the item at its
        // current position. The model flag is flipped instead of reading isChecked, and
        // notifyDataSetChanged makes the rebind update the lists.
        holder.checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                guaranteedStates.get(position).setChecked(!guaranteedStates.get(position).isChecked());
                checkedStates.put(position, guaranteedStates.get(position).isChecked());
                notifyDataSetChanged();
            }
        });

        // The map is filled before it is read, so the get below never unboxes null.
        checkedStates.put(position, guaranteedStates.get(position).isChecked());
        holder.checkBox.setText(guaranteedStates.get(position).getName());
        if (checkedStates.get(position)) {
            holder.checkBox.setBackgroundResource(R.drawable.bg_filter_item_check);
            if (!selectedIds.contains(guaranteedStates.get(position).getID())) {
                LogUtils.log("TAG", "选择的：" + guaranteedStates.get(position).getName() + "-" + guaranteedStates.get(position).getID());
                selectedIds.add(guaranteedStates.get(position).getID());

                if (!selectedNames.contains(guaranteedStates.get(position).getName())) {
                    selectedNames.add(guaranteedStates.get(position).getName());
                }

                // A new selection clears both unselected lists. Unchecked rows bound later in the
                // same pass refill them, while rows bound earlier in the pass come back on the
                // next rebind.
                unselectedIds.clear();
                unselectedNames.clear();

            }

        } else {
            holder.checkBox.setBackgroundResource(R.drawable.bg_filter_item);

            // remove drops the first match only and does nothing when the value is missing.
            selectedIds.remove(guaranteedStates.get(position).getID());
            selectedNames.remove(guaranteedStates.get(position).getName());

            if (!unselectedIds.contains(guaranteedStates.get(position).getID())) {
                unselectedIds.add(guaranteedStates.get(position).getID());
            }
            if (!unselectedNames.contains(guaranteedStates.get(position).getName())) {
                unselectedNames.add(guaranteedStates.get(position).getName());
            }
        }

        LogUtils.log("TAG", "SDFASDFAD");


        // Runs on every bind and passes the adapter's own lists, so the listener sees later
        // changes to them.
        if (listener != null) {
            listener.onSelectResult(selectedIds, type, selectedNames, unselectedIds, unselectedNames);
        }
        return convertView;
    }

    class ItemViewHolder {
        CheckBox checkBox;
    }

    private ItemGuaranteedStateAdapter.OnSelectResultListener listener;

    public void setOnSelectResultListener(ItemGuaranteedStateAdapter.OnSelectResultListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the selected and unselected ids and names along with the adapter's type.
     */
    public interface OnSelectResultListener {
        void onSelectResult(List<String> selectedIds, int type, List<String> selectedNames, List<String> unselectedIds, List<String> unselectedName);
    }
}
