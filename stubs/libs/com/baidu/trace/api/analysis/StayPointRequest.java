// Stand-in for the Baidu trace SDK (com.baidu.trace.api.analysis.StayPointRequest): asks where an
// entity stayed longer than the stay time (s) within the stay radius (m).
package com.baidu.trace.api.analysis;

import com.baidu.trace.api.track.TrackQuery;
import com.baidu.trace.model.CoordType;

public class StayPointRequest extends TrackQuery {

    private long stayTime = 900;
    private int stayRadius = 20;
    private CoordType coordTypeOutput = CoordType.bd09ll;

    public StayPointRequest() {
    }

    public long getStayTime() {
        return stayTime;
    }

    public void setStayTime(long stayTime) {
        this.stayTime = stayTime;
    }

    public int getStayRadius() {
        return stayRadius;
    }

    public void setStayRadius(int stayRadius) {
        this.stayRadius = stayRadius;
    }

    public CoordType getCoordTypeOutput() {
        return coordTypeOutput;
    }

    public void setCoordTypeOutput(CoordType coordTypeOutput) {
        this.coordTypeOutput = coordTypeOutput;
    }
}
