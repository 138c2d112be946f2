/*
 * Holds a customer response as a ResultCode, an ErrorMsg and a list of CustomerMessage records,
 * and lets each record travel through an Android Parcel. writeToParcel flattens a record into 27
 * strings, two ints and one byte in a fixed order. The protected Parcel constructor, reached
 * through CREATOR, reads them back in exactly that order, so the two sequences must always change
 * together. The order differs from the field declaration order: Country comes after Number, and
 * Dial comes before LabelIDs. Following the field list when adding a value would therefore shift
 * every later read. Only the record is Parcelable; the outer holder is not.
 */
package com.elneto.esh.domain.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CustomerInfo {
    /**
     * ResultCode : 4
     * ErrorMsg : string
     * ResultValue : [{"ServiceSpaceID":"string","ServiceNetworkID":"string","Name":"string","Gender":1,"Mobile":"string","Mail":"string","WeChat":"string","HeadImg":"string","UserName":"string","Password":"string","CompanyName":"string","Country":"string","Area":"string","Address":"string","CreateTime":"string","RecentService":"string","UpdateTime":"string","ID":"string","Telephone":"string","Contact":"string","ContactID":"string","ContractPeriod":2,"Longitude":"string","Latitude":"string","AreaAddress":"string","Number":"string","LabelIDs":"string","LabelNames":"string","Dial":"string"}]
     */

    private int ResultCode;
    private String ErrorMsg;
    /**
     * Returned and replaced by reference; it stays null until set, so callers check for null as
     * well as for empty.
     */
    private List<CustomerMessage> ResultValue;

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public List<CustomerMessage> getResultValue() {
        return ResultValue;
    }

    public void setResultValue(List<CustomerMessage> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * One customer record with mostly the same keys as CustomerBean.ResultValueBean. Here every
     * value is a String, an int or a boolean, coordinates are strings, and there is no
     * CustomFields or isMainContact.
     */
    public static class CustomerMessage implements Parcelable {
        /**
         * ServiceSpaceID : string
         * ServiceNetworkID : string
         * Name : string
         * Gender : 1
         * Mobile : string
         * Mail : string
         * WeChat : string
         * HeadImg : string
         * UserName : string
         * Password : string
         * CompanyName : string
         * Country : string
         * Area : string
         * Address : string
         * CreateTime : string
         * RecentService : string
         * UpdateTime : string
         * ID : string
         * Telephone : string  电话
         * Contact : 联系人
         * ContactID : string
         * ContractPeriod : 2
         * Longitude : string
         * Latitude : string
         * AreaAddress : string
         * Number : string
         * LabelIDs : string
         * LabelNames : string
         * Dial : string
         * isChecked : true
         */

        private String ServiceSpaceID;
        private String ServiceNetworkID;
        private String Name;
        private int Gender;
        private String Mobile;
        private String Mail;
        private String WeChat;
        private String HeadImg;
        private String UserName;
        private String Password;
        private String CompanyName;
        private String Country;
        private String Area;
        private String Address;
        private String CreateTime;
        private String RecentService;
        private String UpdateTime;
        private String ID;
        private String Telephone;
        private String Contact;
        private String ContactID;
        private int ContractPeriod;
        /**
         * Coordinates are kept as strings, so any numeric use needs parsing by the caller. A null
         * or non-numeric value is stored without complaint.
         */
        private String Longitude;
        private String Latitude;
        private String AreaAddress;
        private String Number;
        private String LabelIDs;
        private String LabelNames;
        private String Dial;
        /**
         * Defaults to false and crosses the parcel as a single byte.
         */
        private boolean isChecked;

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public Object getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public void setServiceNetworkID(String ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getGender() {
            return Gender;
        }

        public void setGender(int Gender) {
            this.Gender = Gender;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public String getMail() {
            return Mail;
        }

        public void setMail(String Mail) {
            this.Mail = Mail;
        }

        public String getWeChat() {
            return WeChat;
        }

        public void setWeChat(String WeChat) {
            this.WeChat = WeChat;
        }

        public String getHeadImg() {
            return HeadImg;
        }

        public void setHeadImg(String HeadImg) {
            this.HeadImg = HeadImg;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getPassword() {
            return Password;
        }

        public void setPassword(String Password) {
            this.Password = Password;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
        }

        public String getCountry() {
            return Country;
        }

        public void setCountry(String Country) {
            this.Country = Country;
        }

        public String getArea() {
            return Area;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getRecentService() {
            return RecentService;
        }

        public void setRecentService(String RecentService) {
            this.RecentService = RecentService;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getTelephone() {
            return Telephone;
        }

        public void setTelephone(String Telephone) {
            this.Telephone = Telephone;
        }

        public String getContact() {
            return Contact;
        }

        public void setContact(String Contact) {
            this.Contact = Contact;
        }

        public String getContactID() {
            return ContactID;
        }

        public void setContactID(String ContactID) {
            this.ContactID = ContactID;
        }

        public int getContractPeriod() {
            return ContractPeriod;
        }

        public void setContractPeriod(int ContractPeriod) {
            this.ContractPeriod = ContractPeriod;
        }

        public String getLongitude() {
            return Longitude;
        }

        public void setLongitude(String Longitude) {
            this.Longitude = Longitude;
        }

        public String getLatitude() {
            return Latitude;
        }

        public void setLatitude(String Latitude) {
            this.Latitude = Latitude;
        }

        public String getAreaAddress() {
            return AreaAddress;
        }

        public void setAreaAddress(String AreaAddress) {
            this.AreaAddress = AreaAddress;
        }

        public String getNumber() {
            return Number;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        public String getLabelIDs() {
            return LabelIDs;
        }

        public void setLabelIDs(String LabelIDs) {
            this.LabelIDs = LabelIDs;
        }

        public String getLabelNames() {
            return LabelNames;
        }

        public void setLabelNames(String LabelNames) {
            this.LabelNames = LabelNames;
        }

        public String getDial() {
            return Dial;
        }

        public void setDial(String Dial) {
            this.Dial = Dial;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString also encodes null, so a null field comes back from readString as null
            // rather than as an empty string.
            dest.writeString(this.ServiceSpaceID);
            dest.writeString(this.ServiceNetworkID);
            dest.writeString(this.Name);
            // Gender goes out as an int in fourth place. The reader must call readInt at the same
            // step; reading a string there would misalign every value after it.
            dest.writeInt(this.Gender);
            dest.writeString(this.Mobile);
            dest.writeString(this.Mail);
            dest.writeString(this.WeChat);
            dest.writeString(this.HeadImg);
            dest.writeString(this.UserName);
            dest.writeString(this.Password);
            dest.writeString(this.CompanyName);
            dest.writeString(this.Area);
            dest.writeString(this.Address);
            dest.writeString(this.CreateTime);
            dest.writeString(this.RecentService);
            dest.writeString(this.UpdateTime);
            dest.writeString(this.ID);
            dest.writeString(this.Telephone);
            dest.writeString(this.Contact);
            dest.writeString(this.ContactID);
            // ContractPeriod is the second and last int, written between ContactID and Longitude.
            dest.writeInt(this.ContractPeriod);
            dest.writeString(this.Longitude);
            dest.writeString(this.Latitude);
            dest.writeString(this.AreaAddress);
            dest.writeString(this.Number);
            // Country is written here, after Number, not where it is declared; the constructor
            // reads it at this same step.
            dest.writeString(this.Country);
            dest.writeString(this.Dial);
            dest.writeString(this.LabelIDs);
            dest.writeString(this.LabelNames);
            // The boolean is packed into one byte: 1 for true, 0 for false.
            dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        }

        /**
         * Leaves every String null, both ints 0 and isChecked false, for code that fills the
         * record through setters.
         */
        public CustomerMessage() {
        }

        /**
         * Reads values in the order writeToParcel wrote them. A Parcel carries no field names, so
         * position alone decides which value lands in which field. Swapping two string reads
         * silently puts each value into the other field. Swapping a string read with an int read
         * corrupts every read after it.
         */
        protected CustomerMessage(Parcel in) {
            this.ServiceSpaceID = in.readString();
            this.ServiceNetworkID = in.readString();
            this.Name = in.readString();
            this.Gender = in.readInt();
            this.Mobile = in.readString();
            this.Mail = in.readString();
            this.WeChat = in.readString();
            this.HeadImg = in.readString();
            this.UserName = in.readString();
            this.Password = in.readString();
            this.CompanyName = in.readString();
            this.Area = in.readString();
            this.Address = in.readString();
            this.CreateTime = in.readString();
            this.RecentService = in.readString();
            this.UpdateTime = in.readString();
            this.ID = in.readString();
            this.Telephone = in.readString();
            this.Contact = in.readString();
            this.ContactID = in.readString();
            this.ContractPeriod = in.readInt();
            this.Longitude = in.readString();
            this.Latitude = in.readString();
            this.AreaAddress = in.readString();
            this.Number = in.readString();
            this.Country = in.readString();
            this.Dial = in.readString();
            this.LabelIDs = in.readString();
            this.LabelNames = in.readString();
            // Any nonzero byte counts as true, so the 1 written above comes back as true and the 0
            // as false.
            this.isChecked = in.readByte() != 0;
        }

        /**
         * Android finds this field by its exact name when unparcelling, so it must stay public,
         * static and named CREATOR. createFromParcel simply hands the Parcel to the protected
         * constructor.
         */
        public static final Parcelable.Creator<CustomerMessage> CREATOR = new Parcelable.Creator<CustomerMessage>() {
            @Override
            public CustomerMessage createFromParcel(Parcel source) {
                return new CustomerMessage(source);
            }

            @Override
            public CustomerMessage[] newArray(int size) {
                return new CustomerMessage[size];
            }
        };
    }
}
