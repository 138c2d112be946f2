/*
 * List adapter for a choice dialog. Each row shows a radio button and a bean's value. The checked
 * state lives in a position-keyed map seeded from the beans' isChecked flags. Callers can read or
 * replace the map, or reset both the map and the beans with initViewMap.
 */
package com.elneto.esh.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.domain.base.BaseKeyValueBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseCommonDialogAdapter extends BaseCommonAdapter<BaseKeyValueBean> {
    private List<BaseKeyValueBean> list;
    /**
     * The key is the row position. getView unboxes the value, so every position shown needs an
     * entry, or a NullPointerException follows.
     */
    private Map<Integer,Boolean> selectedMap=new HashMap<>();//用于存放被选择的

    public BaseCommonDialogAdapter(Context context,List<BaseKeyValueBean> list){
        super(context,list);
        this.context=context;
        this.list=list;
        // Seeds the map once at construction; later changes to the beans' flags take effect only
        // if initMap is called again.
        initMap(list);
    }

    public Map<Integer, Boolean> getSelectedMap() {
        return selectedMap;
    }

    public void setSelectedMap(Map<Integer, Boolean> selectedMap) {
        this.selectedMap = selectedMap;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        ViewHolder viewHolder = ViewHolder.obtain(convertView, viewGroup,
                R.layout.dialog_common_item, i);
        RadioButton rb_select=(RadioButton) viewHolder.findView(R.id.rb_select);
        TextView tv_name=(TextView) viewHolder.findView(R.id.tv_name);
        View view_line=viewHolder.findView(R.id.view_line);

        // The checked state comes from the map, not from the bean.
        rb_select.setChecked(selectedMap.get(i));
        tv_name.setText(list.get(i).getValue());

        // Only the last row hides its divider, and the else branch restores it on recycled rows.
        // Example: with 3 items, row 2 has no line.
        if ((list.size()-1)==i){
            view_line.setVisibility(View.GONE);
        }else {
            view_line.setVisibility(View.VISIBLE);
        }
        return viewHolder.getRootView();
    }

    /**
     * 用于初始化默认选择项状态
     * @param list 未初始化map的链表
     */
    public  void initMap(List<BaseKeyValueBean> list){
        // Example: beans checked [false, true] give the map {0=false, 1=true}.
        for (int i=0;i<list.size();i++){
            if(list.get(i).isChecked()){
                selectedMap.put(i,true);
            }else{
                selectedMap.put(i,false);
            }
        }
    }

    /**
     * 初始化map的值为false等待操作
     * @param viewList 需要重置选择状态的链表
     */
    public void initViewMap(List<BaseKeyValueBean> viewList){
        // Resets both the map and the beans, so a later initMap over the same list agrees with the
        // map.
        for (int i=0;i<viewList.size();i++){
            //全部重置为未选中
            selectedMap.put(i,false);
            viewList.get(i).setChecked(false);
        }
    }
}
