/*
 * Abstract list adapter that keeps public selection state for subclasses to fill: checked ids,
 * names, values and codes, plus a checked flag per position. getCount shows at most three rows
 * unless showAll is set. resetState clears the selection by setting every current position to
 * false and swapping in four new empty lists.
 */
package com.elneto.esh.adapter.common;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseItemAdapter<T> extends BaseAdapter {

    private List<T> items;
    /**
     * resetState replaces this list, so a reference taken earlier stops tracking it.
     */
    public List<String> checkedIds;
    /**
     * Maps a row position to its checked flag.
     */
    public Map<Integer, Boolean> checkedStates;
    public List<String> checkedNames;
    public List<String> checkedValues;
    public List<String> checkedCodes;
    public int count;
    public boolean showAll;

    /**
     * items must not be null, since resetState calls size on it.
     */
    public BaseItemAdapter(List<T> items) {
        this.items = items;
        checkedIds = new ArrayList<String>();
        checkedStates = new HashMap<Integer, Boolean>();
        checkedNames = new ArrayList<String>();
        checkedValues = new ArrayList<String>();
        checkedCodes =new ArrayList<String>();
        resetState(items);
    }

    /**
     * Only sets the flag. getCount picks it up the next time the list is measured.
     */
    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    @Override
    public int getCount() {
        // With 5 items, showAll false returns 3 and showAll true returns 5. With 2 items it
        // returns 2 either way.
        if (items != null && items.size() > 3 && showAll) {
            return items.size();
        }else if (items != null && items.size() > 3 && !showAll) {
            return 3;
        }else if (items != null && items.size() <= 3){
            return items.size();
        }else {
            return items.size();
        }
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /** 重置内部的集合数据 */
    public void resetState(List<T> items) {
        // Sets positions 0 to size-1 to false. Entries at or above the new size stay in the map.
        for (int i = 0; i< items.size(); i++) {
            checkedStates.put(i, false);
        }
        checkedIds = null;
        checkedIds = new ArrayList<String>();
        checkedNames = null;
        checkedNames = new ArrayList<String>();
        checkedValues = null;
        checkedValues = new ArrayList<String>();
        checkedCodes = null;
        checkedCodes =new ArrayList<String>();
    }
}
