/*
 * Plain bean with getters and setters only. Coordinates default to 0.0 and selected to false, so a
 * fresh instance reads as an unselected point at 0,0. Nothing here keeps just one place selected;
 * that is up to whoever sets the flags.
 */
package com.elneto.esh.domain.workorder;

/**
 * One nearby place offered for signing in: its name, street address, position and whether it is
 * the one picked.
 */
public class AddressInfo {

    private String name;
    private String address;
    private double latitude;
    private double longitude;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
