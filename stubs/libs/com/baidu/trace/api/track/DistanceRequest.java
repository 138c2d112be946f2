// Stand-in for the Baidu trace SDK (com.baidu.trace.api.track.DistanceRequest): asks how far an
// entity went in a time span.
package com.baidu.trace.api.track;

public class DistanceRequest extends TrackQuery {

    public DistanceRequest() {
    }

    public DistanceRequest(int tag, long serviceId, String entityName) {
        super(tag, serviceId, entityName);
    }
}
