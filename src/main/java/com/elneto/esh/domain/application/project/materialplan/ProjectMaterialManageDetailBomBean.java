/*
 * Holds a reply whose payload is a list of material rows rather than one object: an error message,
 * an int result code and a List of ResultValueBean items. Each item is a flat row of eleven String
 * fields with plain getters and setters, and nothing is validated or converted.
 */
package com.elneto.esh.domain.application.project.materialplan;

import java.util.List;

/**
 * Field names copy the sample keys shown below, leading capitals included.
 */
public class ProjectMaterialManageDetailBomBean {


    /**
     * ErrorMsg : 加载成功
     * ResultCode : 0
     * ResultValue : [{"ID":"","AccessoryPlanID":"ff64a12a-7983-410b-9e47-bc9f512f7e20","Name":"1","Brand":"2","Spec":"3","Version":"4","Count":"5","UsageLocation":"6","SupplyMethod":"7","Type":"8","SupplierName":"9"},{"ID":"","AccessoryPlanID":"ff64a12a-7983-410b-9e47-bc9f512f7e20","Name":"1","Brand":"2","Spec":"3","Version":"4","Count":"5","UsageLocation":"6","SupplyMethod":"7","Type":"8","SupplierName":"9"}]
     */

    private String ErrorMsg;
    /**
     * Primitive int, so it reads 0 until set.
     */
    private int ResultCode;
    /**
     * ResultValue is a List here, unlike the detail and create envelopes, where it is one object.
     * It is null until set, so check it before iterating.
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
     * Its eleven fields match ProjectMaterialDetailBean.ResultValueBean.BomsBean, but the types
     * are unrelated, so moving rows between them means copying each field.
     */
    public static class ResultValueBean {
        /**
         * ID :
         * AccessoryPlanID : ff64a12a-7983-410b-9e47-bc9f512f7e20
         * Name : 1
         * Brand : 2
         * Spec : 3
         * Version : 4
         * Count : 5
         * UsageLocation : 6
         * SupplyMethod : 7
         * Type : 8
         * SupplierName : 9
         */

        private String ID;
        /**
         * In the sample both rows share one AccessoryPlanID, which groups them under a single
         * plan.
         */
        private String AccessoryPlanID;
        private String Name;
        private String Brand;
        private String Spec;
        private String Version;
        /**
         * Count is stored as text; convert it before doing arithmetic.
         */
        private String Count;
        private String UsageLocation;
        private String SupplyMethod;
        private String Type;
        private String SupplierName;

        public String getID() {
            return ID;
        }

        public String getAccessoryPlanID() {
            return AccessoryPlanID;
        }

        public String getName() {
            return Name;
        }

        public String getBrand() {
            return Brand;
        }

        public String getSpec() {
            return Spec;
        }

        public String getVersion() {
            return Version;
        }

        public String getCount() {
            return Count;
        }

        public String getUsageLocation() {
            return UsageLocation;
        }

        public String getSupplyMethod() {
            return SupplyMethod;
        }

        public String getType() {
            return Type;
        }

        public String getSupplierName() {
            return SupplierName;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setAccessoryPlanID(String AccessoryPlanID) {
            this.AccessoryPlanID = AccessoryPlanID;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setBrand(String Brand) {
            this.Brand = Brand;
        }

        public void setSpec(String Spec) {
            this.Spec = Spec;
        }

        public void setVersion(String Version) {
            this.Version = Version;
        }

        /**
         * Stores the value as given, with no number check.
         */
        public void setCount(String Count) {
            this.Count = Count;
        }

        public void setUsageLocation(String UsageLocation) {
            this.UsageLocation = UsageLocation;
        }

        public void setSupplyMethod(String SupplyMethod) {
            this.SupplyMethod = SupplyMethod;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public void setSupplierName(String SupplierName) {
            this.SupplierName = SupplierName;
        }
    }
}
