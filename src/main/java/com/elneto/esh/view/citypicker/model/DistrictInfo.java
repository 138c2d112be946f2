/*
 * Carries the chosen province, city, district and detailed address as a Parcelable, so it can
 * travel in an Intent extra or Bundle between address screens.
 */
package com.elneto.esh.view.citypicker.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 选择的省市区与详细地址，在地址选择页面之间传递（"districtInfoFlag"）
 */
public class DistrictInfo implements Parcelable {
    private String province;
    private String city;
    private String district;
    private String address;

    public DistrictInfo() {
    }

    /**
     * Reads the four strings in exactly the order writeToParcel writes them (province, city,
     * district, address); changing one order without the other shifts every field.
     */
    protected DistrictInfo(Parcel in) {
        province = in.readString();
        city = in.readString();
        district = in.readString();
        address = in.readString();
    }

    /**
     * Parcel looks up this static CREATOR to rebuild instances; newArray only sizes the array.
     */
    public static final Creator<DistrictInfo> CREATOR = new Creator<DistrictInfo>() {
        @Override
        public DistrictInfo createFromParcel(Parcel in) {
            return new DistrictInfo(in);
        }

        @Override
        public DistrictInfo[] newArray(int size) {
            return new DistrictInfo[size];
        }
    };

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null fields pass through: writeString accepts null and readString returns it.
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(address);
    }
}
