/*
 * Holds a reply made of an error message, an integer result code and a list of customer records,
 * with plain getters and setters on both levels. The nested CustomerMessage carries about thirty
 * customer values and can cross Android component boundaries in two ways: as a Parcelable through
 * its CREATOR and Parcel constructor, or through Java serialization. writeToParcel and the Parcel
 * constructor must visit the fields in the same order, because a Parcel stores values without
 * names. The outer class implements neither interface.
 */
package com.elneto.esh.domain.application.product.serviceplan;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Because this wrapper is neither Parcelable nor Serializable, it cannot go into a Bundle whole;
 * only its CustomerMessage elements, or a list of them, can.
 */
public class PlanCustomerBean {

    private String ErrorMsg;
    /**
     * Stays 0 until a setter runs, so an unfilled reply reads the same as a reply whose code
     * really is 0.
     */
    private int ResultCode;
    /**
     * Null until set; the getter hands back this same list reference, so edits made through it
     * change the bean's contents.
     */
    private List<CustomerMessage> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public List<CustomerMessage> getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;


    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(List<CustomerMessage> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * One customer record that implements both Parcelable and Serializable; Java serialization
     * picks up every field automatically, but a new field must also be added by hand to
     * writeToParcel and to the Parcel constructor.
     */
    public static class CustomerMessage implements Parcelable, Serializable {
        /**
         * Android looks up a public static final field named CREATOR to rebuild Parcelable
         * objects; createFromParcel forwards to the protected Parcel constructor, and newArray
         * returns an array of the given size whose slots are all null.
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

        private String ServiceSpaceID;
        private String ServiceNetworkID;
        private String Name;
        /**
         * Gender and ContractPeriod are the two int fields; they default to 0 and travel through
         * writeInt, while every other value except isChecked goes through writeString.
         */
        private int Gender;
        private String Mobile;
        private String Mail;
        private String WeChat;
        private String HeadImg;
        private String UserName;
        private String Password;
        private String CompanyName;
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
         * Coordinates are kept as text, so any numeric use must parse them and handle null.
         */
        private String Longitude;
        private String Latitude;
        private String AreaAddress;
        private String Number;
        private String Country;
        private String Dial;
        private String LabelIDs;
        private String LabelNames;
        /**
         * Carried in the Parcel as a single byte and in Java serialization as a boolean; it
         * defaults to false.
         */
        private boolean isChecked;

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public Object getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public String getName() {
            return Name;
        }

        public int getGender() {
            return Gender;
        }

        public String getMobile() {
            return Mobile;
        }

        public String getMail() {
            return Mail;
        }

        public String getWeChat() {
            return WeChat;
        }

        public String getHeadImg() {
            return HeadImg;
        }

        public String getUserName() {
            return UserName;
        }

        public String getPassword() {
            return Password;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public String getArea() {
            return Area;
        }

        public String getAddress() {
            return Address;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getRecentService() {
            return RecentService;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public String getID() {
            return ID;
        }

        public String getTelephone() {
            return Telephone;
        }

        public String getContact() {
            return Contact;
        }

        public String getContactID() {
            return ContactID;
        }

        public int getContractPeriod() {
            return ContractPeriod;
        }

        public String getLongitude() {
            return Longitude;
        }

        public String getLatitude() {
            return Latitude;
        }

        public String getAreaAddress() {
            return AreaAddress;
        }

        public String getNumber() {
            return Number;
        }

        public String getCountry() {
            return Country;
        }

        public String getDial() {
            return Dial;
        }

        public String getLabelIDs() {
            return LabelIDs;
        }

        public String getLabelNames() {
            return LabelNames;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setServiceNetworkID(String ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setGender(int Gender) {
            this.Gender = Gender;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public void setMail(String Mail) {
            this.Mail = Mail;
        }

        public void setWeChat(String WeChat) {
            this.WeChat = WeChat;
        }

        public void setHeadImg(String HeadImg) {
            this.HeadImg = HeadImg;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public void setPassword(String Password) {
            this.Password = Password;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setRecentService(String RecentService) {
            this.RecentService = RecentService;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setTelephone(String Telephone) {
            this.Telephone = Telephone;
        }

        public void setContact(String Contact) {
            this.Contact = Contact;
        }

        public void setContactID(String ContactID) {
            this.ContactID = ContactID;
        }

        public void setContractPeriod(int ContractPeriod) {
            this.ContractPeriod = ContractPeriod;
        }

        public void setLongitude(String Longitude) {
            this.Longitude = Longitude;
        }

        public void setLatitude(String Latitude) {
            this.Latitude = Latitude;
        }

        public void setAreaAddress(String AreaAddress) {
            this.AreaAddress = AreaAddress;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        public void setCountry(String Country) {
            this.Country = Country;
        }

        public void setDial(String Dial) {
            this.Dial = Dial;
        }

        public void setLabelIDs(String LabelIDs) {
            this.LabelIDs = LabelIDs;
        }

        public void setLabelNames(String LabelNames) {
            this.LabelNames = LabelNames;
        }

        /**
         * The setter drops the is prefix, so the bean property seen by tooling is named checked.
         */
        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        /**
         * Declaring the Parcel constructor removes Java's implicit default constructor, so this
         * explicit empty one is what allows new CustomerMessage() followed by setters; every field
         * starts null, 0 or false.
         */
        public CustomerMessage() {
        }

        @Override
        public int describeContents() {
            // Returning 0 declares that the Parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.ServiceSpaceID);
            dest.writeString(this.ServiceNetworkID);
            dest.writeString(this.Name);
            // Gender is the fourth value written; moving it here without the same move in the
            // constructor would make readInt consume string data and shift every later field.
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
            dest.writeInt(this.ContractPeriod);
            dest.writeString(this.Longitude);
            dest.writeString(this.Latitude);
            dest.writeString(this.AreaAddress);
            dest.writeString(this.Number);
            dest.writeString(this.Country);
            dest.writeString(this.Dial);
            dest.writeString(this.LabelIDs);
            dest.writeString(this.LabelNames);
            // isChecked is packed as byte 1 for true and 0 for false.
            dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        }

        /**
         * Reads the values back in the order writeToParcel wrote them; a null written with
         * writeString comes back as null, so a record survives the round trip with the same field
         * values.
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
            // Any nonzero byte maps to true, so only a written 0 yields false; for example the 1
            // written for a checked record gives true.
            this.isChecked = in.readByte() != 0;
        }
    }
}
