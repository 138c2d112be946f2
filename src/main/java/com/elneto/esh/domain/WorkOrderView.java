/*
 * Models a result made of an int code, an error message and a list of OrderViewItem entries, each
 * with an ID, a name, a total count and a view-type number. Only OrderViewItem implements
 * Parcelable, so single items or lists of them can travel in an Android Parcel, while the outer
 * result cannot. Nothing here checks ResultCode against ErrorMsg or ResultValue.
 */
package com.elneto.esh.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WorkOrderView {

    private int ResultCode;
    private String ErrorMsg;
    private List<OrderViewItem> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    /**
     * Returns the stored list itself, or null if setResultValue was never called.
     */
    public List<OrderViewItem> getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(List<OrderViewItem> ResultValue) {
        this.ResultValue = ResultValue;
    }

    public static class OrderViewItem implements Parcelable {

        private String ID;
        private String Name;
        private int TotalCount;
        private int ViewType;

        public String getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public int getViewType() {
            return ViewType;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public void setViewType(int ViewType) {
            this.ViewType = ViewType;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.ID);
            dest.writeString(this.Name);
            dest.writeInt(this.TotalCount);
            dest.writeInt(this.ViewType);
        }

        /**
         * Public, so items can be built directly, while the Parcel constructor stays protected.
         */
        public OrderViewItem() {
        }

        protected OrderViewItem(Parcel in) {
            this.ID = in.readString();
            this.Name = in.readString();
            this.TotalCount = in.readInt();
            this.ViewType = in.readInt();
        }

        /**
         * Android looks up this public static CREATOR field when it rebuilds OrderViewItem objects
         * from a Parcel; createFromParcel delegates to the protected constructor.
         */
        public static final Parcelable.Creator<OrderViewItem> CREATOR = new Parcelable.Creator<OrderViewItem>() {
            @Override
            public OrderViewItem createFromParcel(Parcel source) {
                return new OrderViewItem(source);
            }

            @Override
            public OrderViewItem[] newArray(int size) {
                return new OrderViewItem[size];
            }
        };
    }
}
