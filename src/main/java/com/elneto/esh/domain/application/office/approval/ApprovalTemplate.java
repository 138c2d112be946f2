/*
 * Describes an approval template, with its ID, space ID, name, description, a selection flag and a
 * list of Field entries, and passes it between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor use the same field order. The field list goes through the generic
 * writeList and readList rather than the typed list calls, because Field is Serializable, not
 * Parcelable.
 */
package com.elneto.esh.domain.application.office.approval;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 审批模板
 */

public class ApprovalTemplate implements Parcelable {
    private String ID ;
    private String ServiceSpaceID ;
    private String Name ;
    private String Description ;
    /**
     * Selection flag, false by default and parcelled as one byte.
     */
    private boolean isChecked ;
    private List<Field> FieldList ;

    public ApprovalTemplate() {
    }

    public String getDescription() {
        return Description;
    }

    public List<Field> getFieldList() {
        return FieldList;
    }

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public String getServiceSpaceID() {
        return ServiceSpaceID;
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

    public void setFieldList(List<Field> fieldList) {
        FieldList = fieldList;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setServiceSpaceID(String serviceSpaceID) {
        ServiceSpaceID = serviceSpaceID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ID);
        dest.writeString(this.ServiceSpaceID);
        dest.writeString(this.Name);
        dest.writeString(this.Description);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        // writeList tags each element with its value type; a Field element is written with Java
        // serialization because it is Serializable.
        dest.writeList(this.FieldList);
    }

    protected ApprovalTemplate(Parcel in) {
        this.ID = in.readString();
        this.ServiceSpaceID = in.readString();
        this.Name = in.readString();
        this.Description = in.readString();
        this.isChecked = in.readByte() != 0;
        // readList adds into an existing list and does not return one, so a new ArrayList is
        // created first and FieldList is non-null after unparcelling.
        this.FieldList = new ArrayList<Field>();
        // Field's class loader is passed so that the serialized elements resolve to this app's
        // Field class.
        in.readList(this.FieldList, Field.class.getClassLoader());
    }

    public static final Creator<ApprovalTemplate> CREATOR = new Creator<ApprovalTemplate>() {
        @Override
        public ApprovalTemplate createFromParcel(Parcel source) {
            return new ApprovalTemplate(source);
        }

        @Override
        public ApprovalTemplate[] newArray(int size) {
            return new ApprovalTemplate[size];
        }
    };

    /**
     * Field has no members; being Serializable is what lets its instances travel through writeList
     * and readList above.
     */
    public static class Field implements Serializable {
    }


}
