/*
 * Holds a result envelope whose ResultValue is a single record rather than a list. The record
 * carries the same kinds of content, staff, message and time fields as the entries in MsgMainBean,
 * plus the top and do-not-disturb flags. It is filled through setters and read back through
 * getters with no checks or conversion. Unset strings are null, the two flags false and the two
 * int fields 0.
 */
package com.elneto.esh.domain.msg;

/**
 * 类描述：消息设置  置顶和免打扰
 */
public class MsgSettingBean {

    private String ErrorMsg;
    /**
     * Reads 0 when never set, since it is a primitive int.
     */
    private int ResultCode;
    /**
     * This is a single object, so getResultValue returns null until setResultValue is called.
     * Callers should check for null before reading nested fields.
     */
    private ResultValueBean ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Static nested record, referred to as MsgSettingBean.ResultValueBean. Its fields match
     * MsgMainBean.ResultValueBean except that it has no RelationID, yet the two classes are
     * unrelated types and one cannot be assigned to the other.
     */
    public static class ResultValueBean {

        private String Content;
        /**
         * Count is stored as a string, and nothing here parses it or checks its range.
         */
        private String Count;
        private String CreateTime;
        private String HeadImg;
        private String ID;
        /**
         * Both flags default to false. setIsDontDisturb and setIsTop change only this object's
         * fields.
         */
        private boolean IsDontDisturb;
        private boolean IsTop;
        private String MessageAccountID;
        private String MessageCreateTime;
        private String MessageID;
        /**
         * MessageType and Type are independent ints, each 0 until set, and no allowed values are
         * defined here.
         */
        private int MessageType;
        private String MessageUpdateTime;
        private String Name;
        private String StaffHeadImg;
        private String StaffID;
        private String StaffName;
        private int Type;
        /**
         * UpdateTime, like the other time fields, is unparsed text, so comparing two records by
         * time requires the caller to parse it.
         */
        private String UpdateTime;

        public String getContent() {
            return Content;
        }

        public String getCount() {
            return Count;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getHeadImg() {
            return HeadImg;
        }

        public String getID() {
            return ID;
        }

        public boolean isIsDontDisturb() {
            return IsDontDisturb;
        }

        public boolean isIsTop() {
            return IsTop;
        }

        public String getMessageAccountID() {
            return MessageAccountID;
        }

        public String getMessageCreateTime() {
            return MessageCreateTime;
        }

        public String getMessageID() {
            return MessageID;
        }

        public int getMessageType() {
            return MessageType;
        }

        public String getMessageUpdateTime() {
            return MessageUpdateTime;
        }

        public String getName() {
            return Name;
        }

        public String getStaffHeadImg() {
            return StaffHeadImg;
        }

        public String getStaffID() {
            return StaffID;
        }

        public String getStaffName() {
            return StaffName;
        }

        public int getType() {
            return Type;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public void setCount(String Count) {
            this.Count = Count;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setHeadImg(String HeadImg) {
            this.HeadImg = HeadImg;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setIsDontDisturb(boolean IsDontDisturb) {
            this.IsDontDisturb = IsDontDisturb;
        }

        public void setIsTop(boolean IsTop) {
            this.IsTop = IsTop;
        }

        public void setMessageAccountID(String MessageAccountID) {
            this.MessageAccountID = MessageAccountID;
        }

        public void setMessageCreateTime(String MessageCreateTime) {
            this.MessageCreateTime = MessageCreateTime;
        }

        public void setMessageID(String MessageID) {
            this.MessageID = MessageID;
        }

        public void setMessageType(int MessageType) {
            this.MessageType = MessageType;
        }

        public void setMessageUpdateTime(String MessageUpdateTime) {
            this.MessageUpdateTime = MessageUpdateTime;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setStaffHeadImg(String StaffHeadImg) {
            this.StaffHeadImg = StaffHeadImg;
        }

        public void setStaffID(String StaffID) {
            this.StaffID = StaffID;
        }

        public void setStaffName(String StaffName) {
            this.StaffName = StaffName;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }
    }
}
