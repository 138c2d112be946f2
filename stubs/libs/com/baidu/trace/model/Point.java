// Stand-in for the Baidu trace SDK (com.baidu.trace.model.Point): a point recorded at a time
// (seconds since 1970).
package com.baidu.trace.model;

public class Point {

    protected LatLng location;
    protected long locTime;
    protected CoordType coordType = CoordType.bd09ll;
    protected double radius;
    protected double speed;
    protected int direction;

    public Point() {
    }

    public Point(LatLng location, CoordType coordType) {
        this.location = location;
        this.coordType = coordType;
    }

    public LatLng getLocation() {
        return location;
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }

    public long getLocTime() {
        return locTime;
    }

    public void setLocTime(long locTime) {
        this.locTime = locTime;
    }

    public CoordType getCoordType() {
        return coordType;
    }

    public double getRadius() {
        return radius;
    }

    public double getSpeed() {
        return speed;
    }

    public int getDirection() {
        return direction;
    }
}
