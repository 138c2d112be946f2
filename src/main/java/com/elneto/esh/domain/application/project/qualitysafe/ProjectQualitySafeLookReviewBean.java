/*
 * Holds a result envelope with one record of descriptions, flags and several upload lists, all as
 * plain mutable data. The outer class keeps a result code, an Object error message and a single
 * ResultValueBean. The record has four List<String> fields and several Object fields of
 * unspecified shape, each read and written directly through its accessor. Unset fields keep Java
 * defaults, so the lists read null and IsSolved reads false until set.
 */
package com.elneto.esh.domain.application.project.qualitysafe;

import java.util.List;

public class ProjectQualitySafeLookReviewBean {

    private int ResultCode;
    /**
     * Null until set, so getResultValue().isIsSolved() throws NullPointerException on a fresh
     * envelope.
     */
    private ResultValueBean ResultValue;
    /**
     * An Object rather than a String, so callers need a type check or toString before using it as
     * text. Calling toString on the null default throws NullPointerException.
     */
    private Object ErrorMsg;

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    public Object getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(Object ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public static class ResultValueBean {

        private String ID;
        private String ServiceSpaceID;
        private String ProcessID;
        private String CreateID;
        /**
         * An Object here, while CreateID above is a String. The two are set separately and nothing
         * keeps them in step.
         */
        private Object CreateName;
        private Object Files;
        private Object Imgs;
        private Object ImgJson;
        private Object FileJson;
        private String Description;
        private String Remark;
        /**
         * False on a new record, so a record that never had setIsSolved called reads the same as
         * one explicitly marked false.
         */
        private boolean IsSolved;
        private Object userid;
        /**
         * UploadImgs, UploadFiles, CheckUploadImgs and AfterUploadImgs are four independent lists.
         * Each starts null, and setting one does not affect the others.
         */
        private List<String> UploadImgs;
        private List<String> UploadFiles;
        /**
         * BeforeImgs and AfterImgs are Objects, unlike the List<String> upload fields, so their
         * contents need a runtime type check before use.
         */
        private Object BeforeImgs;
        private Object AfterImgs;
        private String QualitySecurityID;
        private String ServiceNetWorkID;
        private Object ServiceNetWorkName;
        private String CreateTime;
        private List<String> CheckUploadImgs;
        private List<String> AfterUploadImgs;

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

        public String getProcessID() {
            return ProcessID;
        }

        public void setProcessID(String ProcessID) {
            this.ProcessID = ProcessID;
        }

        public String getCreateID() {
            return CreateID;
        }

        public void setCreateID(String CreateID) {
            this.CreateID = CreateID;
        }

        public Object getCreateName() {
            return CreateName;
        }

        public void setCreateName(Object CreateName) {
            this.CreateName = CreateName;
        }

        public Object getFiles() {
            return Files;
        }

        public void setFiles(Object Files) {
            this.Files = Files;
        }

        public Object getImgs() {
            return Imgs;
        }

        public void setImgs(Object Imgs) {
            this.Imgs = Imgs;
        }

        public Object getImgJson() {
            return ImgJson;
        }

        public void setImgJson(Object ImgJson) {
            this.ImgJson = ImgJson;
        }

        public Object getFileJson() {
            return FileJson;
        }

        public void setFileJson(Object FileJson) {
            this.FileJson = FileJson;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        /**
         * Under JavaBeans naming, isIsSolved with setIsSolved forms a boolean property named
         * isSolved.
         */
        public boolean isIsSolved() {
            return IsSolved;
        }

        public void setIsSolved(boolean IsSolved) {
            this.IsSolved = IsSolved;
        }

        public Object getUserid() {
            return userid;
        }

        public void setUserid(Object userid) {
            this.userid = userid;
        }

        /**
         * Returns the stored list, not a copy, so changes through the returned reference alter
         * this record.
         */
        public List<String> getUploadImgs() {
            return UploadImgs;
        }

        /**
         * Keeps the caller's reference, so the caller and this record share the same list after
         * the call.
         */
        public void setUploadImgs(List<String> UploadImgs) {
            this.UploadImgs = UploadImgs;
        }

        public List<String> getUploadFiles() {
            return UploadFiles;
        }

        public void setUploadFiles(List<String> UploadFiles) {
            this.UploadFiles = UploadFiles;
        }

        public Object getBeforeImgs() {
            return BeforeImgs;
        }

        public void setBeforeImgs(Object BeforeImgs) {
            this.BeforeImgs = BeforeImgs;
        }

        public Object getAfterImgs() {
            return AfterImgs;
        }

        public void setAfterImgs(Object AfterImgs) {
            this.AfterImgs = AfterImgs;
        }

        public String getQualitySecurityID() {
            return QualitySecurityID;
        }

        public void setQualitySecurityID(String QualitySecurityID) {
            this.QualitySecurityID = QualitySecurityID;
        }

        public String getServiceNetWorkID() {
            return ServiceNetWorkID;
        }

        public void setServiceNetWorkID(String ServiceNetWorkID) {
            this.ServiceNetWorkID = ServiceNetWorkID;
        }

        public Object getServiceNetWorkName() {
            return ServiceNetWorkName;
        }

        public void setServiceNetWorkName(Object ServiceNetWorkName) {
            this.ServiceNetWorkName = ServiceNetWorkName;
        }

        /**
         * Returns the raw String, with no parsing or time-zone handling.
         */
        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public List<String> getCheckUploadImgs() {
            return CheckUploadImgs;
        }

        public void setCheckUploadImgs(List<String> CheckUploadImgs) {
            this.CheckUploadImgs = CheckUploadImgs;
        }

        /**
         * Returns null until setAfterUploadImgs is called, even when AfterImgs holds a value,
         * since the two fields are never linked.
         */
        public List<String> getAfterUploadImgs() {
            return AfterUploadImgs;
        }

        /**
         * Stores the reference as given. An empty list and null leave different states, and
         * callers that iterate the list must handle both.
         */
        public void setAfterUploadImgs(List<String> AfterUploadImgs) {
            this.AfterUploadImgs = AfterUploadImgs;
        }
    }
}
