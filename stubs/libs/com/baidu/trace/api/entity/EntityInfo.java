// Stand-in for the Baidu trace SDK (com.baidu.trace.api.entity.EntityInfo): an entity (a tracked
// person), its custom columns and last point.
package com.baidu.trace.api.entity;

import java.util.HashMap;
import java.util.Map;

public class EntityInfo {

    private String entityName;
    private String entityDesc;
    private String modifyTime;
    private String createTime;
    private LatestLocation latestLocation;
    private Map<String, String> columns = new HashMap<>();

    public EntityInfo() {
    }

    public EntityInfo(String entityName, LatestLocation latestLocation, Map<String, String> columns) {
        this.entityName = entityName;
        this.latestLocation = latestLocation;
        if (columns != null) {
            this.columns = columns;
        }
    }

    public String getEntityName() {
        return entityName;
    }

    public String getEntityDesc() {
        return entityDesc;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public LatestLocation getLatestLocation() {
        return latestLocation;
    }

    public Map<String, String> getColumns() {
        return columns;
    }
}
