/*
 * A mutable point with a millisecond timestamp, used to measure the straight-line distance and the
 * speed between two samples.
 */
package com.elneto.esh.utils;

public class TimedPoint {
    public float x;
    public float y;
    public long  timestamp;

    /**
     * Records the current wall-clock time and returns this, so calls can be chained.
     */
    public TimedPoint setPosition(final float xValue, final float yValue) {
        x = xValue;
        y = yValue;
        timestamp = System.currentTimeMillis();
        return this;
    }

    public float velocityFrom(final TimedPoint start) {
        // Gives distance per millisecond, so two points 10 units apart and 5 ms apart give 2.
        final float velocity = distanceTo(start) / (timestamp - start.timestamp);
        // NaN when both points share position and timestamp
        if (velocity != velocity || Float.isInfinite(velocity)) {
            // noinspection ConstantConditions
            return 0;
        }
        return velocity;
    }

    public float distanceTo(final TimedPoint start) {
        return (float) Math.sqrt(Math.pow(start.x - x, 2) + Math.pow(start.y - y, 2));
    }

}
