/*
 * Holds one documents reply made of an error message typed Object, an int result code and
 * ResultValue as a list of ProjectDocumentsBean. A nested Serializable ResultValueBean carries one
 * document's id, space, project, type, content and caption. Every method only reads or writes a
 * field.
 */
package com.elneto.esh.domain.application.project.project;

import java.io.Serializable;
import java.util.List;

/**
 * 项目详情立项/去施工已选人员资料信息
 */
public class ProjectDetailStaffAddQrDocBean {

    /**
     * Typed Object here, unlike the String ErrorMsg of the staff-detail envelope, so callers must
     * check its runtime type before treating it as text.
     */
    private Object ErrorMsg;
    private int ResultCode;
    /**
     * Null until set, and the setter keeps the list reference it is given rather than a copy.
     */
    private List<ProjectDocumentsBean> ResultValue;

    public Object getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(Object ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public List<ProjectDocumentsBean> getResultValue() {
        return ResultValue;
    }

    public void setResultValue(List<ProjectDocumentsBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Serializable. The String and int fields always serialize, but ID is an Object, so
     * serialization succeeds only if the value held there is null or is itself Serializable.
     */
    public static class ResultValueBean implements Serializable {
        /**
         * ID : null
         * ServiceSpaceID : 6ae50bcb-a282-4bb3-deb1-ba2879f67b35
         * ProjectID : 706681bf-298b-4512-981e-cf203d8202bf
         * Type : 0
         * Caption : 资料一
         */

        private Object ID;
        private String ServiceSpaceID;
        private String ProjectID;
        /**
         * Reads 0 when never set, which looks the same as an explicit 0.
         */
        private int Type;
        private String Content;
        private String Caption;

        public Object getID() {
            return ID;
        }

        public void setID(Object ID) {
            this.ID = ID;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public String getProjectID() {
            return ProjectID;
        }

        public void setProjectID(String ProjectID) {
            this.ProjectID = ProjectID;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getCaption() {
            return Caption;
        }

        public void setCaption(String Caption) {
            this.Caption = Caption;
        }
    }
}
