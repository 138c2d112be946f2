/*
 * Holds groups of city-filter entries. Each group carries a code, a name, open and checked flags,
 * and its own list of CityFilterBean.ResultValueBean entries; only the inner group type is
 * Serializable.
 */
package com.elneto.esh.domain.common;

import java.io.Serializable;
import java.util.List;

public class CityFilterAllBean {

    /**
     * Null until setAllValue is called; the setter keeps the caller's list object itself rather
     * than a copy.
     */
    private List<AllBean> AllValue;

    public List<AllBean> getAllValue() {
        return AllValue;
    }

    public void setAllValue(List<AllBean> allValue) {
        AllValue = allValue;
    }

    public static class AllBean implements Serializable {
        private String code;
        private String name;
        /**
         * open and isChecked are independent flags, both false by default; nothing in this class
         * links one to the other.
         */
        private boolean open;
        private List<CityFilterBean.ResultValueBean> ResultValue;
        private boolean isChecked;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public List<CityFilterBean.ResultValueBean> getResultValue() {
            return ResultValue;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public boolean isOpen() {
            return open;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }

        public void setResultValue(List<CityFilterBean.ResultValueBean> resultValue) {
            ResultValue = resultValue;
        }

    }
}
