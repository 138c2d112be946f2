/*
 * Backs a single-choice dialog of key/value items. Each row shows the value text beside a radio
 * button whose state comes from selectedMap, keyed by row position. The map is seeded from each
 * bean's checked flag at construction. initViewMap clears both the map and the beans, and callers
 * change choices through getSelectedMap before refreshing the list.
 */
package com.elneto.esh.adapter.application.accessory.netallocation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.common.KeyValueBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：弹框展示keyvalue数据adapter
 */

public class DialogKeyValueAdapter extends BaseCommonAdapter<KeyValueBean> {

    /**
     * This holds the check state per position. Entries exist only for indices 0 to size-1 of the
     * list last passed to initMap or initViewMap, so rows added afterwards have no entry until one
     * of those runs again.
     */
    private Map<Integer, Boolean> selectedMap = new HashMap<>();
    private Context context;
    /**
     * This is the adapter's own reference to the list, shadowing the base adapter's field. getView
     * uses it for the text and the last-row test.
     */
    private List<KeyValueBean> list;

    public DialogKeyValueAdapter(Context context, List<KeyValueBean> list) {
        super(context,list);
        this.context = context;
        this.list = list;
        initMap(list);
    }

    /**
     * Returns the live map, not a copy, so entries a caller puts here change what the next getView
     * draws.
     */
    public Map<Integer, Boolean> getSelectedMap() {
        return selectedMap;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent,
                R.layout.dialog_keyvalue_item_layout, position);
        RadioButton radioButton=(RadioButton)holder.findView(R.id.radio_btn);
        TextView textView=(TextView)holder.findView(R.id.content_text);
        View view=holder.findView(R.id.line_view);
        radioButton.setChecked(selectedMap.get(position));
        textView.setText(list.get(position).getValue());
        // The divider line is hidden only under the last row.
        if (list.size()-1==position){
            view.setVisibility(View.GONE);
        }else {
            view.setVisibility(View.VISIBLE);
        }
       return holder.getRootView();
    }

    /**初初始化话点击记录数据
     * @param list keyvalue数据
     */
    public void initMap(List<KeyValueBean> list) {
        // For example, beans checked as [false, true] yield {0=false, 1=true}. Existing keys are
        // overwritten, and keys beyond the list size are left unchanged.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isChecked()==true){
                selectedMap.put(i,true);
            }else {
                selectedMap.put(i, false);
            }
        }
    }

    /**
     * 初始化使得状态改变
     */
    public void initViewMap(List<KeyValueBean> bean) {
        // Resets every position to unchecked both in the map and on the beans, keeping the two in
        // agreement; the dialog still needs notifyDataSetChanged to redraw.
        for (int i = 0; i < bean.size(); i++) {
            selectedMap.put(i, false);
            bean.get(i).setChecked(false);
        }
    }


}
