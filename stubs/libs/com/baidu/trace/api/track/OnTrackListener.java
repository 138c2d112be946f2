// Stand-in for the Baidu trace SDK (com.baidu.trace.api.track.OnTrackListener): gets the answers
// of track queries.
package com.baidu.trace.api.track;

public abstract class OnTrackListener {

    public void onHistoryTrackCallback(HistoryTrackResponse response) {
    }

    public void onDistanceCallback(DistanceResponse response) {
    }
}
