/*
 * Holds the reply to a query for the comments on one project task: an int result code, an error
 * message, and a list of comment records held as ResultValueBean objects. Every field is private
 * and reached only through plain get/set pairs that do no checking, so any value, null included,
 * is stored and returned as given. The outer object only wraps the result. All comment data sits
 * in the nested records, reached by walking getResultValue, and nothing is computed or
 * cross-checked between fields.
 */
package com.elneto.esh.domain.application.project.task;

import java.util.List;

/**
 * Function: 项目-任务-评论 详情
 * <p>
 */
public class ProjectTaskCommentBean {


    /**
     * ErrorMsg :
     * ResultCode : 1
     * ResultValue : [{"Content":"不清晰","CreateID":"3e1be37b-f774-4552-8f57-5785ac6cde0b","CreateImgUrl":null,"CreateName":"","CreateTime":"2018-04-24 14:23:50","CreateTimeTxt":"2小时前","ID":"b6450516-290e-43f2-a094-c82441c7953d","ProjectTaskID":"6b924e71-0fd0-4c3f-b06e-eaeb2e940fcd","ProjectTaskName":null,"ProjectTaskProcessID":null,"ReminderStaffArray":null,"ReminderStaffIDs":null,"ServiceSpaceID":"d51fc894-d1eb-4471-85ce-94f61bd10030","UploadFileArray":null,"UploadFileList":[],"UploadFiles":null,"UploadImgArray":null,"UploadImgList":[],"UploadImgs":null}]
     */

    private String ErrorMsg;
    /**
     * Held as a primitive int rather than Integer, so it reads 0 until setResultCode is called,
     * and callers cannot tell a missing code apart from an explicit 0.
     */
    private int ResultCode;
    /**
     * Null until setResultValue is called. An empty list and null are distinct states, so callers
     * must handle both before iterating.
     */
    private List<ResultValueBean> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    /**
     * Returns the stored list reference itself, not a copy, so adding or removing elements through
     * the returned list changes this bean's contents.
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

    /**
     * Stores the caller's list by reference, so later changes the caller makes to that list show
     * through getResultValue.
     */
    public void setResultValue(List<ResultValueBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Declared static, so it gets an implicit no-argument constructor and needs no enclosing
     * ProjectTaskCommentBean to be created. A non-static inner class would need an outer instance
     * for every record.
     */
    public static class ResultValueBean {
        /**
         * Content : 不清晰
         * CreateID : 3e1be37b-f774-4552-8f57-5785ac6cde0b
         * CreateImgUrl : null
         * CreateName :
         * CreateTime : 2018-04-24 14:23:50
         * CreateTimeTxt : 2小时前
         * ID : b6450516-290e-43f2-a094-c82441c7953d
         * ProjectTaskID : 6b924e71-0fd0-4c3f-b06e-eaeb2e940fcd
         * ProjectTaskName : null
         * ProjectTaskProcessID : null
         * ReminderStaffArray : null
         * ReminderStaffIDs : null
         * ServiceSpaceID : d51fc894-d1eb-4471-85ce-94f61bd10030
         * UploadFileArray : null
         * UploadFileList : []
         * UploadFiles : null
         * UploadImgArray : null
         * UploadImgList : []
         * UploadImgs : null
         */

        private String Content;
        private String CreateID;
        private String CreateImgUrl;
        private String CreateName;
        private String CreateTime;
        private String CreateTimeTxt;
        private String ID;
        private String ProjectTaskID;
        /**
         * Typed as Object while the neighbouring name and id fields are String, so callers must
         * check the runtime type before using it as text.
         */
        private Object ProjectTaskName;
        private String ProjectTaskProcessID;
        /**
         * An untyped Object here, whereas ProjectTaskCommentPostBean types the field of the same
         * name as a list of key/value beans. Code moving data between the two beans must convert
         * the value, because a plain assignment will not compile.
         */
        private Object ReminderStaffArray;
        private String ReminderStaffIDs;
        private String ServiceSpaceID;
        private Object UploadFileArray;
        /**
         * The only list here with a declared element type. UploadFiles, UploadImgList and
         * UploadImgs use List<?>, whose elements read back as Object and which accept no element
         * other than null without an unchecked cast.
         */
        private List<String> UploadFileList;
        private List<?> UploadFiles;
        private Object UploadImgArray;
        private List<?> UploadImgList;
        private List<?> UploadImgs;

        public String getContent() {
            return Content;
        }

        public String getCreateID() {
            return CreateID;
        }

        public String getCreateImgUrl() {
            return CreateImgUrl;
        }

        public String getCreateName() {
            return CreateName;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getCreateTimeTxt() {
            return CreateTimeTxt;
        }

        /**
         * Under JavaBeans naming, getID maps to the property "ID", because a name whose first two
         * letters are capitals keeps its case. getCreateID, by contrast, maps to "createID".
         */
        public String getID() {
            return ID;
        }

        public String getProjectTaskID() {
            return ProjectTaskID;
        }

        public Object getProjectTaskName() {
            return ProjectTaskName;
        }

        public String getProjectTaskProcessID() {
            return ProjectTaskProcessID;
        }

        public Object getReminderStaffArray() {
            return ReminderStaffArray;
        }

        public String getReminderStaffIDs() {
            return ReminderStaffIDs;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public Object getUploadFileArray() {
            return UploadFileArray;
        }

        /**
         * Returns the live list, as the other list getters do. For the List<?> getters that
         * follow, a caller can read and remove elements but cannot add a non-null one.
         */
        public List<String> getUploadFileList() {
            return UploadFileList;
        }

        public List<?> getUploadFiles() {
            return UploadFiles;
        }

        public Object getUploadImgArray() {
            return UploadImgArray;
        }

        public List<?> getUploadImgList() {
            return UploadImgList;
        }

        public List<?> getUploadImgs() {
            return UploadImgs;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public void setCreateID(String CreateID) {
            this.CreateID = CreateID;
        }

        public void setCreateImgUrl(String CreateImgUrl) {
            this.CreateImgUrl = CreateImgUrl;
        }

        public void setCreateName(String CreateName) {
            this.CreateName = CreateName;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setCreateTimeTxt(String CreateTimeTxt) {
            this.CreateTimeTxt = CreateTimeTxt;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setProjectTaskID(String ProjectTaskID) {
            this.ProjectTaskID = ProjectTaskID;
        }

        public void setProjectTaskName(Object ProjectTaskName) {
            this.ProjectTaskName = ProjectTaskName;
        }

        public void setProjectTaskProcessID(String ProjectTaskProcessID) {
            this.ProjectTaskProcessID = ProjectTaskProcessID;
        }

        public void setReminderStaffArray(Object ReminderStaffArray) {
            this.ReminderStaffArray = ReminderStaffArray;
        }

        public void setReminderStaffIDs(String ReminderStaffIDs) {
            this.ReminderStaffIDs = ReminderStaffIDs;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setUploadFileArray(Object UploadFileArray) {
            this.UploadFileArray = UploadFileArray;
        }

        public void setUploadFileList(List<String> UploadFileList) {
            this.UploadFileList = UploadFileList;
        }

        public void setUploadFiles(List<?> UploadFiles) {
            this.UploadFiles = UploadFiles;
        }

        public void setUploadImgArray(Object UploadImgArray) {
            this.UploadImgArray = UploadImgArray;
        }

        public void setUploadImgList(List<?> UploadImgList) {
            this.UploadImgList = UploadImgList;
        }

        public void setUploadImgs(List<?> UploadImgs) {
            this.UploadImgs = UploadImgs;
        }
    }
}
