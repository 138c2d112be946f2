/*
 * Holds the reply used when creating a material plan: an envelope of error message, int result
 * code and one ResultValueBean. The payload has the same header fields as the detail bean, plus
 * source choices as KeyValueBean items, a userid string and material rows as BomsBean. Several
 * types differ from the detail bean: Source is a String, and both action lists are untyped
 * List<?>. Getters hand back stored references and setters overwrite them without checks. Of the
 * classes in this file, only the row class is Serializable.
 */
package com.elneto.esh.domain.application.project.materialplan;

import com.elneto.esh.domain.common.KeyValueBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The envelope does not implement Serializable; only the nested BomsBean uses the
 * java.io.Serializable import.
 */
public class ProjectMaterialPlanCreateBean  {


    /**
     * ErrorMsg : 加载成功
     * ResultCode : 0
     * ResultValue : {"SourceTypeData":[{"key":2,"value":"CRM系统"},{"key":1,"value":"MSS系统"},{"key":3,"value":"外部系统"}],"BomJson":null,"ApproveID":null,"ApproveResult":0,"ApproveTime":null,"ApproveDesc":null,"State":0,"Boms":[],"ApproveName":null,"ApproveResultName":null,"StateName":null,"StateClass":null,"CreateID":null,"CreateName":null,"CreateTime":"0001-01-01T00:00:00","ServiceSpaceID":null,"ServiceNetWorkID":null,"ServiceNetWorkName":null,"Source":null,"SourceName":null,"ProjectID":null,"ProjectName":null,"ProjectTeamID":null,"ProjectTeamName":null,"ReceiptArea":null,"ReceiptAddress":null,"Remark":null,"ContactNumber":null,"ReceiptContact":null,"ReceiptTelephone":null,"Number":null,"ID":null,"UploadImgs":[],"UploadFiles":[],"ActionList":null,"OtherActionList":null,"userid":null}
     */

    private String ErrorMsg;
    /**
     * Reads 0 until set, because it is a primitive int.
     */
    private int ResultCode;
    /**
     * Starts null, so callers must check it before reading payload fields.
     */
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
     * Unlike the detail payload, this class declares SourceTypeData, so the list of source choices
     * is carried with the rest of the payload.
     */
    public static class ResultValueBean {
        /**
         * SourceTypeData : [{"key":2,"value":"CRM系统"},{"key":1,"value":"MSS系统"},{"key":3,"value":"外部系统"}]
         * BomJson : null
         * ApproveID : null
         * ApproveResult : 0
         * ApproveTime : null
         * ApproveDesc : null
         * State : 0
         * Boms : []
         * ApproveName : null
         * ApproveResultName : null
         * StateName : null
         * StateClass : null
         * CreateID : null
         * CreateName : null
         * CreateTime : 0001-01-01T00:00:00
         * ServiceSpaceID : null
         * ServiceNetWorkID : null
         * ServiceNetWorkName : null
         * Source : null
         * SourceName : null
         * ProjectID : null
         * ProjectName : null
         * ProjectTeamID : null
         * ProjectTeamName : null
         * ReceiptArea : null
         * ReceiptAddress : null
         * Remark : null
         * ContactNumber : null
         * ReceiptContact : null
         * ReceiptTelephone : null
         * Number : null
         * ID : null
         * UploadImgs : []
         * UploadFiles : []
         * ActionList : null
         * OtherActionList : null
         * userid : null
         */

        private String BomJson;
        private String ApproveID;
        /**
         * ApproveResult and State are primitive ints, so a null cannot be held and both read 0
         * when unset.
         */
        private int ApproveResult;
        private String ApproveTime;
        private String ApproveDesc;
        private int State;
        private String ApproveName;
        private String ApproveResultName;
        private String StateName;
        private String StateClass;
        private String CreateID;
        private String CreateName;
        /**
         * Kept as a raw string; no date parsing happens in this class, so any format is accepted.
         */
        private String CreateTime;
        private String ServiceSpaceID;
        private String ServiceNetWorkID;
        private String ServiceNetWorkName;
        /**
         * A String here but an int in ProjectMaterialDetailBean, so comparing the two needs a
         * conversion, and this field can hold null where the int cannot.
         */
        private String Source;
        private String SourceName;
        private String ProjectID;
        private String ProjectName;
        private String ProjectTeamID;
        private String ProjectTeamName;
        private String ReceiptArea;
        private String ReceiptAddress;
        private String Remark;
        /**
         * Typed Object, as in the detail bean, so readers must check its type before casting.
         */
        private Object ContactNumber;
        private String ReceiptContact;
        private String ReceiptTelephone;
        private String Number;
        private String ID;
        /**
         * UploadImgs is an ArrayList while UploadFiles is a List, so the image setter rejects
         * other List types at compile time.
         */
        private ArrayList<String> UploadImgs;
        private List<String> UploadFiles;
        /**
         * Both action lists use List<?>, so their items come back as Object and need a cast, and
         * nothing non-null can be added through the wildcard type.
         */
        private List<?> ActionList;
        private List<?> OtherActionList;
        /**
         * The only field with a lower-case name, matching the sample key spelled the same way.
         */
        private String userid;
        /**
         * Source choices as KeyValueBean items; their shape is defined in the common package.
         */
        private List<KeyValueBean> SourceTypeData;
        /**
         * Rows use this file's own BomsBean, a different type from the detail bean's BomsBean even
         * though the fields match.
         */
        private List<BomsBean> Boms;

