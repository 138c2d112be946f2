/*
 * Wraps a list of settlement rules with an error message and an integer result code. Each rule
 * entry has an ID, a name, a service space ID, an int type and a nested RuleBean. The RuleBean
 * holds three boolean flags named for service, accessory and other items, an int guaranteed state,
 * and a work order condition typed as Object. Unlike the other wrappers in this package, the outer
 * class itself implements Serializable, as do both nested types.
 */
package com.elneto.esh.domain.application.settlement.netsettlement;

import java.io.Serializable;
import java.util.List;

public class NetSettlementRuleBean implements Serializable {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * Stored and returned by reference; it reads null until set.
     */
    private List<ResultValueBean> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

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

    public static class ResultValueBean implements Serializable{

        private String ID;
        private String Name;
        /**
         * Null until set, so calling getRule().isServiceIncluded() on a rule entry that never
         * received a RuleBean throws NullPointerException.
         */
        private RuleBean Rule;
        private String ServiceSpaceID;
        private int Type;

        public String getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }

        public RuleBean getRule() {
            return Rule;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public int getType() {
            return Type;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setRule(RuleBean Rule) {
            this.Rule = Rule;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public static class RuleBean implements Serializable{

            /**
             * Typed as Object, so its content needs a type check before use. Serializing a
             * RuleBean also requires this value to be serializable.
             */
            private Object WorkOrderCondition;
            /**
             * ServiceIncluded, AccessoryIncluded and OtherIncluded default to false, so a RuleBean
             * built without setting them reads false for all three.
             */
            private boolean ServiceIncluded;
            private boolean AccessoryIncluded;
            /**
             * An int code with no name field beside it; it is 0 until set.
             */
            private int GuaranteedState;
            private boolean OtherIncluded;

            public Object getWorkOrderCondition() {
                return WorkOrderCondition;
            }

            public boolean isServiceIncluded() {
                return ServiceIncluded;
            }

            public boolean isAccessoryIncluded() {
                return AccessoryIncluded;
            }

            public int getGuaranteedState() {
                return GuaranteedState;
            }

            public boolean isOtherIncluded() {
                return OtherIncluded;
            }

            public void setWorkOrderCondition(Object WorkOrderCondition) {
                this.WorkOrderCondition = WorkOrderCondition;
            }

            public void setServiceIncluded(boolean ServiceIncluded) {
                this.ServiceIncluded = ServiceIncluded;
            }

            public void setAccessoryIncluded(boolean AccessoryIncluded) {
                this.AccessoryIncluded = AccessoryIncluded;
            }

            public void setGuaranteedState(int GuaranteedState) {
                this.GuaranteedState = GuaranteedState;
            }

            public void setOtherIncluded(boolean OtherIncluded) {
                this.OtherIncluded = OtherIncluded;
            }
        }
    }
}
