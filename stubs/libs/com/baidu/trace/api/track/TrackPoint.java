// Stand-in for the Baidu trace SDK (com.baidu.trace.api.track.TrackPoint): a gathered point of a
// track.
package com.baidu.trace.api.track;

import com.baidu.trace.model.CoordType;
import com.baidu.trace.model.LatLng;
import com.baidu.trace.model.Point;

public class TrackPoint extends Point {

    private String createTime;

    public TrackPoint() {
    }

    public TrackPoint(LatLng location, CoordType coordType, double radius, long locTime, int direction,
                      double speed, String createTime) {
        super(location, coordType);
        this.radius = radius;
        this.locTime = locTime;
        this.direction = direction;
        this.speed = speed;
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