        public String getBomJson() {
            return BomJson;
        }

        public String getApproveID() {
            return ApproveID;
        }

        public int getApproveResult() {
            return ApproveResult;
        }

        public String getApproveTime() {
            return ApproveTime;
        }

        public String getApproveDesc() {
            return ApproveDesc;
        }

        public int getState() {
            return State;
        }

        public String getApproveName() {
            return ApproveName;
        }

        public String getApproveResultName() {
            return ApproveResultName;
        }

        public String getStateName() {
            return StateName;
        }

        public String getStateClass() {
            return StateClass;
        }

        public String getCreateID() {
            return CreateID;
        }

        public String getCreateName() {
            return CreateName;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public String getServiceNetWorkID() {
            return ServiceNetWorkID;
        }

        public String getServiceNetWorkName() {
            return ServiceNetWorkName;
        }

        public String getSource() {
            return Source;
        }

        public String getSourceName() {
            return SourceName;
        }

        public String getProjectID() {
            return ProjectID;
        }

        public String getProjectName() {
            return ProjectName;
        }

        public String getProjectTeamID() {
            return ProjectTeamID;
        }

        public String getProjectTeamName() {
            return ProjectTeamName;
        }

        public String getReceiptArea() {
            return ReceiptArea;
        }

        public String getReceiptAddress() {
            return ReceiptAddress;
        }

        public String getRemark() {
            return Remark;
        }

        public Object getContactNumber() {
            return ContactNumber;
        }

        public String getReceiptContact() {
            return ReceiptContact;
        }

        public String getReceiptTelephone() {
            return ReceiptTelephone;
        }

        public String getNumber() {
            return Number;
        }

        public String getID() {
            return ID;
        }

        /**
         * Returns the list itself, so edits made through it change this bean.
         */
        public ArrayList<String> getUploadImgs() {
            return UploadImgs;
        }

        public List<String> getUploadFiles() {
            return UploadFiles;
        }

        /**
         * The element type is unknown at compile time, so callers must cast each item.
         */
        public List<?> getActionList() {
            return ActionList;
        }

        public List<?> getOtherActionList() {
            return OtherActionList;
        }

        public String getUserid() {
            return userid;
        }

        public List<KeyValueBean> getSourceTypeData() {
            return SourceTypeData;
        }

        public List<BomsBean> getBoms() {
            return Boms;
        }

        public void setBomJson(String BomJson) {
            this.BomJson = BomJson;
        }

        public void setApproveID(String ApproveID) {
            this.ApproveID = ApproveID;
        }

        public void setApproveResult(int ApproveResult) {
            this.ApproveResult = ApproveResult;
        }

        public void setApproveTime(String ApproveTime) {
            this.ApproveTime = ApproveTime;
        }

        public void setApproveDesc(String ApproveDesc) {
            this.ApproveDesc = ApproveDesc;
        }

        public void setState(int State) {
            this.State = State;
        }

        public void setApproveName(String ApproveName) {
            this.ApproveName = ApproveName;
        }

        public void setApproveResultName(String ApproveResultName) {
            this.ApproveResultName = ApproveResultName;
        }

        public void setStateName(String StateName) {
            this.StateName = StateName;
        }

        public void setStateClass(String StateClass) {
            this.StateClass = StateClass;
        }

        public void setCreateID(String CreateID) {
            this.CreateID = CreateID;
        }

        public void setCreateName(String CreateName) {
            this.CreateName = CreateName;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setServiceNetWorkID(String ServiceNetWorkID) {
            this.ServiceNetWorkID = ServiceNetWorkID;
        }

        public void setServiceNetWorkName(String ServiceNetWorkName) {
            this.ServiceNetWorkName = ServiceNetWorkName;
        }

        /**
         * Accepts any string, including null or a value absent from SourceTypeData; no lookup
         * against those choices is done.
         */
        public void setSource(String Source) {
            this.Source = Source;
        }

        public void setSourceName(String SourceName) {
            this.SourceName = SourceName;
        }

        public void setProjectID(String ProjectID) {
            this.ProjectID = ProjectID;
        }

        public void setProjectName(String ProjectName) {
            this.ProjectName = ProjectName;
        }

        public void setProjectTeamID(String ProjectTeamID) {
            this.ProjectTeamID = ProjectTeamID;
        }

        public void setProjectTeamName(String ProjectTeamName) {
            this.ProjectTeamName = ProjectTeamName;
        }

        public void setReceiptArea(String ReceiptArea) {
            this.ReceiptArea = ReceiptArea;
        }

        public void setReceiptAddress(String ReceiptAddress) {
            this.ReceiptAddress = ReceiptAddress;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setContactNumber(Object ContactNumber) {
            this.ContactNumber = ContactNumber;
        }

        public void setReceiptContact(String ReceiptContact) {
            this.ReceiptContact = ReceiptContact;
        }

        public void setReceiptTelephone(String ReceiptTelephone) {
            this.ReceiptTelephone = ReceiptTelephone;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        /**
         * Only an ArrayList fits this parameter; the reference is stored without copying.
         */
        public void setUploadImgs(ArrayList<String> UploadImgs) {
            this.UploadImgs = UploadImgs;
        }

        public void setUploadFiles(List<String> UploadFiles) {
            this.UploadFiles = UploadFiles;
        }

        public void setActionList(List<?> ActionList) {
            this.ActionList = ActionList;
        }

        public void setOtherActionList(List<?> OtherActionList) {
            this.OtherActionList = OtherActionList;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        /**
         * Stores the given list reference without copying, so later changes to that list show
         * here.
         */
        public void setSourceTypeData(List<KeyValueBean> SourceTypeData) {
            this.SourceTypeData = SourceTypeData;
        }

        /**
         * Null is accepted and makes getBoms return null; callers that iterate rows should check
         * first.
         */
        public void setBoms(List<BomsBean> Boms) {
            this.Boms = Boms;
        }

        /**
         * Implements Serializable and every field is a String, so instances can be written with
         * ObjectOutputStream. With no serialVersionUID declared, the runtime derives one from the
         * class structure, so adding or removing a field changes it and earlier serialized forms
         * stop matching.
         */
        public static class BomsBean implements Serializable{
            /**
             * ID : 0ab4e519-5181-48f8-8983-c8aab6a7f74f
             * AccessoryPlanID : ff64a12a-7983-410b-9e47-bc9f512f7e20
             * Name : 1
             * Brand : 7
             * Spec : 2
             * Version : 9
             * Count : 3
             * UsageLocation : 11
             * SupplyMethod : 5
             * Type : 4
             * SupplierName : 6
             */

            private String ID;
            private String AccessoryPlanID;
            private String Name;
            private String Brand;
            private String Spec;
            private String Version;
            /**
             * Count stays a String, as in the other row classes, so quantities must be parsed
             * before use.
             */
            private String Count;
            private String UsageLocation;
            private String SupplyMethod;
            private String Type;
            private String SupplierName;

            public String getID() {
                return ID;
            }

            public String getAccessoryPlanID() {
                return AccessoryPlanID;
            }

            public String getName() {
                return Name;
            }

            public String getBrand() {
                return Brand;
            }

            public String getSpec() {
                return Spec;
            }

            public String getVersion() {
                return Version;
            }

            public String getCount() {
                return Count;
            }

            public String getUsageLocation() {
                return UsageLocation;
            }

            public String getSupplyMethod() {
                return SupplyMethod;
            }

            public String getType() {
                return Type;
            }

            public String getSupplierName() {
                return SupplierName;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setAccessoryPlanID(String AccessoryPlanID) {
                this.AccessoryPlanID = AccessoryPlanID;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setBrand(String Brand) {
                this.Brand = Brand;
            }

            public void setSpec(String Spec) {
                this.Spec = Spec;
            }

            public void setVersion(String Version) {
                this.Version = Version;
            }

            /**
             * No parsing or check is done; the text is kept exactly as passed.
             */
            public void setCount(String Count) {
                this.Count = Count;
            }

            public void setUsageLocation(String UsageLocation) {
                this.UsageLocation = UsageLocation;
            }

            public void setSupplyMethod(String SupplyMethod) {
                this.SupplyMethod = SupplyMethod;
            }

            public void setType(String Type) {
                this.Type = Type;
            }

            public void setSupplierName(String SupplierName) {
                this.SupplierName = SupplierName;
            }
        }
    }
}
