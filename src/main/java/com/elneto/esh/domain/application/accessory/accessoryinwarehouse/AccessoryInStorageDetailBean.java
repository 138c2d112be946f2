/*
 * Holds the reply to a request for the details of one accessory warehouse-in record. The outer
 * class carries a result code, an error message and a single ResultValueBean with the record's own
 * data. Each getter returns its field as stored and each setter replaces it, with no checks,
 * copies or derived values. No call order is needed. A field that is never set reads as null for
 * references and 0 for ints.
 */
package com.elneto.esh.domain.application.accessory.accessoryinwarehouse;

import com.elneto.esh.domain.base.BaseActionBean;
import com.elneto.esh.domain.base.BaseProcessBean;
import com.elneto.esh.domain.base.BaseProductBean;
import com.elneto.esh.domain.common.BaseAccessoryBean;

import java.io.Serializable;
import java.util.List;

/**
 * 作用：配件入库详情接口实体对象
 */

public class AccessoryInStorageDetailBean {

    /**
     * Stays null unless setErrorMsg is called. No getter here substitutes a default.
     */
    private String ErrorMsg;
    /**
     * Primitive int, so an unset code reads as 0. That value can't be told apart from a code of 0
     * that was set on purpose.
     */
    private int ResultCode;
    /**
     * A single record, where AccessoryInStorageInfoBean holds a list. It is null until set, so
     * check it before reading its fields.
     */
    private ResultValueBean ResultValue;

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

    /**
     * Returns the very instance that was set, so edits made to the returned object change this
     * reply as well.
     */
    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Implements Serializable so one record can go through Java serialization on its own. The List
     * fields are declared as interfaces, so that only succeeds if the runtime list type is
     * serializable. The same holds for every BaseActionBean, BaseProcessBean, BaseAccessoryBean
     * and BaseProductBean element in them.
     */
    public static class ResultValueBean implements Serializable{

        /**
         * WarehouseID and the other IDs are Strings, while CategoryID is an int. A category id
         * can't be compared with the others without converting one side.
         */
        private String WarehouseID;
        /**
         * CategoryID, State, Type, AuditResult, WarehouseType, ProductType and AccessoryType are
         * ints, so each reads 0 when never set. This class gives no meaning to the numbers.
         */
        private int CategoryID;
        private String CategoryName;
        /**
         * CreateTime and AuditTime are plain Strings. Nothing here parses or checks them, so the
         * format is whatever the setter received.
         */
        private String CreateTime;
        private String ID;
        private String Number;
        private String OperatorID;
        private String OperatorName;
        private String Remark;
        private String ServiceSpaceID;
        /**
         * State is numeric while StateClass is a String. The bean does not keep them consistent,
         * so setting one leaves the other unchanged.
         */
        private int State;
        private String ServiceNetworkID;
        private int Type;
        private String WarehouseName;
        private String RecipientID;
        private String RecipientName;
        private int AuditResult;
        private String AuditMsg;
        private String AuditTime;
        private String StateClass;
        private String ApproverID;
        private String ApproverName;
        /**
         * Lists are stored and returned by reference, not copied. A change made to the list passed
         * in, or to the list a getter hands back, is seen by everyone holding this record.
         */
        private List<BaseActionBean> ActionList;
        private List<BaseProcessBean> Processes;
        private int WarehouseType;
        private String Title;
        private String SubTitle;
        /**
         * The target warehouse pair is separate from WarehouseID and WarehouseName. The bean does
         * not require either pair to be set or the two to differ.
         */
        private String TargetWarehouseID;
        private String TargetWarehouseName;
        /**
         * 配件明细
         */
        private List<BaseAccessoryBean> AccessoryDetails;
        /**
         * 产品明细
         */
        private List<BaseProductBean> ProductDetails;
        /**
         * ProductType and AccessoryType sit beside the two detail lists. Nothing here ties a type
         * value to which list is filled.
         */
        private int ProductType;
        private int AccessoryType;

        public String getWarehouseID() {
            return WarehouseID;
        }

        public void setWarehouseID(String WarehouseID) {
            this.WarehouseID = WarehouseID;
        }

        public int getCategoryID() {
            return CategoryID;
        }

        public void setCategoryID(int CategoryID) {
            this.CategoryID = CategoryID;
        }

