// Stand-in for the Baidu trace SDK (com.baidu.trace.api.entity.LatestLocation): the last point
// gathered for an entity.
package com.baidu.trace.api.entity;

import com.baidu.trace.model.Point;

public class LatestLocation extends Point {

    public LatestLocation(Point point) {
        super(point.getLocation(), point.getCoordType());
        this.locTime = point.getLocTime();
        this.radius = point.getRadius();
        this.speed = point.getSpeed();
        this.direction = point.getDirection();
    }
}
