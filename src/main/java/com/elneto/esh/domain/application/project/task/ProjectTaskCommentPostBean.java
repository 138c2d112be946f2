/*
 * Carries the data sent when posting a comment on a project task: the text, the author and task
 * ids, a list of staff to remind as key/value pairs, uploaded file names, and service network and
 * space identifiers. Each field is set and read through accessors that do no checking, so whether
 * the payload is complete depends on the caller filling every field before it is sent.
 */
package com.elneto.esh.domain.application.project.task;

import java.util.List;

/**
 * Function: 项目-任务-评论
 * <p>
 */
public class ProjectTaskCommentPostBean {

    /**
     * Content : 不清晰
     * CreateID : 3e1be37b-f774-4552-8f57-5785ac6cde0b
     * ProjectTaskID : 6b924e71-0fd0-4c3f-b06e-eaeb2e940fcd
     * ReminderStaffArray : null
     * UploadFileList : ["20180424142346_99931.jpg"]
     * serviceNetworkId : 84d77116-eb9d-49fa-8450-4f693643ce90
     * serviceNetworkType : 1
     * serviceSpaceId : d51fc894-d1eb-4471-85ce-94f61bd10030
     * userId : 3e1be37b-f774-4552-8f57-5785ac6cde0b
     */

    private String Content;
    private String CreateID;
    private String ProjectTaskID;
    /**
     * Typed as a list of the nested ReminderStaffArrayBean, unlike the untyped Object field of the
     * same name in the comment reply bean.
     */
    private List<ReminderStaffArrayBean> ReminderStaffArray;
    private List<String> UploadFileList;
    /**
     * The fields from here down start in lowercase and the ones above in uppercase. The accessors
     * add a capitalised name after get/set in both cases, so under JavaBeans naming they become
     * properties such as serviceNetworkId and content.
     */
    private String serviceNetworkId;
    /**
     * A primitive int, so it reads 0 until setServiceNetworkType is called.
     */
    private int serviceNetworkType;
    private String serviceSpaceId;
    private String userId;

    public String getContent() {
        return Content;
    }

    public String getCreateID() {
        return CreateID;
    }

    public String getProjectTaskID() {
        return ProjectTaskID;
    }

    public List<ReminderStaffArrayBean> getReminderStaffArray() {
        return ReminderStaffArray;
    }

    public String getServiceNetworkId() {
        return serviceNetworkId;
    }

    public int getServiceNetworkType() {
        return serviceNetworkType;
    }

    public String getServiceSpaceId() {
        return serviceSpaceId;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it alter the payload.
     */
    public List<String> getUploadFileList() {
        return UploadFileList;
    }

    public String getUserId() {
        return userId;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public void setCreateID(String CreateID) {
        this.CreateID = CreateID;
    }

    public void setProjectTaskID(String ProjectTaskID) {
        this.ProjectTaskID = ProjectTaskID;
    }

    public void setReminderStaffArray(List<ReminderStaffArrayBean> ReminderStaffArray) {
        this.ReminderStaffArray = ReminderStaffArray;
    }

    public void setServiceNetworkId(String serviceNetworkId) {
        this.serviceNetworkId = serviceNetworkId;
    }

    public void setServiceNetworkType(int serviceNetworkType) {
        this.serviceNetworkType = serviceNetworkType;
    }

    public void setServiceSpaceId(String serviceSpaceId) {
        this.serviceSpaceId = serviceSpaceId;
    }

    public void setUploadFileList(List<String> UploadFileList) {
        this.UploadFileList = UploadFileList;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * One key/value pair in the reminder list. Both parts are plain strings with no checks, and
     * null is kept as given.
     */
    public static class ReminderStaffArrayBean {
        private String Key;

        public String getKey() {
            return Key;
        }

        public String getValue() {
            return Value;
        }

        /**
         * The parameter is the lowercase key, so the bare assignment targets the field Key without
         * needing this.
         */
        public void setKey(String key) {
            Key = key;
        }

        public void setValue(String value) {
            Value = value;
        }

        /**
         * Declared after the methods that use it. Java field scope covers the whole class body, so
         * the position does not matter.
         */
        private String Value;
    }
}
