/*
 * Carries one gallery picture as a path and a selection flag. Being Parcelable, it can travel in
 * an Intent's list extra.
 */
package com.elneto.esh.domain.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture of the device's gallery, as the album picker shows and returns it ("images").
 */
public class Image implements Parcelable {
    public String path;
    public boolean isSelected;

    public Image(String path, boolean isSelected) {
        this.path = path;
        this.isSelected = isSelected;
    }

    protected Image(Parcel in) {
        path = in.readString();
        // Reads the fields in the order writeToParcel wrote them; changing one order without the
        // other mixes them up.
        isSelected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        // The flag goes as one byte, 1 or 0, and the read turns any non-zero byte back into true.
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
