/*
 * Holds a result envelope whose ResultValue lists entries that carry content, a count, head
 * images, staff details, message identifiers and times, plus top and do-not-disturb flags. Each
 * entry is a mutable record filled through setters and read through getters, with no logic between
 * them. Unset strings read null, the flags read false and the two int fields read 0.
 */
package com.elneto.esh.domain.msg;

import java.util.List;

/**
 * 描述: 消息主页列表
 **/
public class MsgMainBean {

    private String ErrorMsg;
    /**
     * A primitive int, so a missing code and an explicit 0 look the same to callers.
     */
    private int ResultCode;
    /**
     * The setter keeps the caller's list object itself, not a copy, so changes made on either side
     * are shared.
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
     * Static nested record, named from outside as MsgMainBean.ResultValueBean. MsgSettingBean
     * declares a record with almost the same fields but no RelationID, and the two types cannot be
     * used in place of each other.
     */
    public static class ResultValueBean {

        private String Content;
        /**
         * Count is kept as text, so no numeric range is enforced. A caller that needs a number
         * must parse it and handle null or non-numeric input itself.
         */
        private String Count;
        private String CreateTime;
        private String HeadImg;
        private String ID;
        /**
         * IsDontDisturb and IsTop both default to false. Their accessor pairs are isIsDontDisturb
         * with setIsDontDisturb and isIsTop with setIsTop, and a rename must keep each pair
         * matched.
         */
        private boolean IsDontDisturb;
        private boolean IsTop;
        private String MessageAccountID;
        /**
         * There are two pairs of time fields, CreateTime/UpdateTime and
         * MessageCreateTime/MessageUpdateTime, all stored as unparsed strings. Nothing here keeps
         * them consistent with each other.
         */
        private String MessageCreateTime;
        private String MessageID;
        /**
         * MessageType and Type are separate ints, each 0 until set. The code neither compares them
         * nor limits their values.
         */
        private int MessageType;
        private String MessageUpdateTime;
        private String Name;
        private String RelationID;
        private String StaffHeadImg;
        private String StaffID;
        private String StaffName;
        private int Type;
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

        public String getRelationID() {
            return RelationID;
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

        public void setRelationID(String RelationID) {
            this.RelationID = RelationID;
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
