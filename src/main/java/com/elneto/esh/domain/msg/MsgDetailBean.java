/*
 * Carries a result envelope whose ResultValue is a list of message records, each made of text
 * fields, identifiers, a read flag and an int type. The accessors only store and return fields,
 * with no checks, copying or conversion. Unset strings are null, IsRead is false and Type is 0.
 */
package com.elneto.esh.domain.msg;

import java.util.List;

/**
 * 类描述： 消息详情
 */
public class MsgDetailBean {

    private String ErrorMsg;
    /**
     * Reads 0 when never set, as any int field does.
     */
    private int ResultCode;
    /**
     * Stored by reference as passed, and may be null or empty, so callers that iterate it should
     * allow for both.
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
     * Static nested class. Refer to it from outside as MsgDetailBean.ResultValueBean to keep it
     * apart from the same-named nested classes elsewhere in the package.
     */
    public static class ResultValueBean {

        private String Content;
        private String CoverUrl;
        /**
         * CreateTime and UpdateTime are plain strings, and no date format is parsed or enforced
         * here. Sorting by them therefore depends on whatever text was stored.
         */
        private String CreateTime;
        private String ID;
        /**
         * Defaults to false when unset. setIsRead changes only this object, and nothing here
         * passes the change anywhere else.
         */
        private boolean IsRead;
        private String LinkUrl;
        private String MessageAccountID;
        private String RelationID;
        private String Remark;
        private String ServiceSpaceId;
        /**
         * An unset Type reads 0, and the code gives no meaning to particular values.
         */
        private int Type;
        private String UpdateTime;
        private String UserID;
        private String WorkOrderID;

        public String getContent() {
            return Content;
        }

        public String getCoverUrl() {
            return CoverUrl;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getID() {
            return ID;
        }

        public boolean isIsRead() {
            return IsRead;
        }

        public String getLinkUrl() {
            return LinkUrl;
        }

        public String getMessageAccountID() {
            return MessageAccountID;
        }

        public String getRelationID() {
            return RelationID;
        }

        public String getRemark() {
            return Remark;
        }

        public String getServiceSpaceId() {
            return ServiceSpaceId;
        }

        public int getType() {
            return Type;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public String getUserID() {
            return UserID;
        }

        public String getWorkOrderID() {
            return WorkOrderID;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public void setCoverUrl(String CoverUrl) {
            this.CoverUrl = CoverUrl;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setIsRead(boolean IsRead) {
            this.IsRead = IsRead;
        }

        public void setLinkUrl(String LinkUrl) {
            this.LinkUrl = LinkUrl;
        }

        public void setMessageAccountID(String MessageAccountID) {
            this.MessageAccountID = MessageAccountID;
        }

        public void setRelationID(String RelationID) {
            this.RelationID = RelationID;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setServiceSpaceId(String ServiceSpaceId) {
            this.ServiceSpaceId = ServiceSpaceId;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public void setWorkOrderID(String WorkOrderID) {
            this.WorkOrderID = WorkOrderID;
        }
    }
}
