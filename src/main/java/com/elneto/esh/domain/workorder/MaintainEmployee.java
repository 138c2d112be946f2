/*
 * Carries one maintenance employee between Android components: an ID, name, telephone, description
 * and head image string, plus a checked flag. writeToParcel and the Parcel constructor must handle
 * all six fields in the same order, because a Parcel is read back by position, not by name.
 */
package com.elneto.esh.domain.workorder;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * "HeadImg": null,
 * "ID": "2020122615102904484",
 * "Name": "",
 * "Description": "",
 * "Telephone": ""
 */

public class MaintainEmployee implements Parcelable {

    /**
     * Not among the response keys in the header sample, so it stays false until setChecked is
     * called; it is still written to the parcel and restored with the rest.
     */
    private boolean isChecked;
    private String ID;
    private String Name;
    private String Telephone;
    private String Description;
    private String HeadImg;

    public String getDescription() {
        return Description;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public String getTelephone() {
        return Telephone;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setHeadImg(String headImg) {
        HeadImg = headImg;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setTelephone(String telephone) {
        Telephone = telephone;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A boolean travels as one byte: true is written as 1 and false as 0, and the reader turns
        // any non-zero byte back into true.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeString(this.ID);
        dest.writeString(this.Name);
        dest.writeString(this.Telephone);
        dest.writeString(this.Description);
        dest.writeString(this.HeadImg);
    }

    public MaintainEmployee() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; adding a field means adding it
     * at the same position in both methods.
     */
    protected MaintainEmployee(Parcel in) {
        this.isChecked = in.readByte() != 0;
        this.ID = in.readString();
        this.Name = in.readString();
        this.Telephone = in.readString();
        this.Description = in.readString();
        this.HeadImg = in.readString();
    }

    /**
     * Android uses this to rebuild instances from a Parcel and to allocate arrays of them.
     */
    public static final Parcelable.Creator<MaintainEmployee> CREATOR = new Parcelable.Creator<MaintainEmployee>() {
        @Override
        public MaintainEmployee createFromParcel(Parcel source) {
            return new MaintainEmployee(source);
        }

        @Override
        public MaintainEmployee[] newArray(int size) {
            return new MaintainEmployee[size];
        }
    };
}
