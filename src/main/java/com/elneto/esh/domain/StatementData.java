/*
 * Models a statement response: an error message, a result code and a list of JieSaunDanInfo
 * records, each with its own list of DetailBean entries. The outer class is a plain holder, while
 * both nested classes implement Parcelable so a record and its entries can pass through an Android
 * Parcel. JieSaunDanInfo writes its five strings and then its Detail list. Its Parcel constructor
 * reads them back in that same order and hands each list entry to DetailBean.CREATOR.
 */
package com.elneto.esh.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class StatementData {


    /**
     * ErrorMsg : Success
     * ResultCode : 200
     * ResultValue : [{"Amount":"200元","EndDate":"2016-12-18","ID":"bd345f6c-2d67-4e68-83ab-883a4e46aeb7","Remark":"add","StartDate":"2016-12-08"}]
     */

    private String ErrorMsg;
    /**
     * The sample above pairs 200 with the message Success; this class does no checking of the code
     * itself.
     */
    private int ResultCode;
    /**
     * Amount : 200元
     * EndDate : 2016-12-18
     * ID : bd345f6c-2d67-4e68-83ab-883a4e46aeb7
     * Remark : add
     * StartDate : 2016-12-08
     */

    private List<JieSaunDanInfo> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public List<JieSaunDanInfo> getResultValue() {
        return ResultValue;
    }

    public void setResultValue(List<JieSaunDanInfo> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * One statement period record; its field names mirror the keys of each element in the sample
     * ResultValue array.
     */
    public static class JieSaunDanInfo implements Parcelable {
        /**
         * Kept as text because the sample value has a unit suffix after the number, so it cannot
         * be read as a plain number without stripping it first.
         */
        private String Amount;
        private String EndDate;
        private String ID;
        private String Remark;
        private String StartDate;
        /**
         * Declared as ArrayList, the type that createTypedArrayList yields in the Parcel
         * constructor; stays null if never set.
         */
        private ArrayList<DetailBean> Detail;

        public String getAmount() {
            return Amount;
        }

        public void setAmount(String Amount) {
            this.Amount = Amount;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String EndDate) {
            this.EndDate = EndDate;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getStartDate() {
            return StartDate;
        }

        public void setStartDate(String StartDate) {
            this.StartDate = StartDate;
        }

        public ArrayList<DetailBean> getDetail() {
            return Detail;
        }

        public void setDetail(ArrayList<DetailBean> detail) {
            Detail = detail;
        }

        public static class DetailBean implements Parcelable {
            /**
             * Amount : 金额
             * StatementTime : 2017-1-1 13:00:00
             * WorkOrderNumber : 工单编号
             */

            private String Amount;
            /**
             * A text date-time. The sample uses an unpadded month and day, so a fixed-width
             * pattern such as two-digit months would not parse it.
             */
            private String StatementTime;
            private String WorkOrderNumber;

            public String getAmount() {
                return Amount;
            }

            public void setAmount(String Amount) {
                this.Amount = Amount;
            }

            public String getStatementTime() {
                return StatementTime;
            }

            public void setStatementTime(String StatementTime) {
                this.StatementTime = StatementTime;
            }

            public String getWorkOrderNumber() {
                return WorkOrderNumber;
            }

            public void setWorkOrderNumber(String WorkOrderNumber) {
                this.WorkOrderNumber = WorkOrderNumber;
            }

            @Override
            public int describeContents() {
                // Zero means the parcel carries no special objects such as file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The write order must match the reads in the Parcel constructor. Swapping two
                // lines on only one side would put values into the wrong fields.
                dest.writeString(this.Amount);
                dest.writeString(this.StatementTime);
                dest.writeString(this.WorkOrderNumber);
            }

            public DetailBean() {
            }

            protected DetailBean(Parcel in) {
                this.Amount = in.readString();
                this.StatementTime = in.readString();
                this.WorkOrderNumber = in.readString();
            }

            /**
             * Android finds this public static field named CREATOR to rebuild DetailBean objects,
             * including the entries of JieSaunDanInfo's Detail list.
             */
            public static final Parcelable.Creator<DetailBean> CREATOR = new Parcelable.Creator<DetailBean>() {
                @Override
                public DetailBean createFromParcel(Parcel source) {
                    return new DetailBean(source);
                }

                @Override
                public DetailBean[] newArray(int size) {
                    return new DetailBean[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.Amount);
            dest.writeString(this.EndDate);
            dest.writeString(this.ID);
            dest.writeString(this.Remark);
            dest.writeString(this.StartDate);
            // A null list is written as a -1 length marker, which createTypedArrayList reads back
            // as null. Otherwise each entry goes through DetailBean.writeToParcel.
            dest.writeTypedList(this.Detail);
        }

        public JieSaunDanInfo() {
        }

        protected JieSaunDanInfo(Parcel in) {
            this.Amount = in.readString();
            this.EndDate = in.readString();
            this.ID = in.readString();
            this.Remark = in.readString();
            this.StartDate = in.readString();
            // Read last because the list was written last; the element count comes from the length
            // written before the entries.
            this.Detail = in.createTypedArrayList(DetailBean.CREATOR);
        }

        public static final Parcelable.Creator<JieSaunDanInfo> CREATOR = new Parcelable.Creator<JieSaunDanInfo>() {
            @Override
            public JieSaunDanInfo createFromParcel(Parcel source) {
                return new JieSaunDanInfo(source);
            }

            @Override
            public JieSaunDanInfo[] newArray(int size) {
                return new JieSaunDanInfo[size];
            }
        };
    }
}
