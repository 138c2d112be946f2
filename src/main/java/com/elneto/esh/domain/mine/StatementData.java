/*
 * Holds a reply listing statements. ErrorMsg and ResultCode accompany a list of JieSaunDanInfo
 * records, each with an amount, dates, ID, remark, number and a list of DetailBean lines. Both
 * nested types implement Android Parcelable, and each one's writeToParcel and Parcel constructor
 * must handle fields in the same order. JieSaunDanInfo writes its Detail list with writeTypedList
 * and reads it back through DetailBean.CREATOR, so the detail layout is nested inside the parent's
 * layout.
 */
package com.elneto.esh.domain.mine;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class StatementData {

    private String ErrorMsg;
    private int ResultCode;
    private List<JieSaunDanInfo> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public List<JieSaunDanInfo> getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(List<JieSaunDanInfo> ResultValue) {
        this.ResultValue = ResultValue;
    }

    public static class JieSaunDanInfo implements Parcelable {


        /**
         * CreateTime : 创建时间
         * EndDate : 结算日期
         * ID : 编号ID
         * Remark : 说明
         * StartDate : 开始日期
         * Amount : 结算金额
         */

        private String Amount;
        private String CreateTime;
        private String EndDate;
        private String ID;
        private String Remark;
        /**
         * Number is absent from the field summary above, yet it is parcelled like the rest,
         * between CreateTime and Detail.
         */
        private String Number;
        private String StartDate;
        /**
         * Declared as ArrayList to match what createTypedArrayList returns in the Parcel
         * constructor.
         */
        private ArrayList<DetailBean> Detail;


        /**
         * Leaves every field null. It is declared explicitly because the protected Parcel
         * constructor below would otherwise be the only constructor.
         */
        public JieSaunDanInfo() {

        }


        public String getAmount() {
            return Amount;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public ArrayList<DetailBean> getDetail() {
            return Detail;
        }

        public String getEndDate() {
            return EndDate;
        }

        public String getID() {
            return ID;
        }

        public String getNumber() {
            return Number;
        }

        public String getRemark() {
            return Remark;
        }

        public String getStartDate() {
            return StartDate;
        }

        public void setAmount(String Amount) {
            this.Amount = Amount;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setDetail(ArrayList<DetailBean> Detail) {
            this.Detail = Detail;
        }

        public void setEndDate(String EndDate) {
            this.EndDate = EndDate;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setNumber(String number) {
            Number = number;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setStartDate(String StartDate) {
            this.StartDate = StartDate;
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes Amount, EndDate, ID, Remark, StartDate, CreateTime, Number, then Detail. This
            // order is not the declaration order, and the Parcel constructor must read in this
            // same order or values land in the wrong fields.
            dest.writeString(this.Amount);
            dest.writeString(this.EndDate);
            dest.writeString(this.ID);
            dest.writeString(this.Remark);
            dest.writeString(this.StartDate);
            dest.writeString(this.CreateTime);
            dest.writeString(this.Number);
            // A null list is written as a marker that createTypedArrayList reads back as null.
            // Otherwise the size is written, then each DetailBean's own writeToParcel output.
            dest.writeTypedList(this.Detail);
        }

        /**
         * Reads the seven strings and the list in the exact order writeToParcel wrote them.
         * Because every field is a String, swapping two reads would silently swap their values
         * without any error.
         */
        protected JieSaunDanInfo(Parcel in) {
            this.Amount = in.readString();
            this.EndDate = in.readString();
            this.ID = in.readString();
            this.Remark = in.readString();
            this.StartDate = in.readString();
            this.CreateTime = in.readString();
            this.Number = in.readString();
            this.Detail = in.createTypedArrayList(DetailBean.CREATOR);
        }

        /**
         * Android reads this public static CREATOR field to rebuild instances. createFromParcel
         * delegates to the Parcel constructor, and newArray only allocates an array of nulls.
         */
        public static final Creator<JieSaunDanInfo> CREATOR = new Creator<JieSaunDanInfo>() {
            @Override
            public JieSaunDanInfo createFromParcel(Parcel source) {
                return new JieSaunDanInfo(source);
            }

            @Override
            public JieSaunDanInfo[] newArray(int size) {
                return new JieSaunDanInfo[size];
            }
        };

        public static class DetailBean implements Parcelable {
            /**
             * Amount : 金额
             * StatementTime : 结算时间
             * WorkOrderNumber : 工单编号
             */

            private String Amount;
            private String StatementTime;
            private String WorkOrderNumber;

            public String getAmount() {
                return Amount;
            }

            public String getStatementTime() {
                return StatementTime;
            }

            public String getWorkOrderNumber() {
                return WorkOrderNumber;
            }

            public void setAmount(String Amount) {
                this.Amount = Amount;
            }

            public void setStatementTime(String StatementTime) {
                this.StatementTime = StatementTime;
            }

            public void setWorkOrderNumber(String WorkOrderNumber) {
                this.WorkOrderNumber = WorkOrderNumber;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes three strings that DetailBean(Parcel) reads back in the same order. These
                // bytes sit inside the parent's typed list, so changing them also changes
                // JieSaunDanInfo's parcel layout.
                dest.writeString(this.Amount);
                dest.writeString(this.StatementTime);
                dest.writeString(this.WorkOrderNumber);
            }

            /**
             * Lets code create an empty detail and fill it with setters alongside the Parcel
             * constructor.
             */
            public DetailBean() {
            }

            protected DetailBean(Parcel in) {
                this.Amount = in.readString();
                this.StatementTime = in.readString();
                this.WorkOrderNumber = in.readString();
            }

            public static final Creator<DetailBean> CREATOR = new Creator<DetailBean>() {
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
    }
}
