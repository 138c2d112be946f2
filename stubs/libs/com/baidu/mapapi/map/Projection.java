// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.Projection): turns points of the map into
// pixels of the map view and back (Web Mercator, 256-pixel tiles, around the camera's centre).
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class Projection {

    private final MapStatus status;
    private final int width;
    private final int height;

    Projection(MapStatus status, int width, int height) {
        this.status = status;
        this.width = width;
        this.height = height;
    }

    private static double worldSize(float zoom) {
        return 256 * Math.pow(2, zoom);
    }

    private static double x(double longitude, double world) {
        return (longitude + 180) / 360 * world;
    }

    private static double y(double latitude, double world) {
        double lat = Math.toRadians(Math.max(-85, Math.min(85, latitude)));
        return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2 * world;
    }

    /**
     * Ignores the camera's rotate and overlook, which the SDK's projection takes into account.
     */
    public Point toScreenLocation(LatLng latLng) {
        double world = worldSize(status.zoom);
        double cx = x(status.target.longitude, world);
        double cy = y(status.target.latitude, world);
        return new Point((int) Math.round(x(latLng.longitude, world) - cx + width / 2.0),
                (int) Math.round(y(latLng.latitude, world) - cy + height / 2.0));
    }

    public LatLng fromScreenLocation(Point point) {
        double world = worldSize(status.zoom);
        double px = x(status.target.longitude, world) + point.x - width / 2.0;
        double py = y(status.target.latitude, world) + point.y - height / 2.0;
        double longitude = px / world * 360 - 180;
        double n = Math.PI * (1 - 2 * py / world);
        double latitude = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(latitude, longitude);
    }

    /** The largest zoom at which the box fits a view of this size. */
    static float zoomToFit(LatLngBounds bounds, int width, int height) {
        if (width <= 0 || height <= 0) {
            return 12f;
        }
        for (float zoom = 21f; zoom > 3f; zoom -= 0.5f) {
            double world = worldSize(zoom);
            double w = Math.abs(x(bounds.northeast.longitude, world) - x(bounds.southwest.longitude, world));
            double h = Math.abs(y(bounds.southwest.latitude, world) - y(bounds.northeast.latitude, world));
            if (w <= width * 0.9 && h <= height * 0.9) {
                return zoom;
            }
        }
        return 3f;
    }
}
