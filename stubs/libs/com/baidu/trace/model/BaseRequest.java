// Stand-in for the Baidu trace SDK (com.baidu.trace.model.BaseRequest): tag and service of a
// query.
package com.baidu.trace.model;

public abstract class BaseRequest {

    protected int tag;
    protected long serviceId;

    protected BaseRequest() {
    }

    protected BaseRequest(int tag, long serviceId) {
        this.tag = tag;
        this.serviceId = serviceId;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public long getServiceId() {
        return serviceId;
    }

    public void setServiceId(long serviceId) {
        this.serviceId = serviceId;
    }
}
