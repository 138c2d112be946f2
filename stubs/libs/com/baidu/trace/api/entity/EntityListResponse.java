// Stand-in for the Baidu trace SDK (com.baidu.trace.api.entity.EntityListResponse): a page of the
// entities that matched, and how many matched in all.
package com.baidu.trace.api.entity;

import com.baidu.trace.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class EntityListResponse extends BaseResponse {

    private int total;
    private List<EntityInfo> entities = new ArrayList<>();

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getSize() {
        return entities.size();
    }

    public List<EntityInfo> getEntities() {
        return entities;
    }

    public void setEntities(List<EntityInfo> entities) {
        this.entities = entities;
    }
}
