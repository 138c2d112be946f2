/*
 * Holds a result envelope whose ResultValue is a list of message records. Each record has text
 * fields, identifiers, service space details, a read flag, an int type with a TypeName string, and
 * a nested ExtraDataBean. Everything flows through setters into fields and back out through
 * getters, with no validation, copying or derived values. Unset strings and ExtraData are null,
 * IsRead is false and Type is 0.
 */
package com.elneto.esh.domain.msg;

import java.util.List;

/**
 * 类描述： 工单消息
 */
public class WorkMsgBean {

    private String ErrorMsg;
    /**
     * A primitive int, so a code that was never set reads 0.
     */
    private int ResultCode;
    /**
     * Stored by reference as given, and may be null or empty.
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
     * Static nested record, referred to as WorkMsgBean.ResultValueBean. It holds every field of
     * MsgDetailBean.ResultValueBean plus ExtraData, ServiceSpaceLogo, ServiceSpaceName and
     * TypeName, but the two classes are unrelated types.
     */
    public static class ResultValueBean {

        private String Content;
        private String CoverUrl;
        private String CreateTime;
        /**
         * Null until setExtraData is called, so any read of its inner fields needs a null check
         * first. The object is held by reference, so changes made through it after setting also
         * show up here.
         */
        private ExtraDataBean ExtraData;
        private String ID;
        /**
         * Defaults to false, and setIsRead changes only this object.
         */
        private boolean IsRead;
        private String LinkUrl;
        private String MessageAccountID;
        private String RelationID;
        private String Remark;
        private String ServiceSpaceId;
        private String ServiceSpaceLogo;
        private String ServiceSpaceName;
        /**
         * Type and TypeName are set independently, and nothing here keeps the string in step with
         * the int.
         */
        private int Type;
        private String TypeName;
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

        public ExtraDataBean getExtraData() {
            return ExtraData;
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

        public String getServiceSpaceLogo() {
            return ServiceSpaceLogo;
        }

        public String getServiceSpaceName() {
            return ServiceSpaceName;
        }

        public int getType() {
            return Type;
        }

        public String getTypeName() {
            return TypeName;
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

        public void setExtraData(ExtraDataBean ExtraData) {
            this.ExtraData = ExtraData;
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

        public void setServiceSpaceLogo(String ServiceSpaceLogo) {
            this.ServiceSpaceLogo = ServiceSpaceLogo;
        }

        public void setServiceSpaceName(String ServiceSpaceName) {
            this.ServiceSpaceName = ServiceSpaceName;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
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

        /**
         * Static class nested inside the nested record, named
         * WorkMsgBean.ResultValueBean.ExtraDataBean from outside.
         */
        public static class ExtraDataBean {

            private String First;
            private String FirstName;
            /**
             * This ID is typed Object, unlike the String ID of the enclosing record. A caller must
             * check for null and check the runtime type before casting.
             */
            private Object ID;
            /**
             * This Remark is separate from the Remark of the enclosing record, so setting one
             * leaves the other unchanged.
             */
            private String Remark;
            private String Second;
            private String SecondName;
            /**
             * Third has no matching name field, unlike First with FirstName and Second with
             * SecondName.
             */
            private String Third;

            public String getFirst() {
                return First;
            }

            public String getFirstName() {
                return FirstName;
            }

            public Object getID() {
                return ID;
            }

            public String getRemark() {
                return Remark;
            }

            public String getSecond() {
                return Second;
            }

            public String getSecondName() {
                return SecondName;
            }

            public String getThird() {
                return Third;
            }

            public void setFirst(String First) {
                this.First = First;
            }

            public void setFirstName(String FirstName) {
                this.FirstName = FirstName;
            }

            public void setID(Object ID) {
                this.ID = ID;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            public void setSecond(String Second) {
                this.Second = Second;
            }

            public void setSecondName(String SecondName) {
                this.SecondName = SecondName;
            }

            public void setThird(String Third) {
                this.Third = Third;
            }
        }
    }
}