        public String getCategoryName() {
            return CategoryName;
        }

        public void setCategoryName(String CategoryName) {
            this.CategoryName = CategoryName;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getNumber() {
            return Number;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        public String getOperatorID() {
            return OperatorID;
        }

        public void setOperatorID(String OperatorID) {
            this.OperatorID = OperatorID;
        }

        public String getOperatorName() {
            return OperatorName;
        }

        public void setOperatorName(String OperatorName) {
            this.OperatorName = OperatorName;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public String getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public void setServiceNetworkID(String ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public String getWarehouseName() {
            return WarehouseName;
        }

        public void setWarehouseName(String WarehouseName) {
            this.WarehouseName = WarehouseName;
        }

        public String getRecipientID() {
            return RecipientID;
        }

        public void setRecipientID(String RecipientID) {
            this.RecipientID = RecipientID;
        }

        public String getRecipientName() {
            return RecipientName;
        }

        public void setRecipientName(String RecipientName) {
            this.RecipientName = RecipientName;
        }

        public int getAuditResult() {
            return AuditResult;
        }

        public void setAuditResult(int AuditResult) {
            this.AuditResult = AuditResult;
        }

        public String getAuditMsg() {
            return AuditMsg;
        }

        public void setAuditMsg(String AuditMsg) {
            this.AuditMsg = AuditMsg;
        }

        public String getAuditTime() {
            return AuditTime;
        }

        public void setAuditTime(String AuditTime) {
            this.AuditTime = AuditTime;
        }

        public String getStateClass() {
            return StateClass;
        }

        public void setStateClass(String StateClass) {
            this.StateClass = StateClass;
        }

        public String getApproverID() {
            return ApproverID;
        }

        public void setApproverID(String ApproverID) {
            this.ApproverID = ApproverID;
        }

        public String getApproverName() {
            return ApproverName;
        }

        public void setApproverName(String ApproverName) {
            this.ApproverName = ApproverName;
        }

        /**
         * Hands back the stored list itself. A null field means the list was never set, which is
         * not the same as an empty list.
         */
        public List<BaseActionBean> getActionList() {
            return ActionList;
        }

        public void setActionList(List<BaseActionBean> ActionList) {
            this.ActionList = ActionList;
        }

        public List<BaseProcessBean> getProcesses() {
            return Processes;
        }

        public void setProcesses(List<BaseProcessBean> Processes) {
            this.Processes = Processes;
        }

        public int getWarehouseType() {
            return WarehouseType;
        }

        public void setWarehouseType(int WarehouseType) {
            this.WarehouseType = WarehouseType;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getSubTitle() {
            return SubTitle;
        }

        public void setSubTitle(String SubTitle) {
            this.SubTitle = SubTitle;
        }

        public String getTargetWarehouseID() {
            return TargetWarehouseID;
        }

        public void setTargetWarehouseID(String TargetWarehouseID) {
            this.TargetWarehouseID = TargetWarehouseID;
        }

        public String getTargetWarehouseName() {
            return TargetWarehouseName;
        }

        public void setTargetWarehouseName(String TargetWarehouseName) {
            this.TargetWarehouseName = TargetWarehouseName;
        }

        public List<BaseProductBean> getProductDetails() {
            return ProductDetails;
        }

        public void setProductDetails(List<BaseProductBean> ProductDetails) {
            this.ProductDetails = ProductDetails;
        }

        public List<BaseAccessoryBean> getAccessoryDetails() {
            return AccessoryDetails;
        }

        public void setAccessoryDetails(List<BaseAccessoryBean> AccessoryDetails) {
            this.AccessoryDetails = AccessoryDetails;
        }

        public int getProductType() {
            return ProductType;
        }

        /**
         * The parameter differs from the field only in case, so the plain assignment reaches the
         * field without this. Renaming the parameter to ProductType would make the line assign the
         * parameter to itself and leave the field at 0.
         */
        public void setProductType(int productType) {
            ProductType = productType;
        }

        public int getAccessoryType() {
            return AccessoryType;
        }

        /**
         * Same case-only difference as setProductType. Keep the parameter name distinct from
         * AccessoryType, or the field stays unchanged.
         */
        public void setAccessoryType(int accessoryType) {
            AccessoryType = accessoryType;
        }
    }
}
