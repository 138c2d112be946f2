/*
 * Wraps an int result code, an error message and a list of ResultValueEntity records, each holding
 * contact, address, customer and coordinate fields. Only the nested record implements Parcelable,
 * so single records or lists of them can travel in a Parcel, while the wrapper itself is a plain
 * holder. Each record's writeToParcel and Parcel constructor handle its 15 fields in one shared
 * order, and CREATOR connects the platform to that constructor.
 */
package com.elneto.esh.domain.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ContractsInfo {
    /**
     * ErrorMsg, ResultCode and ResultValue are only stored; this class never checks the code
     * against the message or the list.
     */
    private String ErrorMsg;
    private int ResultCode;
    /**
     * Null until setResultValue is called; the setter keeps the caller's list object rather than a
     * copy.
     */
    private List<ResultValueEntity> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public List<ResultValueEntity> getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(List<ResultValueEntity> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * All fields are Strings except the int Gender, so dates, coordinates and Telephone pass
     * through unparsed.
     */
    public static class ResultValueEntity implements Parcelable {
        private String Address;
        private String Area;
        private String CreateTime;
        private String CustomerID;
        /**
         * Defaults to 0 when never set; it is the only int written to the parcel, in fifth
         * position.
         */
        private int Gender;
        private String Mail;
        private String Name;
        private String ServiceSpaceID;
        private String Telephone;
        private String ID;
        private String CustomeName;
        private String Title;
        private String Remark;
        private String Longitude;
        private String Latitude;

        public String getAddress() {
            return Address;
        }

        public String getArea() {
            return Area;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getCustomeName() {
            return CustomeName;
        }

        public String getCustomerID() {
            return CustomerID;
        }

        public int getGender() {
            return Gender;
        }

        public String getID() {
            return ID;
        }

        public String getLatitude() {
            return Latitude;
        }

        public String getLongitude() {
            return Longitude;
        }

        public String getMail() {
            return Mail;
        }

        public String getName() {
            return Name;
        }

        public String getRemark() {
            return Remark;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public String getTelephone() {
            return Telephone;
        }

        public String getTitle() {
            return Title;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setCustomeName(String CustomeName) {
            this.CustomeName = CustomeName;
        }

        public void setCustomerID(String CustomerID) {
            this.CustomerID = CustomerID;
        }

        public void setGender(int Gender) {
            this.Gender = Gender;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setLatitude(String latitude) {
            Latitude = latitude;
        }

        public void setLongitude(String longitude) {
            Longitude = longitude;
        }

        public void setMail(String Mail) {
            this.Mail = Mail;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setTelephone(String Telephone) {
            this.Telephone = Telephone;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.Address);
            dest.writeString(this.Area);
            dest.writeString(this.CreateTime);
            dest.writeString(this.CustomerID);
            // This writeInt pairs with readInt at the same spot in the constructor. Swapping it
            // with a neighbouring string would make the reads consume the wrong bytes.
            dest.writeInt(this.Gender);
            dest.writeString(this.Mail);
            dest.writeString(this.Name);
            dest.writeString(this.ServiceSpaceID);
            dest.writeString(this.Telephone);
            dest.writeString(this.ID);
            dest.writeString(this.CustomeName);
            dest.writeString(this.Title);
            dest.writeString(this.Remark);
            dest.writeString(this.Longitude);
            dest.writeString(this.Latitude);
        }

        /**
         * Empty constructor for building a record through the setters; the Strings start null and
         * Gender starts at 0.
         */
        public ResultValueEntity() {
        }

        /**
         * Reads the 15 values back in the order writeToParcel wrote them, Address first and
         * Latitude last; it is reached through CREATOR.
         */
        protected ResultValueEntity(Parcel in) {
            this.Address = in.readString();
            this.Area = in.readString();
            this.CreateTime = in.readString();
            this.CustomerID = in.readString();
            this.Gender = in.readInt();
            this.Mail = in.readString();
            this.Name = in.readString();
            this.ServiceSpaceID = in.readString();
            this.Telephone = in.readString();
            this.ID = in.readString();
            this.CustomeName = in.readString();
            this.Title = in.readString();
            this.Remark = in.readString();
            this.Longitude = in.readString();
            this.Latitude = in.readString();
        }

        /**
         * The platform finds this static field by the name CREATOR when unparcelling a
         * ResultValueEntity, including lists read with this creator. It must therefore stay public
         * static final with this name.
         */
        public static final Creator<ResultValueEntity> CREATOR = new Creator<ResultValueEntity>() {
            @Override
            public ResultValueEntity createFromParcel(Parcel source) {
                return new ResultValueEntity(source);
            }

            @Override
            public ResultValueEntity[] newArray(int size) {
                // Returns an array of nulls of the requested size.
                return new ResultValueEntity[size];
            }
        };
    }
}
