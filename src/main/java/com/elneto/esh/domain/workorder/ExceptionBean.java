/*
 * Models a response about a handling record on a work order: an error message, an integer result
 * code and one ResultValueBean. The record holds a handling type with its name, result and
 * message, and the user, network, work order, process, space and record ids. It also holds a
 * target network id and name, a type with its name, an image list and option data. All members are
 * plain getters and setters; the class holds no logic, and values are only what has been set on
 * it.
 */
package com.elneto.esh.domain.workorder;

import java.util.List;

public class ExceptionBean {

    /**
     * ImgList : null
     * OptionData : null
     * HandlingType : 8c641705-fb5a-4e8b-8ab5-14137420ff7e
     * HandlingTypeName : 客户反馈转配件跟踪
     * HandlingResult : 客户反馈，已反馈至大厅
     * AbnormalMsg : 建议：
     * UserID : String
     * ServiceNetworkID : String
     * WorkOrderID : workorder-1
     * WorkProcessID : 17a5ee68-94e8-4431-8c2f-10ea5b9f2a2a
     * ID : d577cd0f-7b69-4863-af3c-52d49871bfc6
     * ServiceSpaceID : eda3d6f4-21f8-409a-bc1f-d43c2351dc31
     * TargetNetworkID : 当前服务网点ID
     * TargetNetworkName : 模拟改派目标网点
     * TypeName : 研发、建议
     * Type : 00000000-0000-0000-0000-000000000000
     */

    private ResultValueBean ResultValue;
    private String ErrorMsg;
    /**
     * Primitive int, so it holds 0 until set.
     */
    private int ResultCode;

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    /**
     * Flat record whose field names match the sample keys; every String field stays null until
     * set.
     */
    public static class ResultValueBean {
        /**
         * OptionData : 客户联系不上，改派到业务处
         * HandlingType : c9f9501b-4db5-42c4-9e0c-c068d262cb72
         * HandlingResult : 转业务处 2013-10-21 10:14:57
         * AbnormalMsg : 客户电话；客户名称
         * UserID : String
         * WorkOrderID : workorder000003
         * WorkProcessID : 17a5ee68-94e8-4431-8c2f-10ea5b9f2a2a
         * ID : String
         * ServiceSpaceID : eda3d6f4-21f8-409a-bc1f-d43c2351dc31
         * TypeName : 研发、建议
         * Type : 00000000-0000-0000-0000-000000000000
         */

        private List<String> ImgList;
        /**
         * Typed Object because the samples show it both as null and as text; a caller must check
         * its type before use.
         */
        private Object OptionData;
        /**
         * HandlingType holds an id string and HandlingTypeName its readable label; they are set
         * separately, and nothing here keeps them in step.
         */
        private String HandlingType;
        private String HandlingTypeName;
        private String HandlingResult;
        private String AbnormalMsg;
        private String UserID;
        private String ServiceNetworkID;
        private String WorkOrderID;
        private String WorkProcessID;
        private String ID;
        private String ServiceSpaceID;
        /**
         * TargetNetworkID and TargetNetworkName describe the network the sample record points to;
         * like the other strings they stay null when not set, and each is set on its own.
         */
        private String TargetNetworkID;
        private String TargetNetworkName;
        /**
         * As with HandlingType, Type holds an id string and TypeName its label, set independently.
         */
        private String TypeName;
        private String Type;

        public List<String> getImgList() {
            return ImgList;
        }

        public Object getOptionData() {
            return OptionData;
        }

        public String getHandlingType() {
            return HandlingType;
        }

        public String getHandlingTypeName() {
            return HandlingTypeName;
        }

        public String getHandlingResult() {
            return HandlingResult;
        }

        public String getAbnormalMsg() {
            return AbnormalMsg;
        }

        public String getUserID() {
            return UserID;
        }

        public String getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public String getWorkOrderID() {
            return WorkOrderID;
        }

        public String getWorkProcessID() {
            return WorkProcessID;
        }

        public String getID() {
            return ID;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public String getTargetNetworkID() {
            return TargetNetworkID;
        }

        public String getTargetNetworkName() {
            return TargetNetworkName;
        }

        public String getTypeName() {
            return TypeName;
        }

        public String getType() {
            return Type;
        }

        public void setImgList(List<String> ImgList) {
            this.ImgList = ImgList;
        }

        public void setOptionData(Object OptionData) {
            this.OptionData = OptionData;
        }

        public void setHandlingType(String HandlingType) {
            this.HandlingType = HandlingType;
        }

        public void setHandlingTypeName(String HandlingTypeName) {
            this.HandlingTypeName = HandlingTypeName;
        }

        public void setHandlingResult(String HandlingResult) {
            this.HandlingResult = HandlingResult;
        }

        public void setAbnormalMsg(String AbnormalMsg) {
            this.AbnormalMsg = AbnormalMsg;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public void setServiceNetworkID(String ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public void setWorkOrderID(String WorkOrderID) {
            this.WorkOrderID = WorkOrderID;
        }

        public void setWorkProcessID(String WorkProcessID) {
            this.WorkProcessID = WorkProcessID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setTargetNetworkID(String TargetNetworkID) {
            this.TargetNetworkID = TargetNetworkID;
        }

        public void setTargetNetworkName(String TargetNetworkName) {
            this.TargetNetworkName = TargetNetworkName;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }

        public void setType(String Type) {
            this.Type = Type;
        }
    }
}
