// Stand-in for the Baidu map SDK (com.baidu.mapapi.search.geocode.GeoCoder): finds the point of
// an address and the address of a point with the device's android.location.Geocoder, off the
// main thread, and hands the result to the listener on the main thread (RESULT_NOT_FOUND when the
// device finds nothing).
package com.baidu.mapapi.search.geocode;

import android.location.Address;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.SearchContext;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class GeoCoder {

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(final GeoCodeOption option) {
        if (destroyed || option == null || option.address == null) {
            return false;
        }
        new Thread(() -> {
            final GeoCodeResult result = new GeoCodeResult();
            result.address = option.address;
            String query = option.city == null || option.address.contains(option.city)
                    ? option.address : option.city + option.address;
            List<Address> found = SearchContext.lookUp(query, 1);
            if (!found.isEmpty() && found.get(0).hasLatitude()) {
                result.location = new LatLng(found.get(0).getLatitude(), found.get(0).getLongitude());
                result.error = SearchResult.ERRORNO.NO_ERROR;
            }
            main.post(() -> {
                if (!destroyed && listener != null) {
                    listener.onGetGeoCodeResult(result);
                }
            });
        }, "GeoCoder").start();
        return true;
    }

    public boolean reverseGeoCode(final ReverseGeoCodeOption option) {
        if (destroyed || option == null || option.location == null) {
            return false;
        }
        new Thread(() -> {
            final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
            result.location = option.location;
            List<Address> found = SearchContext.lookUp(option.location, Math.max(1, option.pageSize));
            if (!found.isEmpty()) {
                Address a = found.get(0);
                ReverseGeoCodeResult.AddressComponent c = result.addressDetail;
                c.countryName = a.getCountryName();
                c.countryCode = "CN".equals(a.getCountryCode()) ? 0 : 1; // 0: China, as the callers read it
                c.province = a.getAdminArea();
                c.city = a.getLocality() != null ? a.getLocality() : a.getSubAdminArea();
                c.district = a.getSubLocality();
                c.town = a.getSubLocality();
                c.street = a.getThoroughfare();
                c.streetNumber = a.getSubThoroughfare();
                result.address = SearchContext.line(a);
                result.sematicDescription = a.getFeatureName();
                for (Address near : found) {
                    PoiInfo poi = new PoiInfo();
                    // Each nearby place here is just one device geocoder address, and its uid is
                    // never set, so it stays null; places from the Baidu SDK carry their uid.
                    poi.name = near.getFeatureName() != null ? near.getFeatureName() : SearchContext.line(near);
                    poi.address = SearchContext.line(near);
                    poi.province = near.getAdminArea();
                    poi.city = near.getLocality();
                    poi.area = near.getSubLocality();
                    poi.postCode = near.getPostalCode();
                    poi.phoneNum = near.getPhone();
                    poi.location = near.hasLatitude()
                            ? new LatLng(near.getLatitude(), near.getLongitude()) : option.location;
                    result.poiList.add(poi);
                }
                result.error = SearchResult.ERRORNO.NO_ERROR;
            }
            main.post(() -> {
                if (!destroyed && listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            });
        }, "GeoCoder").start();
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
