/*
 * Holds a result code, an error message and a single ResultValueBean record rather than a list.
 * The record repeats the list entry's fields, drops StateClass and StateName, and adds two lists
 * of BaseActionBean items, ActionList and OtherActionList. All members are plain stored values:
 * getters return what the matching setter last stored, with no validation or copying.
 */
package com.elneto.esh.domain.application.customerservice.complaintadvice;

import com.elneto.esh.domain.base.BaseActionBean;

import java.util.List;

/**
 * Unlike the list bean, ResultValue is one object, so an absent record shows as a null
 * getResultValue rather than an empty list.
 */
public class CallCenterAdviceDetailBean{

    private String ErrorMsg;
    /**
     * Primitive int defaulting to 0 when unset, so an unset code reads the same as a code of 0.
     */
    private int ResultCode;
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
     * Static nested class, so a record can be created on its own; it shares its simple name with
     * the nested class in the list bean but is a separate type.
     */
    public static class ResultValueBean {

        private String Content;
        private String CreateTime;
        private String FeedbackRaterID;
        private String FeedbackRaterName;
        private String HandleResult;
        private String HandleTime;
        private String HandlerID;
        private String HandlerName;
        private String ID;
        private String ServiceSpaceID;
        private int Source;
        private String SourceName;
        /**
         * State and Source stay 0 until set; only SourceName carries a name alongside them, as
         * this record has no StateName or StateClass.
         */
        private int State;
        private String TelNumber;
        /**
         * Both action lists keep the reference handed to their setter and start null, not empty,
         * so a reader has to handle a null list as well as an empty one.
         */
        private List<BaseActionBean> ActionList;
        private List<BaseActionBean> OtherActionList;

        public List<BaseActionBean> getActionList() {
            return ActionList;
        }

        public String getContent() {
            return Content;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getFeedbackRaterID() {
            return FeedbackRaterID;
        }

        public String getFeedbackRaterName() {
            return FeedbackRaterName;
        }

        public String getHandleResult() {
            return HandleResult;
        }

        public String getHandleTime() {
            return HandleTime;
        }

        public String getHandlerID() {
            return HandlerID;
        }

        public String getHandlerName() {
            return HandlerName;
        }

        public String getID() {
            return ID;
        }

        public List<BaseActionBean> getOtherActionList() {
            return OtherActionList;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public int getSource() {
            return Source;
        }

        public String getSourceName() {
            return SourceName;
        }

        public int getState() {
            return State;
        }

        public String getTelNumber() {
            return TelNumber;
        }

        public void setActionList(List<BaseActionBean> ActionList) {
            this.ActionList = ActionList;
        }

        public void setContent(String content) {
            Content = content;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        public void setFeedbackRaterID(String feedbackRaterID) {
            FeedbackRaterID = feedbackRaterID;
        }

        public void setFeedbackRaterName(String feedbackRaterName) {
            FeedbackRaterName = feedbackRaterName;
        }

        public void setHandleResult(String handleResult) {
            HandleResult = handleResult;
        }

        public void setHandleTime(String handleTime) {
            HandleTime = handleTime;
        }

        public void setHandlerID(String handlerID) {
            HandlerID = handlerID;
        }

        public void setHandlerName(String handlerName) {
            HandlerName = handlerName;
        }

        /**
         * this.ID is needed because the parameter shadows the field of the same name.
         */
        public void setID(String ID) {
            this.ID = ID;
        }

        public void setOtherActionList(List<BaseActionBean> OtherActionList) {
            this.OtherActionList = OtherActionList;
        }

        public void setServiceSpaceID(String serviceSpaceID) {
            ServiceSpaceID = serviceSpaceID;
        }

        public void setSource(int source) {
            Source = source;
        }

        public void setSourceName(String sourceName) {
            SourceName = sourceName;
        }

        public void setState(int state) {
            State = state;
        }

        public void setTelNumber(String telNumber) {
            TelNumber = telNumber;
        }
    }
}
