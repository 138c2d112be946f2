/*
 * Mutable pair of control points for shaping a curve segment; set stores both references as given
 * and returns this for chaining.
 */
package com.elneto.esh.utils;

/**
 * <p>Description: 控制点类，是用来计算控制曲线，使贝塞尔曲线更加的的平滑。
 * 也采用了TimedPoint，虽然它实际上并不包含时间，，但是可以利用它来生成坐标，处理坐标。
 * </p>
 */
public class ControlTimedPoints {
    public TimedPoint control1;

    public TimedPoint control2;

    public ControlTimedPoints set(TimedPoint control1, TimedPoint control2) {
        this.control1 = control1;
        this.control2 = control2;

        return this;
    }
}
