/*
 * Holds a result code, an error message and a payload of three boolean flags named for viewing
 * network, org and staff stock. Setters store values without checks and getters return them.
 */
package com.elneto.esh.domain.application.datareport.settlementreport;

import java.io.Serializable;

public class StockPermissionsBean {

    private String ErrorMsg;
    private int ResultCode;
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
     * Only this nested type implements Serializable, so it can be serialized on its own while the
     * enclosing holder cannot. It declares no serialVersionUID, so Java computes one from the
     * class's shape.
     */
    public static class ResultValueBean implements Serializable {

        /**
         * Each flag is false when never set, so a missing value reads the same as an explicit
         * false.
         */
        private boolean CanViewNetWorkStock;
        private boolean CanViewOrgStock;
        private boolean CanViewStaffStock;

        public boolean isCanViewNetWorkStock() {
            return CanViewNetWorkStock;
        }

        public boolean isCanViewOrgStock() {
            return CanViewOrgStock;
        }

        public boolean isCanViewStaffStock() {
            return CanViewStaffStock;
        }

        public void setCanViewNetWorkStock(boolean CanViewNetWorkStock) {
            this.CanViewNetWorkStock = CanViewNetWorkStock;
        }

        public void setCanViewOrgStock(boolean CanViewOrgStock) {
            this.CanViewOrgStock = CanViewOrgStock;
        }

        public void setCanViewStaffStock(boolean CanViewStaffStock) {
            this.CanViewStaffStock = CanViewStaffStock;
        }
    }
}
