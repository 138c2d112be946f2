/*
 * Holds one reply made of a status pair, ErrorMsg and ResultCode, plus a nested ResultValueBean
 * that carries the reviewed record's fields. Both classes are plain mutable holders: every setter
 * stores its argument by reference and every getter returns the stored value, so nothing is
 * computed, checked or copied. Callers fill an instance through the setters and read the nested
 * bean through getResultValue, which returns null until setResultValue has been called.
 */
package com.elneto.esh.domain.application.project.qualitysafe;

import java.util.List;

public class ProjectQualitySafeReviewBean {

    /**
     * Null until set, so readers must check it before reaching into the nested fields, for example
     * when only the status pair was filled in.
     */
    private ResultValueBean ResultValue;
    private String ErrorMsg;
    /**
     * A primitive int defaults to 0, so an instance whose code was never set reads the same as one
     * set to 0 on purpose.
     */
    private int ResultCode;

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
     * Static nested, so it can be built without an outer instance and used on its own. Most fields
     * are typed Object, so a setter accepts any value and a reader must test with instanceof or
     * cast before use; a wrong cast fails only at runtime with ClassCastException.
     */
    public static class ResultValueBean {

        private String QualitySecurityID;
        private Object ID;
        private Object ServiceSpaceID;
        private Object ServiceNetWorkName;
        private Object ServiceNetWorkID;
        private Object ProcessID;
        /**
         * Primitive boolean, so it reads false when never set, the same as an explicit false.
         */
        private boolean IsSolved;
        private String Remark;
        private Object AfterImgs;
        private Object BeforeImgs;
        private Object Files;
        private Object Imgs;
        private Object Description;
        private Object ImgJson;
        private Object FileJson;
        private Object CreateID;
        private Object CreateName;
        private Object CreateTime;
        /**
         * The four List fields hold whatever list the setter received, so adding to or clearing
         * that list elsewhere changes what these getters return; they return null, not an empty
         * list, when unset.
         */
        private List<String> UploadImgs;
        private List<String> UploadFiles;
        private List<String> AfterUploadImgs;
        private List<String> CheckUploadImgs;
        /**
         * Lower-case unlike its siblings; the accessor pair getUserid and setUserid follows this
         * spelling.
         */
        private Object userid;

        public Object getAfterImgs() {
            return AfterImgs;
        }

        public List<String> getAfterUploadImgs() {
            return AfterUploadImgs;
        }

        public Object getBeforeImgs() {
            return BeforeImgs;
        }

        public List<String> getCheckUploadImgs() {
            return CheckUploadImgs;
        }

        public Object getCreateID() {
            return CreateID;
        }

        public Object getCreateName() {
            return CreateName;
        }

        public Object getCreateTime() {
            return CreateTime;
        }

        public Object getDescription() {
            return Description;
        }

        public Object getFileJson() {
            return FileJson;
        }

        public Object getFiles() {
            return Files;
        }

        public Object getID() {
            return ID;
        }

        public Object getImgJson() {
            return ImgJson;
        }

        public Object getImgs() {
            return Imgs;
        }

        public Object getProcessID() {
            return ProcessID;
        }

        public String getQualitySecurityID() {
            return QualitySecurityID;
        }

        public String getRemark() {
            return Remark;
        }

        public Object getServiceNetWorkID() {
            return ServiceNetWorkID;
        }

        public Object getServiceNetWorkName() {
            return ServiceNetWorkName;
        }

        public Object getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public List<String> getUploadFiles() {
            return UploadFiles;
        }

        public List<String> getUploadImgs() {
            return UploadImgs;
        }

        public Object getUserid() {
            return userid;
        }

        /**
         * Named isIsSolved because the field is IsSolved; under JavaBeans naming this gives a
         * property called isSolved, so renaming the method changes what introspection-based tools
         * see.
         */
        public boolean isIsSolved() {
            return IsSolved;
        }

        public void setAfterImgs(Object AfterImgs) {
            this.AfterImgs = AfterImgs;
        }

        public void setAfterUploadImgs(List<String> AfterUploadImgs) {
            this.AfterUploadImgs = AfterUploadImgs;
        }

        public void setBeforeImgs(Object BeforeImgs) {
            this.BeforeImgs = BeforeImgs;
        }

        public void setCheckUploadImgs(List<String> CheckUploadImgs) {
            this.CheckUploadImgs = CheckUploadImgs;
        }

        public void setCreateID(Object CreateID) {
            this.CreateID = CreateID;
        }

        public void setCreateName(Object CreateName) {
            this.CreateName = CreateName;
        }

        public void setCreateTime(Object CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setDescription(Object Description) {
            this.Description = Description;
        }

        public void setFileJson(Object FileJson) {
            this.FileJson = FileJson;
        }

        public void setFiles(Object Files) {
            this.Files = Files;
        }

        public void setID(Object ID) {
            this.ID = ID;
        }

        public void setImgJson(Object ImgJson) {
            this.ImgJson = ImgJson;
        }

        public void setImgs(Object Imgs) {
            this.Imgs = Imgs;
        }

        public void setIsSolved(boolean IsSolved) {
            this.IsSolved = IsSolved;
        }

        public void setProcessID(Object ProcessID) {
            this.ProcessID = ProcessID;
        }

        public void setQualitySecurityID(String QualitySecurityID) {
            this.QualitySecurityID = QualitySecurityID;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setServiceNetWorkID(Object ServiceNetWorkID) {
            this.ServiceNetWorkID = ServiceNetWorkID;
        }

        public void setServiceNetWorkName(Object ServiceNetWorkName) {
            this.ServiceNetWorkName = ServiceNetWorkName;
        }

        public void setServiceSpaceID(Object ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setUploadFiles(List<String> UploadFiles) {
            this.UploadFiles = UploadFiles;
        }

        public void setUploadImgs(List<String> UploadImgs) {
            this.UploadImgs = UploadImgs;
        }

        /**
         * Stores the reference as given; the Object parameter accepts any type, including null.
         */
        public void setUserid(Object userid) {
        this.userid = userid;
    }
}
}
