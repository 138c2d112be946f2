/*
 * Lists service spaces with a checkbox and a status label each, inside an ExchangeSpaceActivity.
 * The checked state of every row lives in a static position-keyed map. The constructor fills that
 * map so that only items whose ID matches the saved "ServiceSpaceID" preference start checked.
 * clearChecked unchecks every position, and getView reads the map to draw each checkbox.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.ExchangeSpaceActivity;
import com.elneto.esh.domain.ServiceSpsce;
import com.elneto.esh.utils.Preferences;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceSpaceAdapter extends BaseCommonAdapter<ServiceSpsce.ServiceSpaceItem> {
    private ExchangeSpaceActivity activity;
    private List<ServiceSpsce.ServiceSpaceItem> spaceList;
    private Preferences preferences;


    /**
     * Static, so every instance and any outside caller share one map keyed by row position, not by
     * item ID.
     */
    public static Map<Integer, Boolean> checkedStates = new HashMap<>();

    public static Map<Integer, Boolean> getCheckedStates() {
        return checkedStates;
    }

    public ServiceSpaceAdapter(Context context, List<ServiceSpsce.ServiceSpaceItem> datas) {
        super(context, datas);
        // The context must be an ExchangeSpaceActivity, or the cast throws ClassCastException.
        this.activity = (ExchangeSpaceActivity) context;
        this.spaceList = datas;
        this.preferences = new Preferences(context);
        /* 初始化状态 */
        initChecked(datas);

    }

    /**
     * 初始化值及状态
     *
     * @param checkedBeanList
     */
    private void initChecked(List<ServiceSpsce.ServiceSpaceItem> checkedBeanList) {
        /* 选中与已保存的服务空间ID相同的项，其余设置为未选中 */
        for (int i = 0; i < checkedBeanList.size(); i++) {
            // A row starts checked only if its ID equals the stored preference; e.g. a saved ID of
            // "5" checks just the item whose ID is "5".
            if (checkedBeanList.get(i).getID().equals(preferences.getStringValue("ServiceSpaceID"))) {
                checkedStates.put(i, true);
            } else {
                checkedStates.put(i, false);
            }
        }

    }

    /**
     * Writes false for positions 0 to size-1 of the given list; entries for higher positions are
     * left as they are.
     */
    public void clearChecked(List<ServiceSpsce.ServiceSpaceItem> checkedBeanList) {
        /* 将checkBox的所有值设置为未选中 */
        for (int i = 0; i < checkedBeanList.size(); i++) {
            checkedStates.put(i, false);
        }

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent,
                R.layout.item_activity_svip_space, position);
        TextView textSpaceName = (TextView) viewHolder.findView(R.id.text_space_name);
        TextView textStop = (TextView) viewHolder.findView(R.id.text_stop);
        CheckBox checkBox = (CheckBox) viewHolder.findView(R.id.checkbox);
        Log.e("TAG", "服务空间状态：" + spaceList.get(position).isDisable());
        // Disabled takes priority over expired: an item that is both shows only the disabled
        // label, and one that is neither hides the label.
        if (spaceList.get(position).isDisable()) {
            textStop.setText("已停用");
            textStop.setVisibility(View.VISIBLE);
        } else if (spaceList.get(position).isExpire()) {
            textStop.setText("已到期");
            textStop.setVisibility(View.VISIBLE);
        } else {
            textStop.setVisibility(View.GONE);
        }
        // Reads the shared map, so a checkbox reflects the latest changes made through
        // getCheckedStates or clearChecked once the list is redrawn.
        checkBox.setChecked(checkedStates.get(position));
        textSpaceName.setText(spaceList.get(position).getName());

        return viewHolder.getItemView();
    }
}
