// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.Marker): a picture at a point of the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {

    LatLng position;
    BitmapDescriptor icon;
    float anchorX = 0.5f;
    float anchorY = 1f;
    boolean perspective;
    float rotate;
    boolean draggable;
    float scaleX = 1f;
    float scaleY = 1f;
    String title;

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        changed();
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        changed();
    }

    public void setAnchor(float anchorX, float anchorY) {
        this.anchorX = anchorX;
        this.anchorY = anchorY;
        changed();
    }

    public float getAnchorX() {
        return anchorX;
    }

    public float getAnchorY() {
        return anchorY;
    }

    public void setPerspective(boolean perspective) {
        this.perspective = perspective;
    }

    public boolean isPerspective() {
        return perspective;
    }

    /**
     * MapView here draws the icon unrotated, unlike the SDK.
     */
    public void setRotate(float rotate) {
        this.rotate = rotate;
        changed();
    }

    public float getRotate() {
        return rotate;
    }

    /**
     * This stub never drags a marker, unlike the SDK.
     */
    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
