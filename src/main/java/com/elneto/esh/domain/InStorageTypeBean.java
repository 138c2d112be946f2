/*
 * Serializable result envelope holding a list of records. Each record has a string ID and name, an
 * integer type, system and deleted flags, two string IDs and a checked flag. The classes only
 * store fields, and the nested class is Serializable as well, which the outer list needs in order
 * to serialize.
 */
package com.elneto.esh.domain;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested class, so the runtime derives one from
 * each class's structure, and any field change breaks reading instances serialized before it.
 */
public class InStorageTypeBean implements Serializable{

    private String ErrorMsg;
    private int ResultCode;
    private List<ResultValueBean> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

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

    public static class ResultValueBean implements Serializable{

        private String ID;
        private String Name;
        private int Type;
        private boolean IsSystem;
        private boolean IsDeleted;
        private String ServiceNetworkID;
        private String ServiceSpaceID;
        /**
         * checked is the only lower-case field. It starts false and changes only through
         * setChecked, so a freshly filled record is unchecked unless something sets it.
         */
        private boolean checked;

        public String getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }

        public int getType() {
            return Type;
        }

        /**
         * The getters isIsSystem and isIsDeleted give the bean property names isSystem and
         * isDeleted, which differ from the fields IsSystem and IsDeleted. A mapper that matches by
         * accessor and one that matches by field therefore see different names.
         */
        public boolean isIsSystem() {
            return IsSystem;
        }

        public boolean isIsDeleted() {
            return IsDeleted;
        }

        public String getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public void setIsSystem(boolean IsSystem) {
            this.IsSystem = IsSystem;
        }

        public void setIsDeleted(boolean IsDeleted) {
            this.IsDeleted = IsDeleted;
        }

        public void setServiceNetworkID(String ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }
    }
}
