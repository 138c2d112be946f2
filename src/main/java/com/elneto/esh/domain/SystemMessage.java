/*
 * Holds a system-message reply as plain getters and setters: ResultCode and ErrorMsg beside the
 * list of notices. Each notice carries its id, type, related record, work order id, text, creation
 * time and read flag. Field names keep the capitalized keys as they stand.
 */
package com.elneto.esh.domain;

import java.util.List;

/**
 * The system-message list: ResultValue holds one page of notices.
 */
public class SystemMessage {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * Null until set, for example when a reply carries no list, so it needs a check before
     * iterating.
     */
    private List<SystemNoticeItem> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public List<SystemNoticeItem> getResultValue() {
        return ResultValue;
    }

    public void setResultValue(List<SystemNoticeItem> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * One notice. Type 1 is about a work order and RelationID then holds the work order's id;
     * other types point RelationID at the record they concern.
     */
    public static class SystemNoticeItem {

        private String ID;
        private int Type;
        private String RelationID;
        /**
         * A separate field beside RelationID; each notice carries both.
         */
        private String WorkOrderID;
        private String Content;
        /**
         * Kept as the text given; nothing here parses it into a date.
         */
        private String CreateTime;
        /**
         * False until set. The getter is isRead and the setter setRead, not names built from
         * IsRead.
         */
        private boolean IsRead;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public String getRelationID() {
            return RelationID;
        }

        public void setRelationID(String RelationID) {
            this.RelationID = RelationID;
        }

        public String getWorkOrderID() {
            return WorkOrderID;
        }

        public void setWorkOrderID(String WorkOrderID) {
            this.WorkOrderID = WorkOrderID;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public boolean isRead() {
            return IsRead;
        }

        public void setRead(boolean IsRead) {
            this.IsRead = IsRead;
        }
    }
}
