/*
 * Holds one filled-in custom field, with its type code, caption and value, and parcels it so that
 * it can travel inside ApprovalInfo's FieldValues list.
 */
package com.elneto.esh.domain.application.office.approval;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Describe: 创建审批的自定义字段选择框的内容
 */

public class FieldValue implements Parcelable{
    /**
     * 字段类型
     */
    private int FiledType ;
    private String Caption ;
    private String Value ;

    /**
     * Starts with type code 0 and a null caption and value.
     */
    public FieldValue() {
    }

    public String getCaption() {
        return Caption;
    }

    public int getFiledType() {
        return FiledType;
    }

    public String getValue() {
        return Value;
    }

    public void setCaption(String caption) {
        Caption = caption;
    }

    public void setFiledType(int filedType) {
        FiledType = filedType;
    }

    public void setValue(String value) {
        Value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the int type code first, then the caption and the value. The Parcel constructor
        // must read them in the same order, and ApprovalInfo's parcel layout depends on this one.
        dest.writeInt(this.FiledType);
        dest.writeString(this.Caption);
        dest.writeString(this.Value);
    }

    protected FieldValue(Parcel in) {
        this.FiledType = in.readInt();
        this.Caption = in.readString();
        this.Value = in.readString();
    }

    /**
     * ApprovalInfo passes this CREATOR to createTypedArrayList to rebuild each FieldValue entry.
     */
    public static final Creator<FieldValue> CREATOR = new Creator<FieldValue>() {
        @Override
        public FieldValue createFromParcel(Parcel source) {
            return new FieldValue(source);
        }

        @Override
        public FieldValue[] newArray(int size) {
            return new FieldValue[size];
        }
    };
}
