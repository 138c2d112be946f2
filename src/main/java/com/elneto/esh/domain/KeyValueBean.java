/*
 * Parcelable key/value entry with a checked flag, an exception flag and a list of nested key/value
 * entries that each carry their own checked flag. In each class, writeToParcel and the Parcel
 * constructor must move fields in the same order. The outer class writes its list with
 * writeTypedList and rebuilds it through ObjArrayEntity.CREATOR, so the two classes are packed and
 * unpacked as one unit.
 */
package com.elneto.esh.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class KeyValueBean implements Parcelable {
    private String Key;
    private String Value;
    private boolean isChecked;
    private boolean Exception;
    private List<ObjArrayEntity> ObjArray;

    public String getKey() {
        return Key;
    }

    public List<ObjArrayEntity> getObjArray() {
        return ObjArray;
    }

    public String getValue() {
        return Value;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isException() {
        return Exception;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public void setException(boolean exception) {
        Exception = exception;
    }

    public void setKey(String key) {
        Key = key;
    }

    public void setObjArray(List<ObjArrayEntity> objArray) {
        ObjArray = objArray;
    }

    public void setValue(String value) {
        Value = value;
    }

    public static class ObjArrayEntity implements Parcelable {

        private String Key;
        private String Value;
        private boolean isChecked;

        public boolean getIsChecked() {
            return isChecked;
        }

        public String getKey() {
            return Key;
        }

        public String getValue() {
            return Value;
        }

        public void setIsChecked(boolean isChecked) {
            this.isChecked = isChecked;
        }

        public void setKey(String Key) {
            this.Key = Key;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }


        @Override
        public int describeContents() {
            // 0 declares that the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order Key, Value, isChecked must match the read order in the Parcel
            // constructor. Key and Value are both strings, so swapping their writes would silently
            // swap them on the reading side.
            dest.writeString(this.Key);
            dest.writeString(this.Value);
            // The boolean travels as one byte, 1 for true and 0 for false; the reader treats any
            // non-zero byte as true.
            dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        }

        public ObjArrayEntity() {
        }

        protected ObjArrayEntity(Parcel in) {
            this.Key = in.readString();
            this.Value = in.readString();
            this.isChecked = in.readByte() != 0;
        }

        /**
         * Creator resolves to Parcelable.Creator because this class implements Parcelable. The
         * outer Parcel constructor passes this instance to createTypedArrayList to rebuild each
         * element.
         */
        public static final Creator<ObjArrayEntity> CREATOR = new Creator<ObjArrayEntity>() {
            @Override
            public ObjArrayEntity createFromParcel(Parcel source) {
                return new ObjArrayEntity(source);
            }

            @Override
            public ObjArrayEntity[] newArray(int size) {
                return new ObjArrayEntity[size];
            }
        };
    }


    public int describeContents() {
        return 0;
    }

    /**
     * Five values are written in order: Key, Value, isChecked as a byte, Exception as a byte, then
     * the nested list. A field added here must be read at the same position in the Parcel
     * constructor.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Key);
        dest.writeString(this.Value);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.Exception ? (byte) 1 : (byte) 0);
        // writeTypedList writes the length before the elements, and a null list is encoded so that
        // createTypedArrayList returns null rather than an empty list.
        dest.writeTypedList(this.ObjArray);
    }

    public KeyValueBean() {
    }

    protected KeyValueBean(Parcel in) {
        this.Key = in.readString();
        this.Value = in.readString();
        this.isChecked = in.readByte() != 0;
        this.Exception = in.readByte() != 0;
        // Each element is read with the three-field layout that ObjArrayEntity.writeToParcel
        // wrote, so the two nested methods must change together.
        this.ObjArray = in.createTypedArrayList(ObjArrayEntity.CREATOR);
    }

    /**
     * Android looks up this public static field named CREATOR to recreate a KeyValueBean from a
     * parcel. createFromParcel delegates to the Parcel constructor, and newArray only allocates an
     * array of nulls.
     */
    public static final Parcelable.Creator<KeyValueBean> CREATOR = new Parcelable.Creator<KeyValueBean>() {
        @Override
        public KeyValueBean createFromParcel(Parcel source) {
            return new KeyValueBean(source);
        }

        @Override
        public KeyValueBean[] newArray(int size) {
            return new KeyValueBean[size];
        }
    };
}
