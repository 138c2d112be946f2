/*
 * Holds the response for project task filter options. An envelope carries an error message, an
 * integer result code and one ResultValueBean, and that bean holds three lists of BaseFilter
 * entries for categories, priorities and states. Every member is a plain field with a getter and
 * setter, with no validation or derived values, so whatever a caller or deserializer stores comes
 * back unchanged. The three small nested types repeat one shape of ID, IsNext and Name.
 */
package com.elneto.esh.domain.application.customer.project;

import com.elneto.esh.domain.base.BaseFilter;

import java.util.List;

public class ProjectTaskFilterBean {
    private String ErrorMsg;
    /**
     * A primitive int, so it reads 0 when never set, and a caller cannot tell that apart from an
     * explicit 0.
     */
    private int ResultCode;
    /**
     * Null until setResultValue is called, so callers must check it before reading the lists.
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

    public static class ResultValueBean {
        /**
         * All three lists are typed as BaseFilter rather than the nested bean types below, and
         * they stay null until set. The setters store the given list reference itself, so later
         * changes to that list show through the getter.
         */
        private List<BaseFilter> CategoryList;
        private List<BaseFilter> PriorityList;
        private List<BaseFilter> StateList;

        public List<BaseFilter> getCategoryList() {
            return CategoryList;
        }

        public List<BaseFilter> getPriorityList() {
            return PriorityList;
        }

        public List<BaseFilter> getStateList() {
            return StateList;
        }

        public void setCategoryList(List<BaseFilter> CategoryList) {
            this.CategoryList = CategoryList;
        }

        public void setPriorityList(List<BaseFilter> PriorityList) {
            this.PriorityList = PriorityList;
        }

        public void setStateList(List<BaseFilter> StateList) {
            this.StateList = StateList;
        }

        /**
         * The getter for IsNext is named isIsNext because the boolean getter form keeps the field
         * name whole.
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

        public static class PriorityListBean {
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

        public static class CategoryListBean {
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
