/*
 * Describes one staff member with contact data, a work order count and a per-status breakdown,
 * plus an isChecked flag that is not in the field notes. Both StaffInfo and its nested OrderDesc
 * are Parcelable. StaffInfo writes its OrderDesc list with writeTypedList, so each entry is
 * flattened by OrderDesc.writeToParcel and rebuilt by OrderDesc.CREATOR. The write order and the
 * read order must match field for field in both classes.
 */
package com.elneto.esh.domain.dispatch;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StaffInfo implements Parcelable {

    /**
     * StaffID : 人员id –string
     * Name :人员姓名-string
     * Telephone : 电话-string
     * HeadImg: 头像-string
     * WorkOrderCount:工单数量 –int
     * WorkOrderDesc:工单描述-List<OrderDesc>
     * Key：工单状态-string
     * Value：工单状态数量
     */

    private String StaffID;
    private String Name;
    private String Telephone;
    private String HeadImg;
    /**
     * Stored on its own and not computed from the WorkOrderDesc values, so the two can disagree if
     * they are set separately.
     */
    private int WorkOrderCount;
    private List<OrderDesc> WorkOrderDesc;

    /**
     * Defaults to false and has no entry in the field notes, but it still travels in the parcel as
     * the last value.
     */
    private boolean isChecked;

    public String getHeadImg() {
        return HeadImg;
    }

    public String getName() {
        return Name;
    }

    public String getStaffID() {
        return StaffID;
    }

    public String getTelephone() {
        return Telephone;
    }

    public int getWorkOrderCount() {
        return WorkOrderCount;
    }

    public List<OrderDesc> getWorkOrderDesc() {
        return WorkOrderDesc;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setHeadImg(String headImg) {
        HeadImg = headImg;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setStaffID(String staffID) {
        StaffID = staffID;
    }

    public void setTelephone(String telephone) {
        Telephone = telephone;
    }

    public void setWorkOrderCount(int workOrderCount) {
        WorkOrderCount = workOrderCount;
    }

    public void setWorkOrderDesc(List<OrderDesc> workOrderDesc) {
        WorkOrderDesc = workOrderDesc;
    }

    public StaffInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.StaffID);
        dest.writeString(this.Name);
        dest.writeString(this.Telephone);
        dest.writeString(this.HeadImg);
        dest.writeInt(this.WorkOrderCount);
        dest.writeTypedList(this.WorkOrderDesc);
        // The flag goes out as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    protected StaffInfo(Parcel in) {
        this.StaffID = in.readString();
        this.Name = in.readString();
        this.Telephone = in.readString();
        this.HeadImg = in.readString();
        this.WorkOrderCount = in.readInt();
        // Uses OrderDesc.CREATOR, declared in the nested class below, to rebuild each entry; a
        // list written as null comes back null.
        this.WorkOrderDesc = in.createTypedArrayList(OrderDesc.CREATOR);
        // Any nonzero byte reads as true, so the 1/0 encoding above round-trips exactly.
        this.isChecked = in.readByte() != 0;
    }

    public static final Parcelable.Creator<StaffInfo> CREATOR = new Parcelable.Creator<StaffInfo>() {
        @Override
        public StaffInfo createFromParcel(Parcel source) {
            return new StaffInfo(source);
        }

        @Override
        public StaffInfo[] newArray(int size) {
            return new StaffInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static nested Parcelable that pairs a status key with its count. Every StaffInfo parcel
     * embeds these entries, so changing this layout changes how every StaffInfo is read.
     */
    public static class OrderDesc implements Parcelable {
        /**
         * Key：工单状态-string
         * Value：工单状态数量
         */

        private String Key;
        private int Value;

        public String getKey() {
            return Key;
        }

        public int getValue() {
            return Value;
        }

        public void setKey(String key) {
            Key = key;
        }

        public void setValue(int value) {
            Value = value;
        }

        public OrderDesc() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Key is written before Value, and the Parcel constructor reads them in the same
            // order.
            dest.writeString(this.Key);
            dest.writeInt(this.Value);
        }

        protected OrderDesc(Parcel in) {
            this.Key = in.readString();
            this.Value = in.readInt();
        }

        public static final Parcelable.Creator<OrderDesc> CREATOR = new Parcelable.Creator<OrderDesc>() {
            @Override
            public OrderDesc createFromParcel(Parcel source) {
                return new OrderDesc(source);
            }

            @Override
            public OrderDesc[] newArray(int size) {
                return new OrderDesc[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
