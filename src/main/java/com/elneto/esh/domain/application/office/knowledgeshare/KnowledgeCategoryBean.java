/*
 * Wraps a list of knowledge categories as a result code, an error message and a list of
 * ResultValueBean entries. Each entry has a count, a name, a URL, a view ID, a sort list of
 * BaseFilter and a sub-menu list of BaseKeyValueBean. Only the nested entry type implements
 * Serializable, so Java serialization applies to an entry and not to the outer wrapper. Two
 * further nested types, SortListBean and SubMenuListBean, have the same four text fields: two
 * descriptions, a key and a value.
 */
package com.elneto.esh.domain.application.office.knowledgeshare;

import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.domain.base.BaseKeyValueBean;

import java.io.Serializable;
import java.util.List;

public class KnowledgeCategoryBean {

    private int ResultCode;
    private String ErrorMsg;
    private List<ResultValueBean> ResultValue;

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public void setResultValue(List<ResultValueBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Serializing an entry also writes the SortList and SubMenuList objects, so it succeeds only
     * when those lists and their elements are serializable too; a non-serializable element makes
     * writeObject throw NotSerializableException.
     */
    public static class ResultValueBean implements Serializable {

        /**
         * A plain int with no range check; nothing here ties it to the size of either list.
         */
        private int Count;
        private String Name;
        private String Url;
        private String ViewID;
        private List<BaseFilter> SortList;
        private List<BaseKeyValueBean> SubMenuList;

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public String getViewID() {
            return ViewID;
        }

        public void setViewID(String ViewID) {
            this.ViewID = ViewID;
        }

        public List<BaseFilter> getSortList() {
            return SortList;
        }

        public void setSortList(List<BaseFilter> SortList) {
            this.SortList = SortList;
        }

        public List<BaseKeyValueBean> getSubMenuList() {
            return SubMenuList;
        }

        /**
         * Stores the caller's list by reference, with no copy or null check.
         */
        public void setSubMenuList(List<BaseKeyValueBean> subMenuList) { this.SubMenuList = subMenuList; }

        /**
         * Static nested type with only pass-through accessors; neither this type nor
         * SubMenuListBean implements Serializable, while the enclosing entry does.
         */
        public static class SortListBean {

            private String Description1;
            private String Description2;
            private String Key;
            private String Value;

            public String getDescription1() {
                return Description1;
            }

            public void setDescription1(String Description1) {
                this.Description1 = Description1;
            }

            public String getDescription2() {
                return Description2;
            }

            public void setDescription2(String Description2) {
                this.Description2 = Description2;
            }

            public String getKey() {
                return Key;
            }

            public void setKey(String Key) {
                this.Key = Key;
            }

            public String getValue() {
                return Value;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }
        }

        /**
         * Has the same four fields as SortListBean but is kept as a separate type with no shared
         * base, so a change to one is not reflected in the other.
         */
        public static class SubMenuListBean {

            private String Description1;
            private String Description2;
            private String Key;
            private String Value;

            public String getDescription1() {
                return Description1;
            }

            public void setDescription1(String Description1) {
                this.Description1 = Description1;
            }

            public String getDescription2() {
                return Description2;
            }

            public void setDescription2(String Description2) {
                this.Description2 = Description2;
            }

            public String getKey() {
                return Key;
            }

            public void setKey(String Key) {
                this.Key = Key;
            }

            public String getValue() {
                return Value;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }
        }
    }
}
