// Stand-in for the Baidu trace SDK (com.baidu.trace.api.track.HistoryTrackRequest): asks for the
// points of an entity's track in a time span, a page at a time.
package com.baidu.trace.api.track;

import com.baidu.trace.model.CoordType;
import com.baidu.trace.model.SortType;

public class HistoryTrackRequest extends TrackQuery {

    private SortType sortType = SortType.asc;
    private CoordType coordTypeOutput = CoordType.bd09ll;
    private int pageIndex = 1;
    private int pageSize = 100;

    public HistoryTrackRequest() {
    }

    public HistoryTrackRequest(int tag, long serviceId, String entityName) {
        super(tag, serviceId, entityName);
    }

    public SortType getSortType() {
        return sortType;
    }

    public void setSortType(SortType sortType) {
        this.sortType = sortType;
    }

    public CoordType getCoordTypeOutput() {
        return coordTypeOutput;
    }

    public void setCoordTypeOutput(CoordType coordTypeOutput) {
        this.coordTypeOutput = coordTypeOutput;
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
