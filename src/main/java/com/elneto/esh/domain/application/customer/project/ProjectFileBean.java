/*
 * Holds one response listing a project's files: result code, error message and a list of file
 * records. Each record keeps the file's name, extension, path, size and creation time exactly as
 * given to its setters. Nothing here reads, opens or checks the file itself.
 */
package com.elneto.esh.domain.application.customer.project;

import java.io.Serializable;
import java.util.List;

/**
 * 项目档案列表
 */
public class ProjectFileBean {

    private String ErrorMsg;
    private int ResultCode;
    private List<ResultValueBean> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    /**
     * Returns the stored list reference directly; it is null until setResultValue is called.
     */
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

        /**
         * Stored as plain text; nothing here checks it against any project.
         */
        private String ProjectID;
        private String Remark;
        private String FilePath;
        /**
         * The size is held in an int, so values above 2147483647 cannot be stored. A record whose
         * size was never set reads 0.
         */
        private int FileSize;
        /**
         * Set separately from FileName; nothing derives one from the other, so the two can
         * disagree.
         */
        private String ExtName;
        private String ServiceSpaceID;
        private String ID;
        private String FileName;
        private String CreateTime;

        public String getProjectID() {
            return ProjectID;
        }

        public String getRemark() {
            return Remark;
        }

        public String getFilePath() {
            return FilePath;
        }

        public int getFileSize() {
            return FileSize;
        }

        public String getExtName() {
            return ExtName;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public String getID() {
            return ID;
        }

        public String getFileName() {
            return FileName;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setProjectID(String ProjectID) {
            this.ProjectID = ProjectID;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setFilePath(String FilePath) {
            this.FilePath = FilePath;
        }

        public void setFileSize(int FileSize) {
            this.FileSize = FileSize;
        }

        public void setExtName(String ExtName) {
            this.ExtName = ExtName;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setFileName(String FileName) {
            this.FileName = FileName;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }
    }
}
