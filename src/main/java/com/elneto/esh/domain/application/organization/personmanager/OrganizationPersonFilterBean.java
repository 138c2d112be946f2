/*
 * Defines a holder for three groups of filter options, wrapped in the same error-message,
 * result-code and result-value envelope as the other beans here. ResultValueBean keeps the three
 * lists independently, and every accessor stores or returns the list reference unchanged.
 * TypeListBean and NetworkListBean give an ID, Name and IsNext shape as separate types.
 */
package com.elneto.esh.domain.application.organization.personmanager;

import com.elneto.esh.domain.base.BaseFilter;

import java.util.List;

public class OrganizationPersonFilterBean {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * Null until setResultValue is called. Callers reading getResultValue().getTypeList() must
     * handle that first.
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

    /**
     * Unlike the ResultValueBean types in the detail and list beans, this one does not implement
     * Serializable.
     */
    public static class ResultValueBean {
        /**
         * All three lists hold BaseFilter elements. The nested TypeListBean and NetworkListBean
         * types are not what these lists are declared to contain.
         */
        private List<BaseFilter> TypeList;
        private List<BaseFilter> NetworkList;
        private List<BaseFilter> SkillTagList;

        public List<BaseFilter> getTypeList() {
            return TypeList;
        }

        public List<BaseFilter> getNetworkList() {
            return NetworkList;
        }

        public List<BaseFilter> getSkillTagList() {
            return SkillTagList;
        }

        public void setTypeList(List<BaseFilter> TypeList) {
            this.TypeList = TypeList;
        }

        public void setNetworkList(List<BaseFilter> NetworkList) {
            this.NetworkList = NetworkList;
        }

        public void setSkillTagList(List<BaseFilter> SkillTagList) {
            this.SkillTagList = SkillTagList;
        }

        /**
         * IsNext is a primitive boolean, so it defaults to false. Because its getter is isIsNext,
         * bean introspection names the property isNext.
         */
        public static class TypeListBean {

            private String ID;
            private String Name;
            private boolean IsNext;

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

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setIsNext(boolean IsNext) {
                this.IsNext = IsNext;
            }
        }

        /**
         * Has the same fields and accessors as TypeListBean but is a separate type, so neither can
         * be assigned where the other is expected.
         */
        public static class NetworkListBean {

            private String ID;
            private String Name;
            private boolean IsNext;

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

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setIsNext(boolean IsNext) {
                this.IsNext = IsNext;
            }
        }
    }
}
