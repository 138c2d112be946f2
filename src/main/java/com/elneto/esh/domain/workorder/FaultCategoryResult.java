/*
 * Models a response with an error message, an integer result code and a ResultValue list of
 * KeyValueBean pairs, each a key and a display label. It has plain getters and setters only.
 */
package com.elneto.esh.domain.workorder;

import com.elneto.esh.domain.common.KeyValueBean;

import java.util.ArrayList;

public class FaultCategoryResult {

    /**
     * ErrorMsg : String
     * ResultValue : [{"Value":"质量问题（Quality issue）","Key":"1"},{"Value":"损坏（Broken）","Key":"2"},{"Value":"电池老化（aging）","Key":"3"},{"Value":"维修（refurbish）","Key":"4"},{"Value":"机械性能（mechanical properties）","Key":"5"},{"Value":"电气性能（Electrical performance）","Key":"6"},{"Value":"本体性能（Body performance）","Key":"7"},{"Value":" 气功性能（Gas gun performance ）","Key":"8"},{"Value":"配件性能问题（Parts performance Problem）","Key":"9"},{"Value":"电磁性能（Electromagnetic performance）","Key":"A"},{"Value":"外观问题（Appearance problem）","Key":"B"},{"Value":"测试与设置（Testing and Setting）","Key":"C"},{"Value":"无权限原因（No authority reason）","Key":"D"}]
     * ResultCode : 0
     */

    private String ErrorMsg;
    private int ResultCode;
    /**
     * Sample keys run "1" to "9" and then "A" to "D", so keys must be handled as strings, not
     * parsed as numbers; the ArrayList keeps entries in the order they were added.
     */
    private ArrayList<KeyValueBean> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public ArrayList<KeyValueBean> getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(ArrayList<KeyValueBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * A Value/Key pair with the same shape as one sample entry; the ResultValue list above holds
     * KeyValueBean, not this type.
     */
    public static class WordOrderTypeItem {
        /**
         * Value : 质量问题（Quality issue）
         * Key : 1
         */

        private String Value;
        private String Key;

        public String getValue() {
            return Value;
        }

        public String getKey() {
            return Key;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }

        public void setKey(String Key) {
            this.Key = Key;
        }
    }
}
