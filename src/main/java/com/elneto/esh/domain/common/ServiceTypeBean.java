/*
 * Holds a result made of an error message, an integer result code and a list of service type
 * entries. Each entry names a type and carries its description, identifiers for related templates
 * and a space, an int range value and a deleted flag. Only the nested entry implements
 * Serializable and the outer holder does not, so entries can be serialized on their own but the
 * whole result cannot.
 */
package com.elneto.esh.domain.common;

import java.io.Serializable;
import java.util.List;

public class ServiceTypeBean{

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

    /**
     * Every field is a String, int or boolean, so Java serialization of an entry needs nothing
     * more. No serialVersionUID is declared, so the JVM derives one from the class shape; adding
     * or removing a field changes it, and entries serialized earlier will then fail to read back.
     */
    public static class ResultValueBean implements Serializable{

        /**
         * A bare int with no constants or range check defined here.
         */
        private int ApplyRange;
        private String Description;
        private String ID;
        private boolean IsDeleted;
        private String Name;
        private String ReportTemplateID;
        private String ServiceSpaceID;
        private String WorkOrderTemplateID;
        private String WorkOrderTemplateName;

        public int getApplyRange() {
            return ApplyRange;
        }

        public String getDescription() {
            return Description;
        }

        public String getID() {
            return ID;
        }

        /**
         * Named isIsDeleted after the field IsDeleted; it returns false until setIsDeleted is
         * called.
         */
        public boolean isIsDeleted() {
            return IsDeleted;
        }

        public String getName() {
            return Name;
        }

        public String getReportTemplateID() {
            return ReportTemplateID;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public String getWorkOrderTemplateID() {
            return WorkOrderTemplateID;
        }

        public String getWorkOrderTemplateName() {
            return WorkOrderTemplateName;
        }

        public void setApplyRange(int ApplyRange) {
            this.ApplyRange = ApplyRange;
        }

        public void setDescription(String Description) {
            this.Description = Description;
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

        public void setReportTemplateID(String ReportTemplateID) {
            this.ReportTemplateID = ReportTemplateID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setWorkOrderTemplateID(String WorkOrderTemplateID) {
            this.WorkOrderTemplateID = WorkOrderTemplateID;
        }

        public void setWorkOrderTemplateName(String WorkOrderTemplateName) {
            this.WorkOrderTemplateName = WorkOrderTemplateName;
        }
    }
}
