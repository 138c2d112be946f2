/*
 * An integer point used to write coordinates into SVG path text. It rounds a TimedPoint's float
 * coordinates and compares by value in equals and hashCode. It prints as "x y", and
 * subtractToString prints its offset from another point.
 */
package com.elneto.esh.utils;

class SvgPoint {
    final Integer x;
    final Integer y;

    public SvgPoint(TimedPoint p) {
        // Math.round on a float returns an int, so 2.5 becomes 3 and -2.5 becomes -2.
        this.x = Math.round(p.x);
        this.y = Math.round(p.y);
    }

    public SvgPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || SvgPoint.class != object.getClass()) {
            return false;
        }
        final SvgPoint point = (SvgPoint) object;
        if (!x.equals(point.x)) {
            return false;
        }
        if (!y.equals(point.y)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = x.hashCode();
        result = 31 * result + y.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return toPathString();
    }

    /**
     * Return the point coordinates within a svg path string.
     *
     * @return the point coordinates.
     */
    public String toPathString() {
        final StringBuilder builder = new StringBuilder();
        builder.append(x);
        // The space is written only before a y that is not negative, because a negative y's minus
        // sign already separates the numbers. So (3, -4) prints "3-4" and (3, 4) prints "3 4".
        if (y >= 0) {
            builder.append(" ");
        }
        builder.append(y);
        return builder.toString();
    }

    /**
     * For example, (10, 5) minus (4, 8) gives (6, -3), which prints "6-3".
     */
    public String subtractToString(final SvgPoint adjust) {
        final int newX = x - adjust.x;
        final int newY = y - adjust.y;
        final SvgPoint mappedPoint = new SvgPoint(newX, newY);
        return mappedPoint.toString();
    }
}
