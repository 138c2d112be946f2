/*
 * Holds a reply made of an int result code and a nested value that pairs an int Type with a String
 * Message. Unlike the sibling wrappers, it has no ErrorMsg field.
 */
package com.elneto.esh.domain.home;

public class HomePwdBean {

    /**
     * ResultCode : 1
     * ResultValue : {"Type":1,"Message":""}
     */

    private int ResultCode;
    /**
     * The field, its type and the nested class all share the name ResultValue. Java keeps type
     * names and variable names apart, so this compiles.
     */
    private ResultValue ResultValue;

    public int getResultCode() {
        return ResultCode;
    }

    public ResultValue getResultValue() {
        return ResultValue;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(ResultValue ResultValue) {
        this.ResultValue = ResultValue;
    }

    public static class ResultValue {
        /**
         * Type : 1
         * Message :
         */

        private int Type;
        private String Message;

        public int getType() {
            return Type;
        }

        public String getMessage() {
            return Message;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }
    }
}
