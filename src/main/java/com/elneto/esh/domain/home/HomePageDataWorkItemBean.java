/*
 * Holds one titled group of rows, each row pairing a string key with a float value and two
 * descriptions. It is the row type of several HomePageDataBean sections and the list element of
 * HomePageDataWorkBean's payload.
 */
package com.elneto.esh.domain.home;

import java.util.List;

public class HomePageDataWorkItemBean {

    private String Title;
    private List<DataListBean> DataList;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public List<DataListBean> getDataList() {
        return DataList;
    }

    public void setDataList(List<DataListBean> DataList) {
        this.DataList = DataList;
    }

    public static class DataListBean {

        private String Description1;
        private String Description2;
        private String Key;
        /**
         * A float keeps about seven significant digits; for example, 12345678.9f is stored as
         * 12345679.0, so large values lose their fraction. It reads 0.0 when unset.
         */
        private float Value;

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

        public float getValue() {
            return Value;
        }

        public void setValue(float Value) {
            this.Value = Value;
        }
    }
}
