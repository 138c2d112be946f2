/*
 * Holds the four points of one cubic Bézier segment and estimates its length by sampling
 * interpolate along it. set overwrites all four references and returns this, so a segment object
 * can be reused and calls chained.
 */
package com.elneto.esh.utils;

/**
 * 贝塞尔曲线段，它有两个锚点（有效的，可能不能直接操作）和两个控制点，用于塑造曲线段。
 */
public class Bezier {
    public TimedPoint startPoint;

    public TimedPoint control1;

    public TimedPoint control2;

    public TimedPoint endPoint;

    public Bezier set(TimedPoint startPoint, TimedPoint control1, TimedPoint control2, TimedPoint endPoint) {
        this.startPoint = startPoint;
        this.control1 = control1;
        this.control2 = control2;
        this.endPoint = endPoint;

        return this;
    }

    public float calculateLength() {
        // Ten steps give eleven samples at t = 0, 0.1 … 1 and ten straight chords; the sum of
        // chords never exceeds the true arc length.
        float steps = 10;

        float length = 0;
        double pX = 0;
        double pY = 0;

        for (int i = 0; i <= steps; i += 1) {
            float t = (float) i / steps;
            double cX = interpolate(t, startPoint.x, control1.x, control2.x, endPoint.x);
            double cY = interpolate(t, startPoint.y, control1.y, control2.y, endPoint.y);

            if (i > 0) {
                double xDiff = cX - pX;
                double yDiff = cY - pY;
                length = (float) (length + Math.sqrt(xDiff * xDiff + yDiff * yDiff));
            }

            pX = cX;
            pY = cY;
        }

        return length;
    }

    /**
     * 根据给定的归一化插值比较贝塞尔插值
     */
    public double interpolate(float t, float p1, float p2, float p3, float p4) {
        // Cubic Bernstein form: t = 0 returns p1, t = 1 returns p4, and t = 0.5 gives (p1 + 3·p2 +
        // 3·p3 + p4) / 8.
        double u = 1.0 - t;

        double p = p1 * u * u * u;
        p += p2 * 3.0 * u * u * t;
        p += p3 * 3.0 * u * t * t;
        p += p4 * t * t * t;

        return p;
    }
}
