// Stand-in for the Baidu trace SDK (com.baidu.trace.api.entity.EntityListRequest): asks for a page
// of the entities that match a filter.
package com.baidu.trace.api.entity;

import com.baidu.trace.model.BaseRequest;
import com.baidu.trace.model.CoordType;

public class EntityListRequest extends BaseRequest {

    private FilterCondition filterCondition;
    private CoordType coordTypeOutput;
    private int pageIndex;
    private int pageSize;

    public EntityListRequest() {
    }

    public EntityListRequest(int tag, long serviceId, FilterCondition filterCondition, CoordType coordTypeOutput,
                             int pageIndex, int pageSize) {
        super(tag, serviceId);
        this.filterCondition = filterCondition;
        this.coordTypeOutput = coordTypeOutput;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public FilterCondition getFilterCondition() {
        return filterCondition;
    }

    public void setFilterCondition(FilterCondition filterCondition) {
        this.filterCondition = filterCondition;
    }

    public CoordType getCoordTypeOutput() {
        return coordTypeOutput;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
