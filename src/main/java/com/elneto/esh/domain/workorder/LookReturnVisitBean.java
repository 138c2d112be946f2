/*
 * Holds the parsed reply for viewing return-visit records: a top-level envelope with ErrorMsg,
 * ResultCode and a list of records, each record carrying a CreateTime string and a list of
 * labelled display fields. Field names mirror the response keys shown in the sample below, so
 * renaming a field changes which key maps onto it. The classes only store and return what is set
 * on them, with no validation, defaults or conversion, so any list or string may be null when the
 * reply leaves that key out.
 */
package com.elneto.esh.domain.workorder;

import java.util.List;

/**
 * 查看回访单的bean
 */

public class LookReturnVisitBean {

    /**
     * ErrorMsg :
     * ResultCode : 200
     * ResultValue : [{"CreateTime":"2022-01-07",
     *                  "Fields":[{"Key":"回访人",
     *                              "Value":"移动零售事业部",
     *                              "isShowColor":false,
     *                              "ShowType":0},
     *                          {"Key":"回访记录",
     *                              "Value":"你觉得",
     *                              "isShowColor":false,
     *                              "ShowType":0},
     *                          {"Key":"回访结果",
     *                              "Value":"2",
     *                              "isShowColor":false,
     *                              "ShowType":0},
     *                          {"Key":"回访类型",
     *                              "Value":"2",
     *                              "isShowColor":false,
     *                              "ShowType":0},
     *                          {"Key":"解决方案",
     *                              "Value":"杀杀",
     *                              "isShowColor":false,
     *                              "ShowType":0},
     *                          {"Key":"回访时间",
     *                              "Value":"2022-01-07 11:32:00",
     *                              "isShowColor":false,
     *                              "ShowType":0},
     *                          {"Key":"拜访方式",
     *                              "Value":"0",
     *                              "isShowColor":false,
     *                              "ShowType":0},
     *                          {"Key":"需要收费",
     *                              "Value":"否",
     *                              "isShowColor":false,
     *                              "ShowType":0},
     *                          {"Key":"维修结算",
     *                              "Value":"缺件,工时",
     *                              "isShowColor":false,
     *                              "ShowType":1}]}]
     */

    private String ErrorMsg;
    /**
     * Status code of the reply, 200 in the sample; it stays 0 when the key is absent, since an int
     * field defaults to zero.
     */
    private int ResultCode;
    /**
     * One entry per return-visit record; the sample holds a single record, and the list is null
     * when the reply has no ResultValue.
     */
    private List<ResultValueBean> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes through it are seen by
     * every later reader of this bean.
     */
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
     * One return-visit record: a creation date string plus the ordered fields to display for it.
     */
    public static class ResultValueBean {
        /**
         * CreateTime : 2022-01-07
         * Fields : [{"Key":"回访人","Value":"移动零售事业部","isShowColor":false,"ShowType":0},{"Key":"回访记录","Value":"你觉得","isShowColor":false,"ShowType":0},{"Key":"回访结果","Value":"2","isShowColor":false,"ShowType":0},{"Key":"回访类型","Value":"2","isShowColor":false,"ShowType":0},{"Key":"解决方案","Value":"杀杀","isShowColor":false,"ShowType":0},{"Key":"回访时间","Value":"2022-01-07 11:32:00","isShowColor":false,"ShowType":0},{"Key":"拜访方式","Value":"0","isShowColor":false,"ShowType":0},{"Key":"需要收费","Value":"否","isShowColor":false,"ShowType":0},{"Key":"维修结算","Value":"缺件,工时","isShowColor":false,"ShowType":1}]
         */

        private String CreateTime;
        /**
         * Kept in reply order, nine entries in the sample; nothing here sorts, deduplicates or
         * looks fields up by Key.
         */
        private List<FieldsBean> Fields;

        public String getCreateTime() {
            return CreateTime;
        }

        public List<FieldsBean> getFields() {
            return Fields;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setFields(List<FieldsBean> Fields) {
            this.Fields = Fields;
        }

        /**
         * One labelled value: Key is the label text and Value the text to show. Values stay
         * strings even where they look numeric, such as "2" and "0" in the sample, so a caller
         * wanting a number must parse them.
         */
        public static class FieldsBean {
            /**
             * Key : 回访人
             * Value : 移动零售事业部
             * isShowColor : false
             * ShowType : 0
             */

            private String Key;
            private String Value;
            /**
             * Its accessors are isShowColor() and setShowColor(), not getIsShowColor() or
             * setIsShowColor(); it defaults to false when unset.
             */
            private boolean isShowColor;
            /**
             * The sample uses 0 for most fields and 1 for the last one; this class gives the
             * numbers no meaning and simply returns what was set.
             */
            private int ShowType;

            public String getKey() {
                return Key;
            }

            public String getValue() {
                return Value;
            }

            public boolean isShowColor() {
                return isShowColor;
            }

            public int getShowType() {
                return ShowType;
            }

            public void setKey(String Key) {
                this.Key = Key;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }

            public void setShowColor(boolean showColor) {
                isShowColor = showColor;
            }

            public void setShowType(int ShowType) {
                this.ShowType = ShowType;
            }
        }
    }
}
