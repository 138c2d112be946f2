// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.MapStatusUpdate): a change of a map's
// camera: a new centre, zoom, whole status or box to show.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {

    public final LatLng target;
    final Float zoom;
    final MapStatus status;
    final LatLngBounds bounds;

    MapStatusUpdate(LatLng target, Float zoom, MapStatus status, LatLngBounds bounds) {
        this.target = target;
        this.zoom = zoom;
        this.status = status;
        this.bounds = bounds;
    }

    /** The status after this change, from the current one and the view size. */
    MapStatus apply(MapStatus current, int width, int height) {
        MapStatus.Builder b = new MapStatus.Builder(current);
        if (status != null) {
            b = new MapStatus.Builder(status);
        }
        if (target != null) {
            b.target(target);
        }
        if (zoom != null) {
            b.zoom(zoom);
        }
        if (bounds != null) {
            b.target(bounds.getCenter());
            b.zoom(Projection.zoomToFit(bounds, width, height));
        }
        return b.build();
    }

    @Override
    public String toString() {
        return "target: " + target + ", zoom: " + zoom + ", status: " + status + ", bounds: " + bounds;
    }
}
