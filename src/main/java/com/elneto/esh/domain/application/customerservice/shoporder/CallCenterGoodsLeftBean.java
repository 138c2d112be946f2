/*
 * Holds a result envelope of an error message, a result code and a list of category records. Each
 * record has creator fields, a creation time kept as text, a deletion flag, a sort number, a
 * numeric state with its name, and a selection flag. The class has only plain getters and setters,
 * with nothing that converts, validates or orders the list. Sort is therefore only a stored
 * number, and callers must apply it themselves.
 */
package com.elneto.esh.domain.application.customerservice.shoporder;

import java.util.List;

/**
 * 商品分类 实体类
 */
public class CallCenterGoodsLeftBean {

    private String ErrorMsg;
    /**
     * A primitive int, so an unset code reads as 0, the same as an explicit 0.
     */
    private int ResultCode;
    private List<ResultValueBean> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    /**
     * Returns the list reference itself, not a copy, so changes made through it are seen by this
     * object; it is null until setResultValue is called.
     */
    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(List<ResultValueBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    public static class ResultValueBean {

        /**
         * A flag that lives beside the data fields; it starts false and changes only through
         * setCheck.
         */
        private boolean IsCheck;
        private String CreateID;
        /**
         * Typed as Object here, while the item record in CallCenterGoodsRightBean stores
         * CreateName as a String, so check its runtime type before casting.
         */
        private Object CreateName;
        /**
         * Kept as text: no date parsing happens, so the format is whatever string the setter
         * received.
         */
        private String CreateTime;
        private String ID;
        private boolean IsDeleted;
        private String Name;
        private String ServiceSpaceID;
        private int Sort;
        /**
         * State and StateName are set separately, so nothing keeps the name in step with the
         * number.
         */
        private int State;
        private String StateName;

        public String getCreateID() {
            return CreateID;
        }

        public Object getCreateName() {
            return CreateName;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getID() {
            return ID;
        }

        public boolean isIsDeleted() {
            return IsDeleted;
        }

        public String getName() {
            return Name;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public int getSort() {
            return Sort;
        }

        public int getState() {
            return State;
        }

        public String getStateName() {
            return StateName;
        }

        /**
         * By JavaBeans naming this isCheck/setCheck pair defines a property called check, which
         * differs from the field name IsCheck.
         */
        public boolean isCheck() {
            return IsCheck;
        }

        public void setCheck(boolean check) {
            IsCheck = check;
        }

        public void setCreateID(String CreateID) {
            this.CreateID = CreateID;
        }

        public void setCreateName(Object CreateName) {
            this.CreateName = CreateName;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setIsDeleted(boolean IsDeleted) {
            this.IsDeleted = IsDeleted;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
        }

        public void setState(int State) {
            this.State = State;
        }

        public void setStateName(String StateName) {
            this.StateName = StateName;
        }
    }
}
