// Stand-in for the Baidu trace SDK (com.baidu.trace.api.track.DistanceResponse): how far an
// entity went (m).
package com.baidu.trace.api.track;

import com.baidu.trace.model.BaseResponse;

public class DistanceResponse extends BaseResponse {

    private String entityName;
    private double distance;

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }
}
