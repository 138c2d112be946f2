// Stand-in for the Baidu trace SDK (com.baidu.trace.Trace): which service and entity (person) a
// track belongs to.
package com.baidu.trace;

import android.app.Notification;

public class Trace {

    private long serviceId;
    private String entityName;
    private Notification notification;

    public Trace() {
    }

    public Trace(long serviceId, String entityName) {
        this.serviceId = serviceId;
        this.entityName = entityName;
    }

    public long getServiceId() {
        return serviceId;
    }

    public void setServiceId(long serviceId) {
        this.serviceId = serviceId;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public Notification getNotification() {
        return notification;
    }

    public void setNotification(Notification notification) {
        this.notification = notification;
    }
}
