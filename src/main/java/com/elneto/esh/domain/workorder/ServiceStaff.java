/*
 * Holds a response whose ResultValue is a list of staff entries, and makes each entry Parcelable
 * so it can be written to an Android Parcel and rebuilt from one. writeToParcel and the Parcel
 * constructor form a matched pair. Both walk the same seventeen fields in the same order: strings
 * go through writeString/readString, Gender through writeInt/readInt, and the three booleans as
 * single bytes. That shared sequence is the parcel format. Only ServiceStaffInfo is Parcelable;
 * the outer envelope is not.
 */
package com.elneto.esh.domain.workorder;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ServiceStaff {

    /**
     * ErrorMsg is typed Object here, so callers must cast it or call toString, checking for null
     * first.
     */
    private Object ErrorMsg;
    private int ResultCode;
    /**
     * The list getter and setter pass the same reference through without copying, so the envelope
     * and its callers share one list.
     */
    private List<ServiceStaffInfo> ResultValue;

    public Object getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public List<ServiceStaffInfo> getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(Object ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(List<ServiceStaffInfo> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Every field below is written to and read from a Parcel, so any new field needs a matching
     * write and read at the same position in both sequences.
     */
    public static class ServiceStaffInfo implements Parcelable {

        private String FacilitatorID;
        private String FacilitatorName;
        private String Number;
        private String Name;
        private String Description;
        private String HeadImg;
        /**
         * Gender is the only int field; it defaults to 0 when never set.
         */
        private int Gender;
        private String Speciality;
        private String Titile;
        private String WeChat;
        private String Mail;
        private String TelNumber;
        private String PassWord;
        private boolean IsDeleted;
        private boolean IsEnabled;
        private String ID;
        /**
         * isChecked is parceled with the other fields, so a checked state set before writing comes
         * back unchanged after reading.
         */
        private boolean isChecked;

        public String getFacilitatorID() {
            return FacilitatorID;
        }

        public String getFacilitatorName() {
            return FacilitatorName;
        }

        public String getNumber() {
            return Number;
        }

        public String getName() {
            return Name;
        }

        public String getDescription() {
            return Description;
        }

        public String getHeadImg() {
            return HeadImg;
        }

        public int getGender() {
            return Gender;
        }

        public String getSpeciality() {
            return Speciality;
        }

        public String getTitile() {
            return Titile;
        }

        public String getWeChat() {
            return WeChat;
        }

        public String getMail() {
            return Mail;
        }

        public String getTelNumber() {
            return TelNumber;
        }

        public String getPassWord() {
            return PassWord;
        }

        public boolean isIsDeleted() {
            return IsDeleted;
        }

        public boolean isIsEnabled() {
            return IsEnabled;
        }

        public String getID() {
            return ID;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setFacilitatorID(String FacilitatorID) {
            this.FacilitatorID = FacilitatorID;
        }

        public void setFacilitatorName(String FacilitatorName) {
            this.FacilitatorName = FacilitatorName;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public void setHeadImg(String HeadImg) {
            this.HeadImg = HeadImg;
        }

        public void setGender(int Gender) {
            this.Gender = Gender;
        }

        public void setSpeciality(String Speciality) {
            this.Speciality = Speciality;
        }

        public void setTitile(String Titile) {
            this.Titile = Titile;
        }

        public void setWeChat(String WeChat) {
            this.WeChat = WeChat;
        }

        public void setMail(String Mail) {
            this.Mail = Mail;
        }

        public void setTelNumber(String TelNumber) {
            this.TelNumber = TelNumber;
        }

        public void setPassWord(String PassWord) {
            this.PassWord = PassWord;
        }

        public void setIsDeleted(boolean IsDeleted) {
            this.IsDeleted = IsDeleted;
        }

        public void setIsEnabled(boolean IsEnabled) {
            this.IsEnabled = IsEnabled;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        /**
         * Leaves every field at its default: strings null, Gender 0 and all three flags false. The
         * Parcel constructor below is a separate path.
         */
        public ServiceStaffInfo() {

        }

        /**
         * Returning 0 declares that the parcel contents include no special objects such as file
         * descriptors.
         */
        public int describeContents() {
            return 0;
        }

        /**
         * Write order must match the read order in the Parcel constructor exactly. For example,
         * inserting one extra writeString before Gender without a matching read would make readInt
         * consume string data, and every later field would shift.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.FacilitatorID);
            dest.writeString(this.FacilitatorName);
            dest.writeString(this.Number);
            dest.writeString(this.Name);
            dest.writeString(this.Description);
            dest.writeString(this.HeadImg);
            dest.writeInt(this.Gender);
            dest.writeString(this.Speciality);
            dest.writeString(this.Titile);
            dest.writeString(this.WeChat);
            dest.writeString(this.Mail);
            dest.writeString(this.TelNumber);
            dest.writeString(this.PassWord);
            // Each boolean becomes one byte, 1 for true and 0 for false. For example, IsDeleted
            // true writes 1, and the constructor reads it back as 1 != 0, which is true.
            dest.writeByte(this.IsDeleted ? (byte) 1 : (byte) 0);
            dest.writeByte(this.IsEnabled ? (byte) 1 : (byte) 0);
            dest.writeString(this.ID);
            dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        }

        /**
         * Reads fields in exactly the order writeToParcel wrote them. Being protected, it is
         * reachable from outside the package and subclasses only through CREATOR.
         */
        protected ServiceStaffInfo(Parcel in) {
            this.FacilitatorID = in.readString();
            this.FacilitatorName = in.readString();
            this.Number = in.readString();
            this.Name = in.readString();
            this.Description = in.readString();
            this.HeadImg = in.readString();
            this.Gender = in.readInt();
            this.Speciality = in.readString();
            this.Titile = in.readString();
            this.WeChat = in.readString();
            this.Mail = in.readString();
            this.TelNumber = in.readString();
            this.PassWord = in.readString();
            // Any nonzero byte decodes as true, so only a 0 byte yields false.
            this.IsDeleted = in.readByte() != 0;
            this.IsEnabled = in.readByte() != 0;
            this.ID = in.readString();
            this.isChecked = in.readByte() != 0;
        }

        /**
         * Android's Parcelable mechanism looks up this static CREATOR to rebuild instances.
         * createFromParcel delegates to the Parcel constructor, and newArray returns an array of
         * the requested size filled with nulls.
         */
        public static final Parcelable.Creator<ServiceStaffInfo> CREATOR = new Parcelable.Creator<ServiceStaffInfo>() {
            public ServiceStaffInfo createFromParcel(Parcel source) {
                return new ServiceStaffInfo(source);
            }

            public ServiceStaffInfo[] newArray(int size) {
                return new ServiceStaffInfo[size];
            }
        };
    }
}
