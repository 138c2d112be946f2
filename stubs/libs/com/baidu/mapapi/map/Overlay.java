// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.Overlay): something drawn on the map,
// with extra data the program attaches.
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class Overlay {

    BaiduMap map;
    Bundle extraInfo;
    int zIndex;
    boolean visible = true;

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
        changed();
    }

    public int getZIndex() {
        return zIndex;
    }

    public void setZIndex(int zIndex) {
        this.zIndex = zIndex;
        changed();
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        changed();
    }

    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
        }
    }

    public boolean isRemoved() {
        return map == null;
    }

    void changed() {
        if (map != null) {
            map.changed();
        }
    }
}
