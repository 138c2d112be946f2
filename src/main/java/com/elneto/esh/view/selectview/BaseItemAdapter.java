/*
 * Holds a list of items plus the selection state that the filter adapters share: a map from
 * position to checked flag, and ids and names split into selected and unselected lists. Subclasses
 * bind rows and fill these lists. The constructor calls reset, so every position starts unchecked
 * and every list starts empty. getCount shows at most three rows until expanded is set.
 */
package com.elneto.esh.view.selectview;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseItemAdapter<T> extends BaseAdapter {
    private List<T> items;
    /**
     * Not read here; subclasses pass it unchanged to their result listener.
     */
    public int type;
    //true:全展开;false:只显示3个
    public boolean expanded;
    //key是position，value是是否被选择
    public Map<Integer, Boolean> checkedStates;
    //选择的分类唯一编码id列表
    public List<String> selectedIds;
    //选择的分类名称列表
    public List<String> selectedNames;
    //未选择的分类唯一编码
    public List<String> unselectedIds;
    //未选择的分类名称
    public List<String> unselectedNames;

    public BaseItemAdapter(List<T> items) {
        this.items = items;
        selectedIds = new ArrayList<>();
        checkedStates = new HashMap<>();
        selectedNames = new ArrayList<>();
        unselectedIds = new ArrayList<>();
        unselectedNames = new ArrayList<>();
        reset(items);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getCount() {
        // With five items, collapsed gives 3 and expanded gives 5; with two items both states give
        // 2.
        if(items != null && items.size() >3 && expanded){
            return items.size();
        }

        if(items != null && items.size()>3 && expanded == false){
            return 3;
        }

        if(items != null && items.size() <=3 ){
            return items.size();
        }

        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setExpanded(boolean expanded){
        this.expanded = expanded;
    }

    /**
     * 清空已选择项，恢复默认
     * @param dates
     */
    public void reset(List<T> dates){
        for(int i =0;i<dates.size(); i++){
            checkedStates.put(i, false);
        }
        // New lists replace the old ones, so a caller still holding the earlier references keeps
        // their old contents.
        selectedIds = null;
        selectedIds = new ArrayList<>();

        selectedNames = null;
        selectedNames = new ArrayList<>();

        unselectedIds = null;
        unselectedIds = new ArrayList<>();

        unselectedNames = null;
        unselectedNames = new ArrayList<>();
    }

}
