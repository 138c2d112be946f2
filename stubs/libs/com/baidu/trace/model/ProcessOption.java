// Stand-in for the Baidu trace SDK (com.baidu.trace.model.ProcessOption): how a track is cleaned
// up before it is reported: points less accurate than the radius threshold are dropped.
package com.baidu.trace.model;

public class ProcessOption {

    private boolean needDenoise;
    private boolean needVacuate;
    private boolean needMapMatch;
    private int radiusThreshold;
    private TransportMode transportMode = TransportMode.driving;

    public ProcessOption setNeedDenoise(boolean needDenoise) {
        this.needDenoise = needDenoise;
        return this;
    }

    public boolean isNeedDenoise() {
        return needDenoise;
    }

    public ProcessOption setNeedVacuate(boolean needVacuate) {
        this.needVacuate = needVacuate;
        return this;
    }

    public boolean isNeedVacuate() {
        return needVacuate;
    }

    public ProcessOption setNeedMapMatch(boolean needMapMatch) {
        this.needMapMatch = needMapMatch;
        return this;
    }

    public boolean isNeedMapMatch() {
        return needMapMatch;
    }

    public ProcessOption setRadiusThreshold(int radiusThreshold) {
        this.radiusThreshold = radiusThreshold;
        return this;
    }

    public int getRadiusThreshold() {
        return radiusThreshold;
    }

    public ProcessOption setTransportMode(TransportMode transportMode) {
        this.transportMode = transportMode;
        return this;
    }

    public TransportMode getTransportMode() {
        return transportMode;
    }
}
