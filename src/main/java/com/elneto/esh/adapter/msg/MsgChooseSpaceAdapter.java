/*
 * Shows a checklist of spaces whose checked state is kept per row position, starting from each
 * item's isCheck() at construction. getStates hands out the map itself, so the caller can flip
 * entries and then redraw. Each bind also keeps the ids and names lists in step with the row's
 * state.
 */
package com.elneto.esh.adapter.msg;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.msg.MsgChooseSpaceBean;
import com.elneto.esh.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgChooseSpaceAdapter extends BaseCommonAdapter<MsgChooseSpaceBean.ResultValueBean> {
    /**
     * Keys are positions 0 to size-1 of the constructor list. getView unboxes
     * states.get(position), so every bound position needs an entry, and positions added later need
     * initMap to run again.
     */
    private Map<Integer, Boolean> states = new HashMap<Integer, Boolean>();
    /**
     * This field is the list passed to the constructor, and getView reads rows from it.
     */
    private List<MsgChooseSpaceBean.ResultValueBean> list;
    private List<String> ids = new ArrayList<>();
    private List<String> names = new ArrayList<>();

    public MsgChooseSpaceAdapter(Context context, List<MsgChooseSpaceBean.ResultValueBean> list) {
        super(context, list);
        this.list = list;
        initMap(list);
    }

    /**
     * Returns the live map, not a copy; changes made through it show on the next bind.
     */
    public Map<Integer, Boolean> getStates() {
        return states;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.list_item_msg_choose_space, 0);
        TextView name = holder.findView(R.id.id_item_space_name);
        CheckBox checkBox = holder.findView(R.id.id_item_checkBox);
        name.setText(list.get(position).getName());
        // ids and names only change for rows that are bound, so a checked item that is never drawn
        // is not added. Checking ids first keeps duplicates out. Unchecking removes the first
        // matching id and name.
        checkBox.setChecked(states.get(position));
        if (states.get(position)) {
            if (!ids.contains(list.get(position).getID())) {
                LogUtils.log("TAG", "选择的：" + list.get(position).getName() + "-" + list.get(position).getID());
                ids.add(list.get(position).getID());
                names.add(list.get(position).getName());
            }
        } else {
            ids.remove(list.get(position).getID());
            names.remove(list.get(position).getName());
        }

        return holder.getRootView();
    }

    /**
     * Sets an entry for each index without clearing the map first, so keys beyond a shorter new
     * list stay in place.
     */
    public void initMap(List<MsgChooseSpaceBean.ResultValueBean> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCheck()) {
                states.put(i, true);
            } else {
                states.put(i, false);
            }
        }
    }
}
