/*
 * Holds a result made of an error message, an integer result code and one nested ResultValueBean.
 * That nested bean carries work order, process, network and user identifiers, a remark, an integer
 * accept flag, service mode and network values, a description and a list of OptionDataBean
 * entries, and each entry adds its own checked flag to the fields it stores. Every member is a
 * plain field whose getter and setter store and return values unchanged, with no checks and no
 * defaults beyond Java's null, zero and false. Both nested types implement Serializable, but
 * AcceptBean itself does not.
 */
package com.elneto.esh.domain.workorder;

import java.io.Serializable;
import java.util.List;

/**
 * Not Serializable itself, so only the nested ResultValueBean can be written on its own with Java
 * serialization.
 */
public class AcceptBean {

    private String ErrorMsg;
    /**
     * Zero until set, since int fields default to 0; the class gives the value no meaning of its
     * own.
     */
    private int ResultCode;
    /**
     * Null until setResultValue is called, so callers reading nested values must check it first.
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
     * Java serialization of this bean also writes the OptionData list, which succeeds only if the
     * list object and every element in it are serializable at run time; OptionDataBean itself is.
     */
    public static class ResultValueBean implements Serializable {
        /**
         * ServiceModeId        服务模式id
         * ServiceModeName      服务模式名字
         */

        private String ID;
        private String WorkOrderID;
        private String WorkProcessID;
        private String Remark;
        /**
         * Stored as an int rather than a boolean, and setIsAccept accepts any int without a range
         * check.
         */
        private int IsAccept;
        private String ServiceNetworkID;
        private String UserID;

        public String getDescribe() {
            return Describe;
        }

        public void setDescribe(String describe) {
            Describe = describe;
        }

        /**
         * Declared after its accessors; where a field sits in the source has no effect on
         * behaviour.
         */
        private String Describe;

        public String getServiceModeName() {
            return ServiceModeName;
        }

        public void setServiceModeName(String serviceModeName) {
            ServiceModeName = serviceModeName;
        }

        private String ServiceModeName;

        public String getServiceModeId() {
            return ServiceModeId;
        }

        public void setServiceModeId(String serviceModeId) {
            ServiceModeId = serviceModeId;
        }

        private String ServiceModeId;
        public int getServiceNetworkType() {
            return serviceNetworkType;
        }

        public void setServiceNetworkType(int serviceNetworkType) {
            this.serviceNetworkType = serviceNetworkType;
        }

        /**
         * Starts with a lower-case letter, unlike its neighbours, and its accessors keep that
         * spelling.
         */
        private int serviceNetworkType;
        /**
         * Null until setOptionData is called; the getter returns the same list that was set, so
         * changes made through it show up in this bean.
         */
        private List<OptionDataBean> OptionData;

        public String getID() {
            return ID;
        }

        public String getWorkOrderID() {
            return WorkOrderID;
        }

        public String getWorkProcessID() {
            return WorkProcessID;
        }

        public String getRemark() {
            return Remark;
        }

        public int getIsAccept() {
            return IsAccept;
        }

        public String getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public String getUserID() {
            return UserID;
        }

        public List<OptionDataBean> getOptionData() {
            return OptionData;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setWorkOrderID(String WorkOrderID) {
            this.WorkOrderID = WorkOrderID;
        }

        public void setWorkProcessID(String WorkProcessID) {
            this.WorkProcessID = WorkProcessID;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setIsAccept(int IsAccept) {
            this.IsAccept = IsAccept;
        }

        public void setServiceNetworkID(String ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public void setOptionData(List<OptionDataBean> OptionData) {
            this.OptionData = OptionData;
        }

        /**
         * One entry in the OptionData list, holding name, description, field name, sort and
         * deletion values plus a checked flag.
         */
        public static class OptionDataBean implements Serializable {

            private String ID;
            private String Name;
            private String ServiceSpaceID;
            private String Description;
            private String CreateTime;
            private int BusinessType;
            private String FieldName;
            /**
             * Any int is accepted; the class does no sorting by it.
             */
            private int Sort;
            private boolean IsDeleted;
            /**
             * Defaults to false and changes only through setChecked; no other member reads or
             * writes it.
             */
            private boolean isChecked;

            public String getID() {
                return ID;
            }

            public String getName() {
                return Name;
            }

            public String getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public String getDescription() {
                return Description;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public int getBusinessType() {
                return BusinessType;
            }

            public String getFieldName() {
                return FieldName;
            }

            public int getSort() {
                return Sort;
            }

            /**
             * The getter name puts "is" in front of the field name IsDeleted, which gives
             * isIsDeleted.
             */
            public boolean isIsDeleted() {
                return IsDeleted;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setServiceSpaceID(String ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setBusinessType(int BusinessType) {
                this.BusinessType = BusinessType;
            }

            public void setFieldName(String FieldName) {
                this.FieldName = FieldName;
            }

            public void setSort(int Sort) {
                this.Sort = Sort;
            }

            public void setIsDeleted(boolean IsDeleted) {
                this.IsDeleted = IsDeleted;
            }

            public boolean isChecked() {
                return isChecked;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }
        }
    }
}
