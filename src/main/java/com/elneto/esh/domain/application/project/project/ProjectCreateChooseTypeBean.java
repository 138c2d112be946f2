/*
 * Holds a result envelope of an error message, an integer result code and a list of key/value
 * entries. Each entry also carries an exception flag, icon and background image strings, two int
 * type codes and an untyped list. Every method only stores or returns a field, with no checks or
 * copying, so lists are shared by reference with the caller.
 */
package com.elneto.esh.domain.application.project.project;

import java.util.List;

public class ProjectCreateChooseTypeBean {

    private String ErrorMsg;
    /**
     * Defaults to 0 when never set, so 0 alone does not show that a code was received.
     */
    private int ResultCode;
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
     * Not Serializable, so entries of this type cannot go through Java serialization as they
     * stand.
     */
    public static class ResultValueBean {

        private String Key;
        private String Value;
        /**
         * A boolean that defaults to false, read through isException.
         */
        private boolean Exception;
        private String Icon;
        private String BgImg;
        /**
         * FiledType and TableType both default to 0 when unset, and nothing here interprets their
         * values.
         */
        private int FiledType;
        private int TableType;
        /**
         * A wildcard list: elements can only be read back as Object, and setObjList accepts a list
         * of any element type.
         */
        private List<?> ObjList;

        public String getKey() {
            return Key;
        }

        public String getValue() {
            return Value;
        }

        public boolean isException() {
            return Exception;
        }

        public String getIcon() {
            return Icon;
        }

        public String getBgImg() {
            return BgImg;
        }

        public int getFiledType() {
            return FiledType;
        }

        public int getTableType() {
            return TableType;
        }

        public List<?> getObjList() {
            return ObjList;
        }

        public void setKey(String Key) {
            this.Key = Key;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }

        public void setException(boolean Exception) {
            this.Exception = Exception;
        }

        public void setIcon(String Icon) {
            this.Icon = Icon;
        }

        public void setBgImg(String BgImg) {
            this.BgImg = BgImg;
        }

        public void setFiledType(int FiledType) {
            this.FiledType = FiledType;
        }

        public void setTableType(int TableType) {
            this.TableType = TableType;
        }

        public void setObjList(List<?> ObjList) {
            this.ObjList = ObjList;
        }
    }
}
