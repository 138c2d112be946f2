// Stand-in for the Baidu map SDK (com.baidu.mapapi.search.geocode.ReverseGeoCodeResult): the
// address of a point and the named places near it.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {

    public static class AddressComponent {
        public String streetNumber;
        public String street;
        public String town;
        public String district;
        public String city;
        public String province;
        public String countryName;
        public int countryCode;
        public int adcode;
    }

    LatLng location;
    String address;
    String sematicDescription;
    /**
     * Nothing in this stub sets cityCode or addressDetail.adcode, so both stay 0; the Baidu SDK
     * fills them from its response.
     */
    int cityCode;
    AddressComponent addressDetail = new AddressComponent();
    List<PoiInfo> poiList = new ArrayList<>();

    public LatLng getLocation() {
        return location;
    }

    public String getAddress() {
        return address;
    }

    public String getSematicDescription() {
        return sematicDescription;
    }

    public int getCityCode() {
        return cityCode;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    public List<PoiInfo> getPoiList() {
        return poiList;
    }
}
