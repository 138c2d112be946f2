/*
 * Carries a result envelope whose single value groups several lists, all as data holders with no
 * behavior. The outer class wraps one ResultValueBean. That bean holds a list of CreateListBean
 * entries and two lists of BaseFilter entries. Further nested classes with the same ID, Name and
 * IsNext shape are declared alongside. All access is through plain getters and setters, and unset
 * fields keep Java defaults.
 */
package com.elneto.esh.domain.application.project.qualitysafe;

import com.elneto.esh.domain.base.BaseFilter;

import java.util.List;

public class ProjectQualitySafeFilterBean {

    private int ResultCode;
    /**
     * A single object here, unlike the list in ProjectQualityBean. It stays null until set, so
     * callers must check it before reading its lists.
     */
    private ResultValueBean ResultValue;
    /**
     * A String here, while ProjectQualitySafeLookCheckBean and ProjectQualitySafeLookReviewBean
     * type the same-named field as Object.
     */
    private String ErrorMsg;

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public static class ResultValueBean {
        /**
         * The fully qualified type names the nested CreateListBean declared below, the same class
         * the short name would refer to.
         */
        private List<com.elneto.esh.domain.application.project.qualitysafe.ProjectQualitySafeFilterBean.ResultValueBean.CreateListBean> CreateList;
        private List<BaseFilter> SpecialityList;
        /**
         * The element type is BaseFilter, shared with SpecialityList, so both lists accept the
         * same kind of entries.
         */
        private List<BaseFilter> StateList;

        public List<BaseFilter> getStateList() {
            return StateList;
        }

        /**
         * Assigns the caller's list reference directly. The parameter is lower-case, so the bare
         * StateList on the left names the field.
         */
        public void setStateList(List<BaseFilter> stateList) {
            StateList = stateList;
        }

        public List<com.elneto.esh.domain.application.project.qualitysafe.ProjectQualitySafeFilterBean.ResultValueBean.CreateListBean> getCreateList() {
            return CreateList;
        }

        public void setCreateList(List<com.elneto.esh.domain.application.project.qualitysafe.ProjectQualitySafeFilterBean.ResultValueBean.CreateListBean> CreateList) {
            this.CreateList = CreateList;
        }

        public List<BaseFilter> getSpecialityList() {
            return SpecialityList;
        }

        public void setSpecialityList(List<BaseFilter> SpecialityList) {
            this.SpecialityList = SpecialityList;
        }

        /**
         * Under JavaBeans naming, the accessor pair isIsNext and setIsNext exposes a boolean
         * property called isNext.
         */
        public static class CreateListBean {

            private String ID;
            private String Name;
            /**
             * Defaults to false on a new instance.
             */
            private boolean IsNext;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public boolean isIsNext() {
                return IsNext;
            }

            public void setIsNext(boolean IsNext) {
                this.IsNext = IsNext;
            }
        }

        /**
         * Has the same fields and accessors as CreateListBean but is a distinct type, so an
         * instance of one cannot be assigned where the other is expected.
         */
        public static class ApproveListBean {

            private String ID;
            private String Name;
            private boolean IsNext;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public boolean isIsNext() {
                return IsNext;
            }

            public void setIsNext(boolean IsNext) {
                this.IsNext = IsNext;
            }
        }

        public static class ApproveResultListBean {

            private String ID;
            private String Name;
            private boolean IsNext;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public boolean isIsNext() {
                return IsNext;
            }

            public void setIsNext(boolean IsNext) {
                this.IsNext = IsNext;
            }
        }

        /**
         * Also shaped like CreateListBean, yet it is a separate type from both CreateListBean and
         * BaseFilter.
         */
        public static class StateListBean {

            private String ID;
            private String Name;
            private boolean IsNext;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public boolean isIsNext() {
                return IsNext;
            }

            public void setIsNext(boolean IsNext) {
                this.IsNext = IsNext;
            }
        }
    }
}
