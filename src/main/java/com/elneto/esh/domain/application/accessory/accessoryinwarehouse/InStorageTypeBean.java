/*
 * Holds an in-storage type list response: an error message, an integer result code and a list of
 * type records. Each record carries an id, a name, a type, system and deleted flags, and a
 * selection flag. Both the outer bean and the nested record implement Serializable, so the whole
 * object can go through Java serialization as long as the list implementation is serializable too.
 */
package com.elneto.esh.domain.application.accessory.accessoryinwarehouse;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the default one is computed from the class shape, and
 * changing fields breaks reading copies serialized earlier.
 */
public class InStorageTypeBean implements Serializable {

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

    public static class ResultValueBean implements Serializable {

        private String ID;
        private String Name;
        private int Type;
        private boolean IsSystem;
        private String ServiceNetworkID;
        private String ServiceSpaceID;
        private boolean IsDeleted;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        /**
         * Not marked transient, so the selection travels with the object when serialized; it
         * starts false and only setChecked changes it.
         */
        private boolean checked;//是否被选中

        public String getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }

        public int getType() {
            return Type;
        }

        public boolean isIsSystem() {
            return IsSystem;
        }

        public String getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public boolean isIsDeleted() {
            return IsDeleted;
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

        public void setServiceNetworkID(String ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setIsDeleted(boolean IsDeleted) {
            this.IsDeleted = IsDeleted;
        }
    }
}
