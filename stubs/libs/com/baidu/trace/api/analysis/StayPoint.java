// Stand-in for the Baidu trace SDK (com.baidu.trace.api.analysis.StayPoint): a place where an
// entity stayed, from when to when (seconds since 1970) and how long (s); its time is the start.
package com.baidu.trace.api.analysis;

import com.baidu.trace.model.LatLng;
import com.baidu.trace.model.Point;

public class StayPoint extends Point {

    private long startTime;
    private long endTime;
    private int duration;

    public StayPoint() {
    }

    public StayPoint(LatLng location, long startTime, long endTime) {
        this.location = location;
        this.locTime = startTime;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = (int) (endTime - startTime);
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getDuration() {
        return duration;
    }
}
