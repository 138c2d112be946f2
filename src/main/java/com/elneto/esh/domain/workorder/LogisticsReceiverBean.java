/*
 * Holds a receiver-side logistics reply. An outer envelope has ErrorMsg, ResultCode and one
 * ResultValueBean. That bean carries sender and receiver details, goods status and type, several
 * identifiers, image paths, and lists of products and accessories. Accessors only store and return
 * references, so lists handed in or out are shared with the caller rather than copied.
 */
package com.elneto.esh.domain.workorder;

import com.elneto.esh.domain.common.AccessoryItemDetail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Serializable with no explicit serialVersionUID, so the stream identifier is derived
 * from the class structure, and adding, removing or retyping fields changes it.
 */
public class LogisticsReceiverBean implements Serializable {

    private String ErrorMsg;
    /**
     * Primitive int, so an unset code reads as 0.
     */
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
     * Static nested class, so it can be created without an outer LogisticsReceiverBean and holds
     * no reference back to one.
     */
    public static class ResultValueBean {

        private String AllocationID;
        /**
         * GoodsStatus and GoodsStatusName are stored independently; nothing keeps the name in step
         * with the number.
         */
        private int GoodsStatus;
        private String GoodsStatusName;
        private int GoodsType;
        /**
         * Defaults to false when unset, and it is not checked against the contents of Accessorys,
         * so the flag and the list can disagree.
         */
        private boolean HasAccessory;
        /**
         * ID, ServiceNetworkID, ServiceSpaceID, WorkOrderID and WorkProcessID are typed Object, so
         * callers must check runtime types before casting or comparing them.
         */
        private Object ID;
        private String RecManMobile;
        private String RecManName;
        private String RecManPrintArea;
        private String RecManPrintStreet;
        private String Remark;
        private String SendManMobile;
        private String SendManName;
        private String SendManPrintArea;
        private String SendManPrintStreet;
        private Object ServiceNetworkID;
        private int ServiceNetworkType;
        private Object ServiceSpaceID;
        private String UserID;
        private Object WorkOrderID;
        private Object WorkProcessID;
        /**
         * Element type is String; the list is the caller's instance, and null until setImgPaths is
         * called.
         */
        private List<String> ImgPaths;
        /**
         * Declared as a concrete ArrayList rather than List, so only ArrayList instances, or
         * subclasses, can be stored here.
         */
        private ArrayList<ProductNewBean.ResultValueBean.Bean> Products;
        /**
         * Also a concrete ArrayList; null until set, and an empty list stays distinct from null.
         */
        private ArrayList<AccessoryItemDetail> Accessorys;

        public String getAllocationID() {
            return AllocationID;
        }

        public int getGoodsStatus() {
            return GoodsStatus;
        }

        public String getGoodsStatusName() {
            return GoodsStatusName;
        }

        public int getGoodsType() {
            return GoodsType;
        }

        public boolean isHasAccessory() {
            return HasAccessory;
        }

        public Object getID() {
            return ID;
        }

        public String getRecManMobile() {
            return RecManMobile;
        }

        public String getRecManName() {
            return RecManName;
        }

        public String getRecManPrintArea() {
            return RecManPrintArea;
        }

        public String getRecManPrintStreet() {
            return RecManPrintStreet;
        }

        public String getRemark() {
            return Remark;
        }

        public String getSendManMobile() {
            return SendManMobile;
        }

        public String getSendManName() {
            return SendManName;
        }

        public String getSendManPrintArea() {
            return SendManPrintArea;
        }

        public String getSendManPrintStreet() {
            return SendManPrintStreet;
        }

        public Object getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public int getServiceNetworkType() {
            return ServiceNetworkType;
        }

        public Object getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public String getUserID() {
            return UserID;
        }

        public Object getWorkOrderID() {
            return WorkOrderID;
        }

        public Object getWorkProcessID() {
            return WorkProcessID;
        }

        public List<String> getImgPaths() {
            return ImgPaths;
        }

        /**
         * Returns the stored list itself, so edits through the result change this bean.
         */
        public ArrayList<ProductNewBean.ResultValueBean.Bean> getProducts() {
            return Products;
        }

        public ArrayList<AccessoryItemDetail> getAccessorys() {
            return Accessorys;
        }

        public void setAllocationID(String AllocationID) {
            this.AllocationID = AllocationID;
        }

        public void setGoodsStatus(int GoodsStatus) {
            this.GoodsStatus = GoodsStatus;
        }

        public void setGoodsStatusName(String GoodsStatusName) {
            this.GoodsStatusName = GoodsStatusName;
        }

        public void setGoodsType(int GoodsType) {
            this.GoodsType = GoodsType;
        }

        public void setHasAccessory(boolean HasAccessory) {
            this.HasAccessory = HasAccessory;
        }

        public void setID(Object ID) {
            this.ID = ID;
        }

        public void setRecManMobile(String RecManMobile) {
            this.RecManMobile = RecManMobile;
        }

        public void setRecManName(String RecManName) {
            this.RecManName = RecManName;
        }

        public void setRecManPrintArea(String RecManPrintArea) {
            this.RecManPrintArea = RecManPrintArea;
        }

        public void setRecManPrintStreet(String RecManPrintStreet) {
            this.RecManPrintStreet = RecManPrintStreet;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setSendManMobile(String SendManMobile) {
            this.SendManMobile = SendManMobile;
        }

        public void setSendManName(String SendManName) {
            this.SendManName = SendManName;
        }

        public void setSendManPrintArea(String SendManPrintArea) {
            this.SendManPrintArea = SendManPrintArea;
        }

        public void setSendManPrintStreet(String SendManPrintStreet) {
            this.SendManPrintStreet = SendManPrintStreet;
        }

        public void setServiceNetworkID(Object ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public void setServiceNetworkType(int ServiceNetworkType) {
            this.ServiceNetworkType = ServiceNetworkType;
        }

        public void setServiceSpaceID(Object ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public void setWorkOrderID(Object WorkOrderID) {
            this.WorkOrderID = WorkOrderID;
        }

        public void setWorkProcessID(Object WorkProcessID) {
            this.WorkProcessID = WorkProcessID;
        }

        public void setImgPaths(List<String> ImgPaths) {
            this.ImgPaths = ImgPaths;
        }

        /**
         * The parameter is lower-case, so the assignment needs no this prefix; it still stores the
         * caller's list, not a copy.
         */
        public void setProducts(ArrayList<ProductNewBean.ResultValueBean.Bean> products) {
            Products = products;
        }

        /**
         * Replaces the accessory list only; HasAccessory keeps whatever value it had before.
         */
        public void setAccessorys(ArrayList<AccessoryItemDetail> Accessorys) {
            this.Accessorys = Accessorys;
        }
    }
}
