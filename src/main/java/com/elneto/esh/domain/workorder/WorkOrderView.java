/*
 * Holds a list of OrderViewItem entries inside a result envelope. Only the items implement
 * Parcelable, so they can be written to an Android Parcel singly or as a list, while the envelope
 * itself cannot. writeToParcel and the Parcel constructor form a pair that must keep the same
 * field order.
 */
package com.elneto.esh.domain.workorder;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WorkOrderView {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * Null until set; the getter returns this reference as is, not a copy.
     */
    private List<OrderViewItem> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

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
        private String Type;
        private int TotalCount;
        private int ViewType;

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public void setViewType(int ViewType) {
            this.ViewType = ViewType;
        }

        public String getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }

        public String getType() {
            return Type;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public int getViewType() {
            return ViewType;
        }


        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written into the parcel.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Fields are written in the order ID, Name, Type, TotalCount, ViewType, and the Parcel
            // constructor reads them back in exactly that order. Adding or moving a field means
            // changing both places together. Null strings are written and read back as null.
            dest.writeString(this.ID);
            dest.writeString(this.Name);
            dest.writeString(this.Type);
            dest.writeInt(this.TotalCount);
            dest.writeInt(this.ViewType);
        }

        /**
         * Declared explicitly because the Parcel constructor below would otherwise leave the class
         * without a no-argument constructor. It leaves the strings null and the ints 0.
         */
        public OrderViewItem() {
        }

        protected OrderViewItem(Parcel in) {
            this.ID = in.readString();
            this.Name = in.readString();
            this.Type = in.readString();
            this.TotalCount = in.readInt();
            this.ViewType = in.readInt();
        }

        /**
         * Android looks up this public static CREATOR field by name when unparceling. newArray
         * returns an array whose slots are all null.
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
