/*
 * Holds registration input strings and an account type, and implements Parcelable so an instance
 * can be flattened into an Android Parcel and rebuilt through CREATOR. writeToParcel and the
 * Parcel constructor form a pair that must change together. The no-argument constructor followed
 * by setters is the other way to fill an instance.
 */
package com.elneto.esh.domain.launch;

import android.os.Parcel;
import android.os.Parcelable;

public class RegistOraanization implements Parcelable {

    /**
     * userName	用户名
     * passWord	密码
     * messageCode	验证码
     * contact	联系人
     * organizationName	机构名称
     * organizationShortName	机构简称
     * serviceSpaceName	服务空间名称
     */
    private String userName;
    private String passWord;
    private String MessageCode;
    private String contact;
    private String organizationName;
    private String organizationShortName;
    private String serviceSpaceName;
    /**
     * Not listed in the field comment above, but parceled like the rest as the final int. It stays
     * 0 unless setAccountType or a Parcel sets it.
     */
    private int accountType;
    /**
     * Leaves every String null and accountType at 0. Parcel.writeString accepts null and
     * readString returns it as null, so such an empty instance survives a round trip.
     */
    public RegistOraanization() {

    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getMessageCode() {
        return MessageCode;
    }

    public void setMessageCode(String messageCode) {
        MessageCode = messageCode;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getOrganizationShortName() {
        return organizationShortName;
    }

    public void setOrganizationShortName(String organizationShortName) {
        this.organizationShortName = organizationShortName;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public String getServiceSpaceName() {
        return serviceSpaceName;
    }

    public void setServiceSpaceName(String serviceSpaceName) {
        this.serviceSpaceName = serviceSpaceName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parceled contents hold no file descriptors, which fits
        // since only strings and one int are written.
        return 0;
    }

    /**
     * Write order is contact, userName, passWord, MessageCode, organizationName, organizationShortName,
     * serviceSpaceName, accountType. A Parcel has no field names, so the reading constructor must
     * follow exactly this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.contact);
        dest.writeString(this.userName);
        dest.writeString(this.passWord);
        dest.writeString(this.MessageCode);
        dest.writeString(this.organizationName);
        dest.writeString(this.organizationShortName);
        dest.writeString(this.serviceSpaceName);
        dest.writeInt(this.accountType);
    }

    protected RegistOraanization(Parcel in) {

        this.contact = in.readString();
        this.userName = in.readString();
        this.passWord = in.readString();
        this.MessageCode = in.readString();
        this.organizationName = in.readString();
        this.organizationShortName = in.readString();
        this.serviceSpaceName = in.readString();
        this.accountType = in.readInt();
    }

    /**
     * Android looks up this public static field by the name CREATOR when unmarshalling, so
     * renaming or removing it breaks rebuilding from a Parcel. newArray returns an array whose
     * slots are all null.
     */
    public static final Creator<RegistOraanization> CREATOR = new Creator<RegistOraanization>() {
        @Override
        public RegistOraanization createFromParcel(Parcel source) {
            return new RegistOraanization(source);
        }

        @Override
        public RegistOraanization[] newArray(int size) {
            return new RegistOraanization[size];
        }
    };
}
