/*
 * Holds a response made of ErrorMsg, ResultCode and a ResultValue list of entries. Each entry
 * pairs a date, staff details and a ProcessID with an ordered list of nodes, and each node carries
 * a title, time, content and image list. Ownership runs one way: the outer bean holds the entry
 * list, and each entry holds its node list. No method derives or checks a value, so every
 * reference field is null and ResultCode is 0 until its setter runs.
 */
package com.elneto.esh.domain.workorder;

import java.util.List;

public class ServiceRecordBean {

    private String ErrorMsg;
    /**
     * ResultCode is a primitive int, so a bean whose code was never set reads 0, the same as an
     * explicit 0.
     */
    private int ResultCode;
    private List<ResultValueBean> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing entries through the
     * result changes this bean.
     */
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
     * ResultValueBean is one entry of the list; its staff fields and ProcessID sit beside the node
     * list and have no link to it beyond being in the same object.
     */
    public static class ResultValueBean {
        private String Date;
        private List<NodesBean> Nodes;
        private String HeadImg;

        private String StaffID;
        private String StaffName;
        private String TelPhone;

        public String getProcessID() {
            return ProcessID;
        }

        public void setProcessID(String processID) {
            ProcessID = processID;
        }

        /**
         * ProcessID is declared below its accessors; field placement has no effect on how they
         * behave.
         */
        private String ProcessID;

        public String getHeadImg() {
            return HeadImg;
        }

        public void setHeadImg(String headImg) {
            HeadImg = headImg;
        }

        public String getStaffID() {
            return StaffID;
        }

        public String getStaffName() {
            return StaffName;
        }

        public String getTelPhone() {
            return TelPhone;
        }

        public void setStaffID(String staffID) {
            StaffID = staffID;
        }

        public void setStaffName(String staffName) {
            StaffName = staffName;
        }

        public void setTelPhone(String telPhone) {
            TelPhone = telPhone;
        }

        public String getDate() {
            return Date;
        }

        /**
         * Returns the node list in the order it was set, or null if setNodes was never called.
         */
        public List<NodesBean> getNodes() {
            return Nodes;
        }

        public void setDate(String Date) {
            this.Date = Date;
        }

        public void setNodes(List<NodesBean> Nodes) {
            this.Nodes = Nodes;
        }

        /**
         * NodesBean is a leaf holder: four fields, no nested types, and getters that return
         * exactly what the setters stored.
         */
        public static class NodesBean {

            private String Content;
            private String Time;
            private String Title;
            private List<String> ImgList;

            public String getContent() {
                return Content;
            }

            public String getTime() {
                return Time;
            }

            public String getTitle() {
                return Title;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public void setTime(String Time) {
                this.Time = Time;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            /**
             * Like the other list getters, this hands back the live list reference, so callers
             * share it with the node.
             */
            public List<String> getImgList() {
                return ImgList;
            }

            public void setImgList(List<String> imgList) {
                ImgList = imgList;
            }
        }
    }
}
