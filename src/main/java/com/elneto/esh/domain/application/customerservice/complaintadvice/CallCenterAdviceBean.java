/*
 * Holds a result code, an error message and a list of records. Each record is a ResultValueBean
 * made of strings plus two int codes. The outer bean and its nested record class are plain mutable
 * holders: every getter returns the field as last stored and every setter overwrites it, with no
 * checks, copying or derived values, so any logic about codes, states or times lives in the code
 * that fills and reads them.
 */
package com.elneto.esh.domain.application.customerservice.complaintadvice;

import java.util.List;

//投诉建议列表bean
public class CallCenterAdviceBean {

    /**
     * Null until setErrorMsg is called; nothing here ties its presence to ResultCode.
     */
    private String ErrorMsg;
    /**
     * Primitive int, so an unset bean reports 0 rather than null, and a reader cannot tell an
     * unset code from a code of 0.
     */
    private int ResultCode;
    /**
     * The list reference passed to setResultValue is kept as is, so later changes to that list
     * through any holder show through getResultValue; it is null when never set.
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
     * Static nested class, so records can be built without an outer CallCenterAdviceBean instance.
     * Times are kept as raw strings with no parsing.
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
        /**
         * Source and State are ints defaulting to 0, while SourceName, StateName and StateClass
         * are separate strings; nothing here keeps a code and its name in step.
         */
        private int Source;
        private String SourceName;
        private int State;
        private String StateClass;
        private String StateName;
        private String TelNumber;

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

        public String getStateClass() {
            return StateClass;
        }

        public String getStateName() {
            return StateName;
        }

        public String getTelNumber() {
            return TelNumber;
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
         * Uses this.ID because the parameter shares the field's name; the other setters take
         * lower-case parameters and can assign the field directly.
         */
        public void setID(String ID) {
            this.ID = ID;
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

        public void setStateClass(String stateClass) {
            StateClass = stateClass;
        }

        public void setStateName(String stateName) {
            StateName = stateName;
        }

        public void setTelNumber(String telNumber) {
            TelNumber = telNumber;
        }
    }
}
