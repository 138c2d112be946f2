/*
 * Holds one response whose payload is a list of ChargeItem records, each with an ID, count, charge
 * flag, name, float price and type string; the classes only store and return values.
 */
package com.elneto.esh.domain;

import java.util.List;

public class OtherChargeItem {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * Null until setResultValue runs; the setter keeps the caller's list reference.
     */
    private List<ChargeItem> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public List<ChargeItem> getResultValue() {
        return ResultValue;
    }

    public void setResultValue(List<ChargeItem> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Declares no constructor of its own, so Java's default no-argument constructor is the only
     * one.
     */
    public static class ChargeItem {

        private String ID;
        private int Count;
        /**
         * An int rather than a boolean, defaulting to 0; this class defines no meaning for its
         * values.
         */
        private int IsCharged;
        private String Name;
        /**
         * A float price kept beside an int Count; nothing here multiplies them into a line total.
         */
        private float Price;
        private String Type;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public int getIsCharged() {
            return IsCharged;
        }

        public void setIsCharged(int IsCharged) {
            this.IsCharged = IsCharged;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public float getPrice() {
            return Price;
        }

        public void setPrice(float Price) {
            this.Price = Price;
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }
    }
}
