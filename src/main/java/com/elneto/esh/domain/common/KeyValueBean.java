/*
 * Carries a key/value pair with two flags and an optional list of child pairs, and can be passed
 * between Android components as a Parcelable. writeToParcel flattens the fields into a Parcel, and
 * CREATOR rebuilds an instance through the protected Parcel constructor, which reads them back in
 * the same sequence. ObjArrayEntity does the same for each child entry, so the outer list is
 * written and read through the child's own writeToParcel and CREATOR, and both classes must stay
 * in step.
 */
package com.elneto.esh.domain.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class KeyValueBean implements Parcelable {
    /**
     * Key : Lenovo
     * Value : Lenovo
     */

    private String Key;
    private String Value;
    /**
     * Defaults to false; isChecked and setChecked expose it as the bean property checked.
     */
    private boolean isChecked;
    /**
     * A field named Exception: in expressions the name means this boolean, while in type positions
     * such as a throws clause it still resolves to java.lang.Exception.
     */
    private boolean Exception;
    /**
     * May be null; the Parcel round trip keeps null as null and an empty list as an empty list.
     */
    private List<ObjArrayEntity> ObjArray;

    public List<ObjArrayEntity> getObjArray() {
        return ObjArray;
    }

    public void setObjArray(List<ObjArrayEntity> objArray) {
        ObjArray = objArray;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getKey() {
        return Key;
    }

    public void setKey(String Key) {
        this.Key = Key;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String Value) {
        this.Value = Value;
    }

    public boolean isException() {
        return Exception;
    }

    public void setException(boolean exception) {
        Exception = exception;
    }

    @Override
    public int describeContents() {
        // Zero says the flattened form holds no file descriptors, which matches the fields:
        // strings, booleans and a list of child beans.
        return 0;
    }

    /**
     * The write order must match the read order in the Parcel constructor: Key, Value, isChecked,
     * Exception, ObjArray. A new field has to be written and read at the same position in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Key);
        dest.writeString(this.Value);
        // Each boolean travels as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.Exception ? (byte) 1 : (byte) 0);
        // writeTypedList writes the list length, or -1 for a null list, then each entry through
        // ObjArrayEntity.writeToParcel.
        dest.writeTypedList(this.ObjArray);
    }

    /**
     * Leaves every field at its default: null strings and list, false flags.
     */
    public KeyValueBean() {
    }

    protected KeyValueBean(Parcel in) {
        this.Key = in.readString();
        this.Value = in.readString();
        this.isChecked = in.readByte() != 0;
        this.Exception = in.readByte() != 0;
        // Rebuilds each entry with ObjArrayEntity.CREATOR; a length of -1 gives back null.
        this.ObjArray = in.createTypedArrayList(ObjArrayEntity.CREATOR);
    }

    /**
     * The framework finds this field by name when unparceling, so it has to stay public, static
     * and named CREATOR.
     */
    public static final Creator<KeyValueBean> CREATOR = new Creator<KeyValueBean>() {
        @Override
        public KeyValueBean createFromParcel(Parcel source) {
            return new KeyValueBean(source);
        }

        @Override
        public KeyValueBean[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new KeyValueBean[size];
        }
    };

    /**
     * Same Parcel layout as the outer class without Exception and ObjArray. Its writeToParcel and Parcel
     * constructor must keep the order Key, Value, isChecked.
     */
    public static class ObjArrayEntity implements Parcelable {

        private String Key;
        private String Value;
        private boolean isChecked;


        /**
         * Named getIsChecked rather than isChecked, so bean tools see a property called isChecked
         * here, while the outer class exposes checked.
         */
        public boolean getIsChecked() {
            return isChecked;
        }

        public void setIsChecked(boolean checked) {
            isChecked = checked;
        }

        public String getKey() {
            return Key;
        }

        public void setKey(String Key) {
            this.Key = Key;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.Key);
            dest.writeString(this.Value);
            // Same one-byte boolean encoding as the outer class, read back by the constructor
            // below.
            dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        }

        public ObjArrayEntity() {
        }

        protected ObjArrayEntity(Parcel in) {
            this.Key = in.readString();
            this.Value = in.readString();
            this.isChecked = in.readByte() != 0;
        }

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
}
