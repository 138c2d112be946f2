/*
 * Holds the region tree: provinces, each with a list of cities, each city with a list of areas.
 * Codes, names and lists have getters only, so this code never changes them; only the isChecked
 * and isOpen flags can be set. Every level is Serializable, so the whole tree, selection flags
 * included, can be put into a Bundle or Intent as one object.
 */
package com.elneto.esh.domain.common;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the province/city/area list: provinces (ResultValue), each with its cities and their
 * areas. The isChecked flags are the filters' own selection state.
 */
public class CityFilterBean implements Serializable {

    private int ResultCode;
    /**
     * Null when no list was given.
     */
    private List<ResultValueBean> ResultValue;

    public int getResultCode() {
        return ResultCode;
    }

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean implements Serializable {
        private String code;
        private String name;
        private boolean isChecked;
        private boolean isOpen;//列表中是否展开
        /**
         * Cities of this province. This is null if they were not given, so a walk down the tree
         * has to check each level.
         */
        private List<CityBean> City;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public boolean isOpen() {
            return isOpen;
        }

        public void setOpen(boolean open) {
            isOpen = open;
        }

        public List<CityBean> getCity() {
            return City;
        }

        public static class CityBean implements Serializable {
            private String code;
            private String name;
            private boolean isChecked;
            private boolean isOpen;//列表中是否展开
            private List<AreaBean> Area;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public boolean isChecked() {
                return isChecked;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            public boolean isOpen() {
                return isOpen;
            }

            public void setOpen(boolean open) {
                isOpen = open;
            }

            public List<AreaBean> getArea() {
                return Area;
            }

            /**
             * Areas are the leaves, so they have a checked flag but no open flag.
             */
            public static class AreaBean implements Serializable {
                private String code;
                private String name;
                private boolean isChecked;

                public String getCode() {
                    return code;
                }

                public String getName() {
                    return name;
                }

                public boolean isChecked() {
                    return isChecked;
                }

                public void setChecked(boolean checked) {
                    isChecked = checked;
                }
            }
        }
    }
}
