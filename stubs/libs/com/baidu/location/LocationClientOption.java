// Stand-in for the Baidu location SDK (com.baidu.location.LocationClientOption): how a
// LocationClient locates: how often, whether with GPS, whether with an address.
package com.baidu.location;

public class LocationClientOption {

    public static final int GpsFirst = 1;
    public static final int NetWorkFirst = 2;

    public enum LocationMode {
        Hight_Accuracy, Battery_Saving, Device_Sensors
    }

    String coorType = "gcj02";
    String addrType = "noaddr";
    boolean isNeedAddress;
    boolean openGps;
    boolean disableCache;
    int scanSpan;
    int priority = NetWorkFirst;
    LocationMode locationMode = LocationMode.Hight_Accuracy;

    public LocationClientOption() {
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public String getCoorType() {
        return coorType;
    }

    public void setAddrType(String addrType) {
        this.addrType = addrType;
        this.isNeedAddress = "all".equals(addrType);
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void disableCache(boolean disableCache) {
        this.disableCache = disableCache;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public int getScanSpan() {
        return scanSpan;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setLocationMode(LocationMode locationMode) {
        // Stored only: the mode chooses no providers here, while in Baidu's SDK Device_Sensors
        // locates by GPS alone and Battery_Saving by network alone.
        this.locationMode = locationMode;
    }
}
