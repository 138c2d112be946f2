/*
 * Carries one comment query result: a message string, an int code and a list of ResultValueBean
 * entries, one per comment. Each accessor returns or overwrites its field unchanged, so unset
 * strings read null and unset ints read 0.
 */
package com.elneto.esh.domain.application.training.course;

import java.util.List;

public class MyCourseCommentBean {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * Shared by reference through its getter and setter, and null until set.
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

    public static class ResultValueBean {

        private String ID;
        private String CourseID;
        private String Content;
        /**
         * An int here that reads 0 until set; no set of allowed values is checked.
         */
        private int Source;
        /**
         * Kept as text and never parsed, so sorting comments by it compares strings, not times.
         */
        private String CreateTime;
        private String StaffID;
        private String StaffName;
        private String ServiceSpaceID;
        /**
         * Null when no value was set, so callers that display it need their own fallback.
         */
        private String HeadImg;

        public String getID() {
            return ID;
        }

        public String getCourseID() {
            return CourseID;
        }

        public String getContent() {
            return Content;
        }

        public int getSource() {
            return Source;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getStaffID() {
            return StaffID;
        }

        public String getStaffName() {
            return StaffName;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public String getHeadImg() {
            return HeadImg;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setCourseID(String CourseID) {
            this.CourseID = CourseID;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public void setSource(int Source) {
            this.Source = Source;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setStaffID(String StaffID) {
            this.StaffID = StaffID;
        }

        public void setStaffName(String StaffName) {
            this.StaffName = StaffName;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setHeadImg(String HeadImg) {
            this.HeadImg = HeadImg;
        }
    }
}
