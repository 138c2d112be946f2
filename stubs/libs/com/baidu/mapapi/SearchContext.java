// Part of the stand-in for the Baidu map SDK: the device geocoder that the search stand-ins
// (GeoCoder, SuggestionSearch) ask, with the application context the SDK was initialized with.
package com.baidu.mapapi;

import android.location.Address;
import android.location.Geocoder;

import com.baidu.mapapi.model.LatLng;

import java.util.Collections;
import java.util.List;

public final class SearchContext {

    private SearchContext() {
    }

    private static Geocoder geocoder() {
        return SDKInitializer.context() == null || !Geocoder.isPresent() ? null : new Geocoder(SDKInitializer.context());
    }

    public static List<Address> lookUp(String name, int max) {
        Geocoder g = geocoder();
        try {
            List<Address> found = g == null ? null : g.getFromLocationName(name, max);
            return found == null ? Collections.<Address>emptyList() : found;
        } catch (Exception e) {
            return Collections.emptyList();
        }
    }

    public static List<Address> lookUp(LatLng point, int max) {
        Geocoder g = geocoder();
        try {
            List<Address> found = g == null ? null : g.getFromLocation(point.latitude, point.longitude, max);
            return found == null ? Collections.<Address>emptyList() : found;
        } catch (Exception e) {
            return Collections.emptyList();
        }
    }

    /** The address as one line. */
    public static String line(Address a) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i <= a.getMaxAddressLineIndex(); i++) {
            sb.append(a.getAddressLine(i));
        }
        return sb.toString();
    }
}
