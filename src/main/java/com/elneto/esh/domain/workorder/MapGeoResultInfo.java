/*
 * Holds a location lookup result made of a text description, a location object and an address
 * breakdown of province, city, district, country name and country code. All three parts can travel
 * between Android components as one Parcelable: writeToParcel writes the description, then the
 * location, then the address, and the Parcel constructor reads them back in that same order. The
 * two nested objects each write and read their own fields, so writeParcelable requires LocLatLng
 * as well as AddressComponent to be Parcelable. The classes carry no logic beyond accessors.
 */
package com.elneto.esh.domain.workorder;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * "sematicDescription": "",
 * "location": {
 * "longitude": 0,
 * "latitude": 0
 * },
 * "addressDetail": {
 * "province": "广东省",
 * "city": "深圳市",
 * "district": "龙岗区",
 * "countryName": "中国",
 * "countryCode": 0
 * }
 */

public class MapGeoResultInfo implements Parcelable {

    /**
     * Plain string, empty in the sample; it is written first and read first.
     */
    private String sematicDescription;
    /**
     * Which coordinate values travel with this object is decided by its own Parcelable code, not
     * here.
     */
    private LocLatLng location;
    private AddressComponent addressDetail;

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    public LocLatLng getLocation() {
        return location;
    }

    public String getSematicDescription() {
        return sematicDescription;
    }

    public void setAddressDetail(AddressComponent addressDetail) {
        this.addressDetail = addressDetail;
    }

    public void setLocation(LocLatLng location) {
        this.location = location;
    }

    public void setSematicDescription(String sematicDescription) {
        this.sematicDescription = sematicDescription;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sematicDescription);
        // writeParcelable records the object's class name before its data, and writes a null
        // marker when the value is null, so a missing location or address comes back as null
        // rather than failing.
        dest.writeParcelable(this.location, flags);
        dest.writeParcelable(this.addressDetail, flags);
    }

    public MapGeoResultInfo() {
    }

    protected MapGeoResultInfo(Parcel in) {
        this.sematicDescription = in.readString();
        // Passes LocLatLng's class loader so the nested object's class can be found when
        // unparcelling; the three reads must keep the write order: string, location, address.
        this.location = in.readParcelable(LocLatLng.class.getClassLoader());
        this.addressDetail = in.readParcelable(AddressComponent.class.getClassLoader());
    }

    public static final Parcelable.Creator<MapGeoResultInfo> CREATOR = new Parcelable.Creator<MapGeoResultInfo>() {
        @Override
        public MapGeoResultInfo createFromParcel(Parcel source) {
            return new MapGeoResultInfo(source);
        }

        @Override
        public MapGeoResultInfo[] newArray(int size) {
            return new MapGeoResultInfo[size];
        }
    };

    /**
     * Address breakdown. Its fields are public as well as having accessors, so code may set them
     * directly without going through the setters.
     */
    public static class AddressComponent implements Parcelable {
        public String province;
        public String city;
        public String district;
        public String countryName;
        /**
         * An int, so it is 0 when unset; the sample also shows 0.
         */
        public int countryCode;

        public String getCity() {
            return city;
        }

        public int getCountryCode() {
            return countryCode;
        }

        public String getCountryName() {
            return countryName;
        }

        public String getDistrict() {
            return district;
        }

        public String getProvince() {
            return province;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCountryCode(int countryCode) {
            this.countryCode = countryCode;
        }

        public void setCountryName(String countryName) {
            this.countryName = countryName;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.province);
            dest.writeString(this.city);
            dest.writeString(this.district);
            dest.writeString(this.countryName);
            // countryCode is written last as an int, matching the readInt at the end of the Parcel
            // constructor below; the four strings before it must keep their order too.
            dest.writeInt(this.countryCode);
        }

        public AddressComponent() {
        }

        protected AddressComponent(Parcel in) {
            this.province = in.readString();
            this.city = in.readString();
            this.district = in.readString();
            this.countryName = in.readString();
            this.countryCode = in.readInt();
        }

        public static final Parcelable.Creator<AddressComponent> CREATOR = new Parcelable.Creator<AddressComponent>() {
            @Override
            public AddressComponent createFromParcel(Parcel source) {
                return new AddressComponent(source);
            }

            @Override
            public AddressComponent[] newArray(int size) {
                return new AddressComponent[size];
            }
        };
    }


}
