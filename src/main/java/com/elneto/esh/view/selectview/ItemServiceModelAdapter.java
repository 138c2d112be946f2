/*
 * Binds each service-mode entry of a list to a checkbox cell and keeps the inherited selected and
 * unselected ID and name lists in step with each entry's own checked flag. getView reuses a tagged
 * view holder and attaches a change listener that toggles the entry and asks for a redraw. It then
 * updates the lists from the entry's flag. After every bind it hands the lists and the inherited
 * type to the registered listener, so the listener hears the running state once per bound cell,
 * not once per tap.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ItemServiceModelAdapter extends BaseItemAdapter<FilterCondition.FilterDetail.ServiceModeListBean> {
    private List<FilterCondition.FilterDetail.ServiceModeListBean> serviceModeList;
    private OnSelectResultListener selectResultListener;
    private Context context;

    public ItemServiceModelAdapter(Context context, List<FilterCondition.FilterDetail.ServiceModeListBean> serviceModeList) {
        super(serviceModeList);
        this.context = context;
        this.serviceModeList = serviceModeList;
        // A new list and map are installed before reset runs, so getView always has a selectedIds
        // list and a checkedStates map to write into from the first bind.
        this.selectedIds = new ArrayList<>();
        this.checkedStates = new HashMap<>();
        reset(serviceModeList);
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
        // The listener is replaced on every bind because recycled views move between positions,
        // and the final position captured here is the one this view now shows. It flips the
        // entry's own flag instead of using isChecked, and notifyDataSetChanged makes getView run
        // again to redo the bookkeeping below.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                serviceModeList.get(position).setChecked(!serviceModeList.get(position).isChecked());
                checkedStates.put(position, serviceModeList.get(position).isChecked());
                notifyDataSetChanged();
            }
        });
        // The entry's flag is stored just before it is read, so the unboxing in the test below
        // never meets a missing key.
        checkedStates.put(position, serviceModeList.get(position).isChecked());

        holder.checkBox.setText(serviceModeList.get(position).getName());

        if (checkedStates.get(position)) {
            holder.checkBox.setBackgroundResource(R.drawable.item_filter_selected_bg);
            // Only a newly selected ID clears the unselected lists; rebinding a cell that is
            // already selected leaves them alone. Example: ID 7 checked on its first bind gives
            // selectedIds [7] and empty unselected lists.
            if (!selectedIds.contains(serviceModeList.get(position).getID())) {
                LogUtils.log("TAG", "选择的：" + serviceModeList.get(position).getName() + "-" + serviceModeList.get(position).getID());
                this.selectedIds.add(serviceModeList.get(position).getID());
                if (!selectedNames.contains(serviceModeList.get(position).getName())) {
                    this.selectedNames.add(serviceModeList.get(position).getName());
                }
                unselectedIds.clear();
                unselectedNames.clear();
            }
        } else {
            holder.checkBox.setBackgroundResource(R.drawable.item_filter_bg);
            // An unchecked entry leaves the selected lists and is added once to the unselected
            // ones, so unchecking 7 later gives selectedIds [] and unselectedIds [7].
            this.selectedIds.remove(serviceModeList.get(position).getID());
            this.selectedNames.remove(serviceModeList.get(position).getName());
            if (!unselectedIds.contains(serviceModeList.get(position).getID())) {
                this.unselectedIds.add(serviceModeList.get(position).getID());
            }
            if (!unselectedNames.contains(serviceModeList.get(position).getName())) {
                this.unselectedNames.add(serviceModeList.get(position).getName());
            }
        }

        LogUtils.log("TAG", "SDFASDFAD");
        if (selectResultListener != null) {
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
