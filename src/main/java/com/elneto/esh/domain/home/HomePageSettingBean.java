/*
 * Carries a response whose payload is a list of module settings. Each ResultValueBean names a
 * module by ID and name, and carries type codes, an enabled flag and a list of child
 * SubCommonlyListBean entries. The child type repeats the parent's fields except BusinessType, and
 * it types its own child list as List<?>, so below the second level the elements have no declared
 * type. Both nested classes implement Serializable; the outer response class does not.
 */
package com.elneto.esh.domain.home;

import java.io.Serializable;
import java.util.List;

/**
 * Not Serializable, so writing a whole response with ObjectOutputStream throws
 * NotSerializableException; only the nested entries can be written that way.
 */
public class HomePageSettingBean {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * A list of entries rather than the single ResultValueBean that the other home page responses
     * use; it is null until set.
     */
    private List<ResultValueBean> ResultValue;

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

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public void setResultValue(List<ResultValueBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Declares no serialVersionUID, so Java computes one from the class structure; adding,
     * removing or renaming a field changes that value and stops copies serialized earlier from
     * being read back. Writing an entry also writes its SubCommonlyList, so that list and its
     * elements must be serializable too.
     */
    public static class ResultValueBean implements Serializable {

        private String ID;
        private String ServiceSpaceID;
        private String StaffID;
        private String ModuleID;
        private String ModuleName;
        /**
         * Type, SubType and BusinessType are plain ints that read 0 when unset; no constants for
         * them are declared here.
         */
        private int Type;
        private int SubType;
        private int BusinessType;
        /**
         * Exposed as isIsEnabled and setIsEnabled, so the JavaBean property name is isEnabled; it
         * reads false when unset.
         */
        private boolean IsEnabled;
        /**
         * Null until set, so iterating over it needs a null check; the setter keeps the list by
         * reference.
         */
        private List<SubCommonlyListBean> SubCommonlyList;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public String getStaffID() {
            return StaffID;
        }

        public void setStaffID(String StaffID) {
            this.StaffID = StaffID;
        }

        public String getModuleID() {
            return ModuleID;
        }

        public void setModuleID(String ModuleID) {
            this.ModuleID = ModuleID;
        }

        public String getModuleName() {
            return ModuleName;
        }

        public void setModuleName(String ModuleName) {
            this.ModuleName = ModuleName;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public int getSubType() {
            return SubType;
        }

        public void setSubType(int SubType) {
            this.SubType = SubType;
        }

        public int getBusinessType() {
            return BusinessType;
        }

        public void setBusinessType(int BusinessType) {
            this.BusinessType = BusinessType;
        }

        public boolean isIsEnabled() {
            return IsEnabled;
        }

        public void setIsEnabled(boolean IsEnabled) {
            this.IsEnabled = IsEnabled;
        }

        public List<SubCommonlyListBean> getSubCommonlyList() {
            return SubCommonlyList;
        }

        public void setSubCommonlyList(List<SubCommonlyListBean> SubCommonlyList) {
            this.SubCommonlyList = SubCommonlyList;
        }
        /**
         * Mirrors the parent entry without BusinessType. It is also Serializable and also has no
         * serialVersionUID, so its computed value changes whenever its fields change.
         */
        public static class SubCommonlyListBean implements Serializable {

            private String ID;
            private String ServiceSpaceID;
            private String StaffID;
            private String ModuleID;
            private String ModuleName;
            private int Type;
            private int SubType;
            private boolean IsEnabled;
            /**
             * Wildcard element type: reading elements yields Object and needs a cast. Under Java
             * serialization, whatever elements it holds must themselves be serializable.
             */
            private List<?> SubCommonlyList;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public void setServiceSpaceID(String ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }

            public String getStaffID() {
                return StaffID;
            }

            public void setStaffID(String StaffID) {
                this.StaffID = StaffID;
            }

            public String getModuleID() {
                return ModuleID;
            }

            public void setModuleID(String ModuleID) {
                this.ModuleID = ModuleID;
            }

            public String getModuleName() {
                return ModuleName;
            }

            public void setModuleName(String ModuleName) {
                this.ModuleName = ModuleName;
            }

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public int getSubType() {
                return SubType;
            }

            public void setSubType(int SubType) {
                this.SubType = SubType;
            }

            public boolean isIsEnabled() {
                return IsEnabled;
            }

            public void setIsEnabled(boolean IsEnabled) {
                this.IsEnabled = IsEnabled;
            }

            public List<?> getSubCommonlyList() {
                return SubCommonlyList;
            }

            /**
             * Accepts a list of any element type, since the wildcard allows it; nothing checks
             * what the elements are.
             */
            public void setSubCommonlyList(List<?> SubCommonlyList) {
                this.SubCommonlyList = SubCommonlyList;
            }
        }
    }
}
