/*
 * Gathers the values for posting one comment: context strings, course and content references, the
 * text itself, a list of file strings and a list of Key/Value pairs for staff. Nothing here
 * validates or fills anything, so each field a caller leaves alone stays null, or 0 for
 * serviceNetworkType.
 */
package com.elneto.esh.domain.application.training.course;

import java.util.List;

public class MyCourseCommentPostBean {

    /**
     * The first four fields start lower case and the rest upper case; their accessors follow
     * JavaBeans naming either way, so getStaffID maps to a property named staffID.
     */
    private String serviceSpaceId;
    private String serviceNetworkId;
    private String userId;
    private int serviceNetworkType;
    private String StaffID;
    private String CourseID;
    private String TrainingID;
    private String Content;
    private String ContentID;
    /**
     * Kept by reference and possibly null; duplicate entries are not removed.
     */
    private List<String> UploadFileList;
    /**
     * Stored as given: null, empty and duplicate entries all pass through unchanged.
     */
    private List<ReminderStaffArrayBean> ReminderStaffArray;

    public String getServiceSpaceId() {
        return serviceSpaceId;
    }

    public String getServiceNetworkId() {
        return serviceNetworkId;
    }

    public String getUserId() {
        return userId;
    }

    public int getServiceNetworkType() {
        return serviceNetworkType;
    }

    public String getStaffID() {
        return StaffID;
    }

    public String getCourseID() {
        return CourseID;
    }

    public String getTrainingID() {
        return TrainingID;
    }

    public String getContent() {
        return Content;
    }

    public String getContentID() {
        return ContentID;
    }

    public List<String> getUploadFileList() {
        return UploadFileList;
    }

    public List<ReminderStaffArrayBean> getReminderStaffArray() {
        return ReminderStaffArray;
    }

    public void setServiceSpaceId(String serviceSpaceId) {
        this.serviceSpaceId = serviceSpaceId;
    }

    public void setServiceNetworkId(String serviceNetworkId) {
        this.serviceNetworkId = serviceNetworkId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setServiceNetworkType(int serviceNetworkType) {
        this.serviceNetworkType = serviceNetworkType;
    }

    public void setStaffID(String StaffID) {
        this.StaffID = StaffID;
    }

    public void setCourseID(String CourseID) {
        this.CourseID = CourseID;
    }

    public void setTrainingID(String TrainingID) {
        this.TrainingID = TrainingID;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public void setContentID(String ContentID) {
        this.ContentID = ContentID;
    }

    public void setUploadFileList(List<String> UploadFileList) {
        this.UploadFileList = UploadFileList;
    }

    public void setReminderStaffArray(List<ReminderStaffArrayBean> ReminderStaffArray) {
        this.ReminderStaffArray = ReminderStaffArray;
    }

    /**
     * A plain pair of strings; nothing here requires either to be set or keys to be unique across
     * the list.
     */
    public static class ReminderStaffArrayBean {
        private String Key;
        private String Value;

        public String getKey() {
            return Key;
        }

        public String getValue() {
            return Value;
        }

        public void setKey(String Key) {
            this.Key = Key;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }
    }
}
