/*
 * Holds a result that pairs a list of comment records with a status code and error text.
 * ResultValueBean describes one comment: its creator and their image URL, the text, the work order
 * it belongs to, reminder staff and several attachment fields. Every accessor is a plain field
 * read or write with no checks or copies. Unset fields keep Java defaults of null and false.
 */
package com.elneto.esh.domain.workorder;

import java.util.List;

public class WorkOrderCommentBean {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * A list, so an empty list and a null list are two distinct states that a reader must handle
     * separately.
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
     * One comment record. CreateTime and CreateTimeTxt are plain strings that are not parsed,
     * compared or kept in step here.
     */
    public static class ResultValueBean {

        private String ID;
        private String CreateID;
        private String ServiceSpaceID;
        private String CreateName;
        private String CreateImgUrl;
        /**
         * Its accessors are isDel and setDel, without the Is prefix that the field and other beans
         * in this package keep. The JavaBeans property name is therefore del, while the field
         * itself is IsDel.
         */
        private boolean IsDel;
        private String CreateTime;
        /**
         * Attachment data spans several Object fields: UploadImgs, UploadImgList, UploadFiles,
         * UploadImgArray and UploadFileArray. Only UploadFileList has a concrete element type,
         * List of String.
         */
        private Object UploadImgs;
        private String Content;
        private String WorkOrderID;
        /**
         * ReminderStaffIDs is a single String, while ReminderStaffArray is an Object. Nothing here
         * keeps the two in agreement.
         */
        private String ReminderStaffIDs;
        private Object UploadImgList;
        private Object UploadFiles;
        private Object ReminderStaffArray;
        private Object UploadImgArray;
        private Object UploadFileArray;
        private String CreateTimeTxt;
        private List<String> UploadFileList;

        public String getID() {
            return ID;
        }

        public String getCreateID() {
            return CreateID;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public String getCreateName() {
            return CreateName;
        }

        public String getCreateImgUrl() {
            return CreateImgUrl;
        }

        public boolean isDel() {
            return IsDel;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public Object getUploadImgs() {
            return UploadImgs;
        }

        public String getContent() {
            return Content;
        }

        public String getWorkOrderID() {
            return WorkOrderID;
        }

        public String getReminderStaffIDs() {
            return ReminderStaffIDs;
        }

        public Object getUploadImgList() {
            return UploadImgList;
        }

        public Object getUploadFiles() {
            return UploadFiles;
        }

        public Object getReminderStaffArray() {
            return ReminderStaffArray;
        }

        public Object getUploadImgArray() {
            return UploadImgArray;
        }

        public Object getUploadFileArray() {
            return UploadFileArray;
        }

        public String getCreateTimeTxt() {
            return CreateTimeTxt;
        }

        /**
         * Returns the stored list itself, so a caller that modifies it modifies this record.
         */
        public List<String> getUploadFileList() {
            return UploadFileList;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setCreateID(String CreateID) {
            this.CreateID = CreateID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setCreateName(String CreateName) {
            this.CreateName = CreateName;
        }

        public void setCreateImgUrl(String CreateImgUrl) {
            this.CreateImgUrl = CreateImgUrl;
        }

        public void setDel(boolean IsDel) {
            this.IsDel = IsDel;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setUploadImgs(Object UploadImgs) {
            this.UploadImgs = UploadImgs;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public void setWorkOrderID(String WorkOrderID) {
            this.WorkOrderID = WorkOrderID;
        }

        public void setReminderStaffIDs(String ReminderStaffIDs) {
            this.ReminderStaffIDs = ReminderStaffIDs;
        }

        public void setUploadImgList(Object UploadImgList) {
            this.UploadImgList = UploadImgList;
        }

        public void setUploadFiles(Object UploadFiles) {
            this.UploadFiles = UploadFiles;
        }

        public void setReminderStaffArray(Object ReminderStaffArray) {
            this.ReminderStaffArray = ReminderStaffArray;
        }

        public void setUploadImgArray(Object UploadImgArray) {
            this.UploadImgArray = UploadImgArray;
        }

        public void setUploadFileArray(Object UploadFileArray) {
            this.UploadFileArray = UploadFileArray;
        }

        public void setCreateTimeTxt(String CreateTimeTxt) {
            this.CreateTimeTxt = CreateTimeTxt;
        }

        public void setUploadFileList(List<String> UploadFileList) {
            this.UploadFileList = UploadFileList;
        }
    }
}
