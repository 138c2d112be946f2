// Part of the stand-in for the Baidu trace SDK: what the track requests share: entity, time span
// (seconds since 1970) and processing.
package com.baidu.trace.api.track;

import com.baidu.trace.model.BaseRequest;
import com.baidu.trace.model.ProcessOption;

public abstract class TrackQuery extends BaseRequest {

    protected String entityName;
    protected long startTime;
    protected long endTime;
    protected boolean processed;
    protected ProcessOption processOption;
    protected SupplementMode supplementMode = SupplementMode.no_supplement;

    protected TrackQuery() {
    }

    protected TrackQuery(int tag, long serviceId, String entityName) {
        super(tag, serviceId);
        this.entityName = entityName;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public boolean isProcessed() {
        return processed;
    }

    public void setProcessed(boolean processed) {
        this.processed = processed;
    }

    public ProcessOption getProcessOption() {
        return processOption;
    }

    public void setProcessOption(ProcessOption processOption) {
        this.processOption = processOption;
    }

    public SupplementMode getSupplementMode() {
        return supplementMode;
    }

    public void setSupplementMode(SupplementMode supplementMode) {
        this.supplementMode = supplementMode;
    }
}
