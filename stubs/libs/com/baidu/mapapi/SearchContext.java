// Part of the stand-in for the Baidu map SDK: the device geocoder that the search stand-ins
// (GeoCoder, SuggestionSearch) ask, one for the application context the SDK was initialized with.
package com.baidu.mapapi;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.baidu.mapapi.model.LatLng;

import java.util.Collections;
import java.util.List;

public final class SearchContext {

    private SearchContext() {
    }

    private static Geocoder device;
    private static Context deviceContext;

    /** The device's geocoder (null before the SDK is initialized or where the device has none). */
    public static synchronized Geocoder geocoder() {
        if (SDKInitializer.context() == null || !Geocoder.isPresent()) {
            return null;
        }
        if (device == null || deviceContext != SDKInitializer.context()) {
            device = new Geocoder(SDKInitializer.context());
            deviceContext = SDKInitializer.context();
        }
        return device;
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
