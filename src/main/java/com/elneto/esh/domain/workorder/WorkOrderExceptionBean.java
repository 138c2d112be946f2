/*
 * Holds one result as an error message, an integer result code and one nested ResultValueBean
 * record. ResultValueBean in turn carries a list of image strings and a list of OptionDataBean
 * entries, so the three types form a plain tree in which each level owns the next. Every accessor
 * only reads or replaces a field, with no checks, no copying and no derived state, so calls can
 * come in any order and any field never set stays null, 0 or false.
 */
package com.elneto.esh.domain.workorder;

import java.util.List;

public class WorkOrderExceptionBean {

    private String ErrorMsg;
    /**
     * Because this is a primitive int it reads 0 when never set, so an unset code cannot be told
     * apart from an explicit 0.
     */
    private int ResultCode;
    /**
     * Stays null until setResultValue is called, so code reading the nested record must check for
     * null before going deeper.
     */
    private ResultValueBean ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Static nested class, so it can be created on its own without an outer WorkOrderExceptionBean
     * instance.
     */
    public static class ResultValueBean {

        private String AbnormalMsg;
        private String HandlingResult;
        /**
         * Primitive int, so it defaults to 0, while the matching HandlingTypeName string stays
         * null; nothing in this class keeps the two consistent.
         */
        private int HandlingType;
        private String HandlingTypeName;
        private String ID;
        private String ServiceNetworkID;
        private String ServiceSpaceID;
        private String TargetNetworkID;
        private String Type;
        private String TypeName;
        private String UserID;
        private String WorkOrderID;
        private String WorkProcessID;
        /**
         * Both lists are stored by reference, so a caller that edits the list it passed in, or the
         * list a getter returns, changes this object's state too.
         */
        private List<String> ImgList;
        private List<OptionDataBean> OptionData;

        public String getAbnormalMsg() {
            return AbnormalMsg;
        }

        /**
         * The field and its setter are String, but this getter declares Object, so callers must
         * cast or call toString to get text back.
         */
        public Object getHandlingResult() {
            return HandlingResult;
        }

        public int getHandlingType() {
            return HandlingType;
        }

        public String getHandlingTypeName() {
            return HandlingTypeName;
        }

        public String getID() {
            return ID;
        }

        public String getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        /**
         * Same pattern as getHandlingResult: a String field returned as Object.
         */
        public Object getTargetNetworkID() {
            return TargetNetworkID;
        }

        public String getType() {
            return Type;
        }

        public String getTypeName() {
            return TypeName;
        }

        public String getUserID() {
            return UserID;
        }

        public String getWorkOrderID() {
            return WorkOrderID;
        }

        public String getWorkProcessID() {
            return WorkProcessID;
        }

        public List<String> getImgList() {
            return ImgList;
        }

        public List<OptionDataBean> getOptionData() {
            return OptionData;
        }

        public void setAbnormalMsg(String AbnormalMsg) {
            this.AbnormalMsg = AbnormalMsg;
        }

        public void setHandlingResult(String HandlingResult) {
            this.HandlingResult = HandlingResult;
        }

        public void setHandlingType(int HandlingType) {
            this.HandlingType = HandlingType;
        }

        public void setHandlingTypeName(String HandlingTypeName) {
            this.HandlingTypeName = HandlingTypeName;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setServiceNetworkID(String ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setTargetNetworkID(String TargetNetworkID) {
            this.TargetNetworkID = TargetNetworkID;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public void setWorkOrderID(String WorkOrderID) {
            this.WorkOrderID = WorkOrderID;
        }

        public void setWorkProcessID(String WorkProcessID) {
            this.WorkProcessID = WorkProcessID;
        }

        /**
         * Keeps the given list itself rather than a copy; passing null clears the field.
         */
        public void setImgList(List<String> ImgList) {
            this.ImgList = ImgList;
        }

        public void setOptionData(List<OptionDataBean> OptionData) {
            this.OptionData = OptionData;
        }

        /**
         * One entry of the OptionData list, holding flags, an ordering number and descriptive text
         * with no logic of its own.
         */
        public static class OptionDataBean {

            private int BusinessType;
            /**
             * Primitive booleans default to false, so an entry that never had them set reads as
             * unchecked and not deleted.
             */
            private boolean Checked;
            private String CreateTime;
            private String Description;
            private String FieldName;
            private String ID;
            private boolean IsDeleted;
            private String Name;
            private String ServiceSpaceID;
            /**
             * Defaults to 0; nothing in this class orders the OptionData list by this value, so
             * any sorting happens elsewhere.
             */
            private int Sort;

            public int getBusinessType() {
                return BusinessType;
            }

            public boolean isChecked() {
                return Checked;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public String getDescription() {
                return Description;
            }

            public String getFieldName() {
                return FieldName;
            }

            public String getID() {
                return ID;
            }

            /**
             * The bean "is" prefix is added to a field already named IsDeleted, which gives this
             * getter its doubled name; the setter below is setIsDeleted.
             */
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

            public void setBusinessType(int BusinessType) {
                this.BusinessType = BusinessType;
            }

            public void setChecked(boolean Checked) {
                this.Checked = Checked;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public void setFieldName(String FieldName) {
                this.FieldName = FieldName;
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
        }
    }
}
