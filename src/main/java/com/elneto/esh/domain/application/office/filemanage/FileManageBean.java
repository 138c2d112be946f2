/*
 * Wraps a file-listing result as a result code, an error message and one ResultValueBean that
 * holds an ID and a name together with two lists, Categorys and Documents, both made of
 * DocumentsBean entries. All members are plain fields with pass-through accessors.
 */
package com.elneto.esh.domain.application.office.filemanage;

import java.util.List;

public class FileManageBean {

    private String ErrorMsg;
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

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public void setResultCode(int resultCode) {
        ResultCode = resultCode;
    }

    public void setResultValue(ResultValueBean resultValue) {
        ResultValue = resultValue;
    }


    /**
     * Declared as a non-static inner class, so each instance is tied to an enclosing
     * FileManageBean and must be created through one, as outer.new ResultValueBean(), rather than
     * on its own.
     */
    public class ResultValueBean {

        private String ID;
        private String Name;
        private List<DocumentsBean> Categorys;
        private List<DocumentsBean> Documents;

        public List<DocumentsBean> getCategorys() {
            return Categorys;
        }

        public List<DocumentsBean> getDocuments() {
            return Documents;
        }

        public String getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }

        public void setCategorys(List<DocumentsBean> categorys) {
            Categorys = categorys;
        }

        public void setDocuments(List<DocumentsBean> documents) {
            Documents = documents;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setName(String name) {
            Name = name;
        }
    }
}
