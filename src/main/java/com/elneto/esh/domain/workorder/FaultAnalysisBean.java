/*
 * Models a fault analysis response: an error message, an integer result code and one
 * ResultValueBean. The record holds fault category id and name, a description, product category,
 * warranty state text, and network, work order, process and space ids. It also holds an accessory
 * flag with its AccessoryItemDetail list, upload file and image lists, and an integer network
 * type. All members are plain getters and setters with no logic. The accessory flag and list are
 * set separately, and nothing here keeps them in step.
 */
package com.elneto.esh.domain.workorder;

import com.elneto.esh.domain.common.AccessoryItemDetail;

import java.util.ArrayList;
import java.util.List;

public class FaultAnalysisBean {

    /**
     * ErrorMsg : String
     * ResultValue : {"UserID":null,"ServiceNetworkID":"String","WorkOrderID":"workorder000004","FaultCategoryID":"9bf97af2-7501-4f79-8cb0-8fd9eff08a62","FaultCategoryName":"扫描仪大类1-1-1","Description":"插座","HasAccessory":false,"Accessorys":null,"WorkProcessID":"8b31cf20-7b98-4bd7-b1e2-20d849fc1959","ID":"9bf97af2-7501-4f79-8cb0-8fd9eff08a62","ProductCategoryID":"3EFBBA04-E508-417C-A772-554B97132F9C","GuaranteedState":"Warranty","ServiceSpaceID":"a5c8e00f-46ca-490d-823e-55a5db1af28f","ServiceNetworkType":2}
     * ResultCode : 0
     */

    private String ErrorMsg;
    private ResultValueBean ResultValue;
    /**
     * Primitive int, so it holds 0 until set.
     */
    private int ResultCode;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public static class ResultValueBean {
        /**
         * The ServiceNetworkType accessors sit ahead of the field, which is declared further down;
         * member order has no effect on behaviour.
         */
        public int getServiceNetworkType() {
            return ServiceNetworkType;
        }

        public void setServiceNetworkType(int serviceNetworkType) {
            ServiceNetworkType = serviceNetworkType;
        }

        /**
         * UserID : null
         * ServiceNetworkID : String
         * WorkOrderID : workorder000004
         * FaultCategoryID : 9bf97af2-7501-4f79-8cb0-8fd9eff08a62
         * FaultCategoryName : 扫描仪大类1-1-1
         * Description : 插座
         * HasAccessory : false
         * Accessorys : null
         * WorkProcessID : 8b31cf20-7b98-4bd7-b1e2-20d849fc1959
         * ID : 9bf97af2-7501-4f79-8cb0-8fd9eff08a62
         * ProductCategoryID : 3EFBBA04-E508-417C-A772-554B97132F9C
         * GuaranteedState : Warranty
         * ServiceSpaceID : a5c8e00f-46ca-490d-823e-55a5db1af28f
         * ServiceNetworkType : 2
         */

        private String ServiceNetworkID;
        private String WorkOrderID;
        private String FaultCategoryID;
        private String FaultCategoryName;
        private String Description;
        /**
         * Primitive boolean, false until set; the sample pairs false with a null Accessorys list.
         */
        private boolean HasAccessory;
        private String WorkProcessID;
        private String ID;
        private String ProductCategoryID;
        /**
         * Raw text from the response, such as "Warranty" in the sample; no enum or check limits
         * the value.
         */
        private String GuaranteedState;
        private String ServiceSpaceID;
        /**
         * Declared as ArrayList rather than List, so setAccessorys accepts only an ArrayList; it
         * may be null, as in the sample.
         */
        private ArrayList<AccessoryItemDetail> Accessorys;
        /**
         * UploadFiles and UploadImgs have no key in the sample and stay null unless set.
         * UploadFiles takes any List, while UploadImgs needs an ArrayList.
         */
        private List<String> UploadFiles;
        private ArrayList<String> UploadImgs;

        public List<String> getUploadFiles() {
            return UploadFiles;
        }

        public void setUploadFiles(List<String> uploadFiles) {
            UploadFiles = uploadFiles;
        }

        public ArrayList<String> getUploadImgs() {
            return UploadImgs;
        }

        public void setUploadImgs(ArrayList<String> uploadImgs) {
            UploadImgs = uploadImgs;
        }

        /**
         * Primitive int, 0 until set; the sample value 2 is not interpreted anywhere here.
         */
        private int ServiceNetworkType;

        public ArrayList<AccessoryItemDetail> getAccessorys() {
            return Accessorys;
        }

        public void setAccessorys(ArrayList<AccessoryItemDetail> accessorys) {
            Accessorys = accessorys;
        }

        private String UserID;

        public String getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public String getWorkOrderID() {
            return WorkOrderID;
        }

        public String getFaultCategoryID() {
            return FaultCategoryID;
        }

        public String getFaultCategoryName() {
            return FaultCategoryName;
        }

        public String getDescription() {
            return Description;
        }

        public boolean isHasAccessory() {
            return HasAccessory;
        }


        public String getWorkProcessID() {
            return WorkProcessID;
        }

        public String getID() {
            return ID;
        }

        public String getProductCategoryID() {
            return ProductCategoryID;
        }

        public String getGuaranteedState() {
            return GuaranteedState;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        /**
         * Returns Object although the field and setter use String, so callers get the string typed
         * as Object and must cast it before using it as text.
         */
        public Object getUserID() {
            return UserID;
        }

        public void setServiceNetworkID(String ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public void setWorkOrderID(String WorkOrderID) {
            this.WorkOrderID = WorkOrderID;
        }

        public void setFaultCategoryID(String FaultCategoryID) {
            this.FaultCategoryID = FaultCategoryID;
        }

        public void setFaultCategoryName(String FaultCategoryName) {
            this.FaultCategoryName = FaultCategoryName;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public void setHasAccessory(boolean HasAccessory) {
            this.HasAccessory = HasAccessory;
        }


        public void setWorkProcessID(String WorkProcessID) {
            this.WorkProcessID = WorkProcessID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setProductCategoryID(String ProductCategoryID) {
            this.ProductCategoryID = ProductCategoryID;
        }

        public void setGuaranteedState(String GuaranteedState) {
            this.GuaranteedState = GuaranteedState;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }
    }
}
