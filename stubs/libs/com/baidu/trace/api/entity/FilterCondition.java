// Stand-in for the Baidu trace SDK (com.baidu.trace.api.entity.FilterCondition): which entities
// an entity query wants: by name, by custom columns, active since a time (seconds since 1970).
package com.baidu.trace.api.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterCondition {

    private List<String> entityNames = new ArrayList<>();
    private Map<String, String> columns = new HashMap<>();
    private long activeTime;
    private long inActiveTime;

    public List<String> getEntityNames() {
        return entityNames;
    }

    public void setEntityNames(List<String> entityNames) {
        this.entityNames = entityNames == null ? new ArrayList<String>() : entityNames;
    }

    public Map<String, String> getColumns() {
        return columns;
    }

    public void setColumns(Map<String, String> columns) {
        this.columns = columns == null ? new HashMap<String, String>() : columns;
    }

    public long getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(long activeTime) {
        this.activeTime = activeTime;
    }

    public long getInActiveTime() {
        return inActiveTime;
    }

    public void setInActiveTime(long inActiveTime) {
        this.inActiveTime = inActiveTime;
    }
}
