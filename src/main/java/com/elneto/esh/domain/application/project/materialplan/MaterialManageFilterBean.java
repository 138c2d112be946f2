/*
 * Models the response that supplies the choices for the material filter. It is an envelope with an
 * error message, a result code and a ResultValueBean holding four option lists for approve result,
 * creator, state and approver. Two lists use the shared BaseFilter type and two use nested beans
 * with an ID, a Name and an IsNext flag. The list names mirror the four string lists of
 * MateriaManagerFilterPostBean, but no code here copies values between them.
 */
package com.elneto.esh.domain.application.project.materialplan;

import com.elneto.esh.domain.base.BaseFilter;

import java.util.List;

public class MaterialManageFilterBean {

    private String ErrorMsg;
    /**
     * A primitive int, so a response whose code was never set reads as 0; ErrorMsg and ResultValue
     * stay null until set.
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

    public static class ResultValueBean {
        /**
         * ApproveResultList and StateList are declared with BaseFilter elements, not with the
         * nested ApproveResultListBean or StateListBean types.
         */
        private List<BaseFilter> ApproveResultList;
        private List<CreateListBean> CreateList;
        private List<BaseFilter> StateList;
        private List<ApproveListBean> ApproveList;

        /**
         * Returns the stored list itself; callers that edit it change this bean, and null means it
         * was never set.
         */
        public List<ApproveListBean> getApproveList() {
            return ApproveList;
        }

        public List<BaseFilter> getApproveResultList() {
            return ApproveResultList;
        }

        public List<CreateListBean> getCreateList() {
            return CreateList;
        }

        public List<BaseFilter> getStateList() {
            return StateList;
        }

        public void setApproveList(List<ApproveListBean> ApproveList) {
            this.ApproveList = ApproveList;
        }

        public void setApproveResultList(List<BaseFilter> ApproveResultList) {
            this.ApproveResultList = ApproveResultList;
        }

        public void setCreateList(List<CreateListBean> CreateList) {
            this.CreateList = CreateList;
        }

        public void setStateList(List<BaseFilter> StateList) {
            this.StateList = StateList;
        }

        /**
         * An option entry: ID and Name strings plus an IsNext boolean that defaults to false; the
         * getter is isIsNext, the JavaBeans is-prefix before the field name.
         */
        public static class ApproveListBean {

            private String ID;
            private boolean IsNext;
            private String Name;

            public String getID() {
                return ID;
            }

            public String getName() {
                return Name;
            }

            public boolean isIsNext() {
                return IsNext;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setIsNext(boolean IsNext) {
                this.IsNext = IsNext;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }

        /**
         * Same ID, Name and IsNext shape as ApproveListBean, but a distinct class, so an instance
         * of one cannot be assigned to a variable of the other without copying its fields.
         */
        public static class ApproveResultListBean {

            private String ID;
            private boolean IsNext;
            private String Name;

            public String getID() {
                return ID;
            }

            public String getName() {
                return Name;
            }

            public boolean isIsNext() {
                return IsNext;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setIsNext(boolean IsNext) {
                this.IsNext = IsNext;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }

        /**
         * The element type of CreateList; its three fields behave exactly as in ApproveListBean,
         * with IsNext false until set.
         */
        public static class CreateListBean {

            private String ID;
            private boolean IsNext;
            private String Name;

            public String getID() {
                return ID;
            }

            public String getName() {
                return Name;
            }

            public boolean isIsNext() {
                return IsNext;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setIsNext(boolean IsNext) {
                this.IsNext = IsNext;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }

        /**
         * Another ID, Name and IsNext holder with the same plain accessors; nothing here fills it
         * from a BaseFilter or converts it to one.
         */
        public static class StateListBean {

            private String ID;
            private boolean IsNext;
            private String Name;

            public String getID() {
                return ID;
            }

            public String getName() {
                return Name;
            }

            public boolean isIsNext() {
                return IsNext;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setIsNext(boolean IsNext) {
                this.IsNext = IsNext;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }
    }
}
