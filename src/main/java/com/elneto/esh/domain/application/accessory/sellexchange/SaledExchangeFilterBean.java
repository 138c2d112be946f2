/*
 * Holds the reply to a sell exchange filter-options request: a numeric status, a message and a
 * ResultValueBean holding the state and type choices as lists of BaseFilter. The sample in the
 * class comment shows the payload shape: each entry has an ID, an IsNext flag and a Name, and both
 * lists begin with an entry whose ID is "0". Callers check the status before they read
 * ResultValue, which stays null unless setResultValue has been called.
 */
package com.elneto.esh.domain.application.accessory.sellexchange;

import com.elneto.esh.domain.base.BaseFilter;

import java.util.List;

public class SaledExchangeFilterBean {


    /**
     * ResultValue : {"StateList":[{"ID":"0","IsNext":false,"Name":"无"},{"ID":"1412ed61-3070-4edb-b9a4-2e28486ee676","IsNext":false,"Name":"新建"},{"ID":"d5d013d1-acf3-4dc9-a35d-3a1b35ed8971","IsNext":false,"Name":"已审核"},{"ID":"0ff02abd-a2ea-4122-bd13-e097e6115d8c","IsNext":false,"Name":"备件拣货"},{"ID":"db2929fb-356c-4f3f-bef0-a3254e829535","IsNext":false,"Name":"待客户签收"},{"ID":"815218b3-542e-4f32-964f-12ccfa0ae667","IsNext":false,"Name":"系统单号填写"},{"ID":"ba556ed6-7370-40f0-b575-25935c7c867a","IsNext":false,"Name":"客户签收"},{"ID":"18190b8c-1e37-4031-bc1f-5a0be6bb1159","IsNext":false,"Name":"待客服工程师审核单号"},{"ID":"6aa95b6d-4fa7-4993-a262-cf1f6f7be85f","IsNext":false,"Name":"客头单已封存"},{"ID":"5eb26d91-ecdb-4458-9a26-dfdb4ddac7e3","IsNext":false,"Name":"已返回网点"},{"ID":"309e58d1-f328-4400-bf89-44bcbc108360","IsNext":false,"Name":"交易单已审核"},{"ID":"0070a9d3-f57c-41fe-ac72-b1d9f8e0f77d","IsNext":false,"Name":"客户已签收"},{"ID":"77d98798-5d8f-4803-8bf8-47f99d9229c0","IsNext":false,"Name":"客头单被查询"},{"ID":"de40ff31-d1f6-4dd8-bce0-2c2af5b9ae44","IsNext":false,"Name":"已出库"},{"ID":"82b7525f-7611-4365-bd7a-fedf5205e8ca","IsNext":false,"Name":"备件等待签收"},{"ID":"1c1a19af-2eac-4f65-897b-ecc5e7fb3200","IsNext":false,"Name":"交易单被查询"},{"ID":"24de6eec-5322-4c58-85d6-ecdc70bec19d","IsNext":false,"Name":"备件签收"},{"ID":"48dc53fc-2909-4adb-b82d-f7a6530cbd2d","IsNext":false,"Name":"客信查询"}],"TypeList":[{"ID":"0","IsNext":false,"Name":"无"},{"ID":"12cb25de-a820-4428-ad87-16518c529673","IsNext":false,"Name":"年度延保"},{"ID":"37dc9674-41f3-4706-a52d-24d5b3e3ecca","IsNext":false,"Name":"交易单（销售）"},{"ID":"2883b414-af1b-42c4-8f8e-84b60f4a892b","IsNext":false,"Name":"AppleCare+换新"},{"ID":"8488c9c2-9f4d-4605-a215-c75aa29d7131","IsNext":false,"Name":"门店订单"},{"ID":"7de60397-6fd0-4255-a32e-cf96bf403a8b","IsNext":false,"Name":"交易单（备货）"},{"ID":"d69e0066-7403-4161-a957-fd1ccd63515c","IsNext":false,"Name":"客信单"}]}
     * ErrorMsg : 返回描述信息
     * ResultCode : 统一状态代码
     */

    private ResultValueBean ResultValue;
    /**
     * Null until set; this class makes no link between an empty message and a particular
     * ResultCode.
     */
    private String ErrorMsg;
    /**
     * A primitive int, so a missing code reads as 0 and cannot be told apart from a code that
     * really is 0.
     */
    private int ResultCode;

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    /**
     * Like the net allocation ResultValueBean, but with only StateList and TypeList and no
     * product-type list; it is static, so it can be built without an outer instance.
     */
    public static class ResultValueBean {
        /**
         * Stored by reference and not null-checked, so a reply missing either list leaves its
         * getter returning null.
         */
        private List<BaseFilter> StateList;
        private List<BaseFilter> TypeList;

        public List<BaseFilter> getStateList() {
            return StateList;
        }

        public List<BaseFilter> getTypeList() {
            return TypeList;
        }

        /**
         * Here the parameter has the same name as the field, so "this." is needed; without it the
         * assignment would write the parameter to itself.
         */
        public void setStateList(List<BaseFilter> StateList) {
            this.StateList = StateList;
        }

        public void setTypeList(List<BaseFilter> TypeList) {
            this.TypeList = TypeList;
        }
    }


}
