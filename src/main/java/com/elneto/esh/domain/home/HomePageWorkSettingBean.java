/*
 * Holds a response wrapper for work-setting module entries: an error message, an int result code
 * and a list of entries, where each entry can carry a list of child entries. Data goes in only
 * through the setters, which store what they are given, and comes back out through the getters. No
 * method checks, copies or derives any value. Two levels are typed: top entries hold
 * SubCommonlyListBean children, and those children's own SubCommonlyList is untyped. Field names
 * spell the sample's keys exactly, case included.
 */
package com.elneto.esh.domain.home;

import java.io.Serializable;
import java.util.List;

/**
 * The outer wrapper is not Serializable, although both of its nested types are. Only the entries,
 * not the whole response, can go through Java serialization or be passed where Serializable is
 * required.
 */
public class HomePageWorkSettingBean {

    /**
     * ErrorMsg : null
     * ResultCode : 1
     * ResultValue : [{"BusinessType":0,"ID":"string","IsEnabled":true,"ModuleID":"string","ModuleName":"string","ServiceSpaceID":"string","StaffID":"string","SubCommonlyList":[{"ID":"string","IsEnabled":true,"ModuleID":"string","ModuleName":"string","ServiceSpaceID":"string","StaffID":"string","SubCommonlyList":[],"SubType":0,"Type":0}],"SubType":0,"Type":0}]
     */

    private String ErrorMsg;
    /**
     * ResultCode is a primitive int, so it reads as 0 until it is set. A caller cannot tell an
     * absent code from a literal 0.
     */
    private int ResultCode;
    /**
     * This stays null until setResultValue runs. getResultValue returns the stored list reference
     * itself, so changes made through that list show up in this bean.
     */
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

    /**
     * Top-level module entry. It is Serializable, and it adds BusinessType and a typed child list
     * on top of the fields its children share.
     */
    public static class ResultValueBean implements Serializable {
        /**
         * BusinessType : 0
         * ID : string
         * IsEnabled : true
         * ModuleID : string
         * ModuleName : string
         * ServiceSpaceID : string
         * StaffID : string
         * SubCommonlyList : [{"ID":"string","IsEnabled":true,"ModuleID":"string","ModuleName":"string","ServiceSpaceID":"string","StaffID":"string","SubCommonlyList":[],"SubType":0,"Type":0}]
         * SubType : 0
         * Type : 0
         */

        private int BusinessType;
        private String ID;
        private boolean IsEnabled;
        private String ModuleID;
        private String ModuleName;
        private String ServiceSpaceID;
        private String StaffID;
        private int SubType;
        private int Type;
        /**
         * The list is typed as SubCommonlyListBean, so this level of children maps to full objects
         * while their own children stay untyped.
         */
        private List<SubCommonlyListBean> SubCommonlyList;

        public int getBusinessType() {
            return BusinessType;
        }

        public String getID() {
            return ID;
        }

        public String getModuleID() {
            return ModuleID;
        }

        public String getModuleName() {
            return ModuleName;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public String getStaffID() {
            return StaffID;
        }

        public int getSubType() {
            return SubType;
        }

        public int getType() {
            return Type;
        }

        /**
         * The boolean getter keeps the field's Is prefix, which gives isIsEnabled. Together with
         * setIsEnabled, bean tooling sees a property named isEnabled.
         */
        public boolean isIsEnabled() {
            return IsEnabled;
        }

        public void setBusinessType(int BusinessType) {
            this.BusinessType = BusinessType;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setIsEnabled(boolean IsEnabled) {
            this.IsEnabled = IsEnabled;
        }

        public void setModuleID(String ModuleID) {
            this.ModuleID = ModuleID;
        }

        public void setModuleName(String ModuleName) {
            this.ModuleName = ModuleName;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setStaffID(String StaffID) {
            this.StaffID = StaffID;
        }

        public void setSubType(int SubType) {
            this.SubType = SubType;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public List<SubCommonlyListBean> getSubCommonlyList() {
            return SubCommonlyList;
        }

        /**
         * The parameter name is lower-case, so the bare assignment reaches the field without this.
         * If the parameter were renamed to match the field, the line would assign the parameter to
         * itself and leave the field unchanged.
         */
        public void setSubCommonlyList(List<SubCommonlyListBean> subCommonlyList) {
            SubCommonlyList = subCommonlyList;
        }

        /**
         * Child entry with the same fields as its parent except BusinessType. It is a separate
         * class, so a parent entry cannot be placed in a child list.
         */
        public static class SubCommonlyListBean implements Serializable {
            /**
             * ID : string
             * IsEnabled : true
             * ModuleID : string
             * ModuleName : string
             * ServiceSpaceID : string
             * StaffID : string
             * SubCommonlyList : []
             * SubType : 0
             * Type : 0
             */

            private String ID;
            private boolean IsEnabled;
            private String ModuleID;
            private String ModuleName;
            private String ServiceSpaceID;
            private String StaffID;
            private int SubType;
            private int Type;
            /**
             * List<?> leaves grandchildren untyped. The sample shows an empty array, and whatever
             * element type ends up here must be cast by the reader.
             */
            private List<?> SubCommonlyList;

            public String getID() {
                return ID;
            }

            public String getModuleID() {
                return ModuleID;
            }

            public String getModuleName() {
                return ModuleName;
            }

            public String getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public String getStaffID() {
                return StaffID;
            }

            public int getSubType() {
                return SubType;
            }

            public int getType() {
                return Type;
            }

            public boolean isIsEnabled() {
                return IsEnabled;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setIsEnabled(boolean IsEnabled) {
                this.IsEnabled = IsEnabled;
            }

            public void setModuleID(String ModuleID) {
                this.ModuleID = ModuleID;
            }

            public void setModuleName(String ModuleName) {
                this.ModuleName = ModuleName;
            }

            public void setServiceSpaceID(String ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }

            public void setStaffID(String StaffID) {
                this.StaffID = StaffID;
            }

            public void setSubType(int SubType) {
                this.SubType = SubType;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public List<?> getSubCommonlyList() {
                return SubCommonlyList;
            }

            public void setSubCommonlyList(List<?> SubCommonlyList) {
                this.SubCommonlyList = SubCommonlyList;
            }
        }
    }
}
