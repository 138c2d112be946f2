/*
 * Holds the reply for one material plan's detail view as plain data: an outer envelope with an
 * error message, an int result code and a single ResultValueBean payload. The payload carries the
 * plan's header fields, its material rows as BomsBean items, lists of upload ids, and two action
 * lists whose items carry a key, a value, styling strings and int type codes. Nothing is computed
 * here. Each getter returns the stored value or reference, and each setter overwrites it, so a
 * bean is filled field by field and read afterwards. No method checks its input, so null, empty
 * and duplicate values pass through unchanged.
 */
package com.elneto.esh.domain.application.project.materialplan;

import com.elneto.esh.domain.base.BaseActionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Field names copy the keys of the sample payload in the block comment exactly, leading capitals
 * included, rather than following Java's usual lower camel case.
 */
public class ProjectMaterialDetailBean {


    /**
     * ErrorMsg : 加载成功
     * ResultCode : 0
     * ResultValue : {"SourceTypeData":[{"key":2,"value":"CRM系统"},{"key":1,"value":"MSS系统"},{"key":3,"value":"外部系统"}],"State":1,"Boms":[{"ID":"0ab4e519-5181-48f8-8983-c8aab6a7f74f","AccessoryPlanID":"ff64a12a-7983-410b-9e47-bc9f512f7e20","Name":"1","Brand":"7","Spec":"2","Version":"9","Count":"3","UsageLocation":"11","SupplyMethod":"5","Type":"4","SupplierName":"6"},{"ID":"2f8c7a72-a52e-4241-aa2c-e35ae7f09315","AccessoryPlanID":"ff64a12a-7983-410b-9e47-bc9f512f7e20","Name":"1","Brand":"7","Spec":"2","Version":"9","Count":"3","UsageLocation":"11","SupplyMethod":"5","Type":"4","SupplierName":"6"}],"ID":"ff64a12a-7983-410b-9e47-bc9f512f7e20","Number":null,"Source":"2","SourceName":null,"ProjectID":"62768018-3b3e-457b-893c-9016e31f61f3","ProjectTeamID":"1431eb70-9678-4d53-8bfa-7e7ad4991bd9","ProjectTeamName":"产品研发中心","ReceiptAddress":"123","State":1,"StateName":"","StateClass":"","CreateID":"1a4d5c8a-69f6-4378-b711-75098ac2a47c","CreateTime":"","UploadImgs":["457c1095-b466-4a28-9250-65709bfb73a2","121fd8eb-65f9-4361-8dd6-05ed55da0396","1ac2341f-4965-4abd-b95c-ac00ba1a4ef6"],"UploadFiles":[],"ServiceSpaceID":null,"ServiceNetWorkID":null,"ServiceNetWorkName":"","Remark":"<p>12312<\/p>","ApproveDesc":null,"ContactNumber":null,"ApproveName":null,"ApproveID":null,"ApproveResult":0,"ApproveTime":null,"ApproveResultName":"","OtherActionList":[{"Key":"详情","Value":"","BgImg":"","Icon":"","FiledType":2,"TableType":2,"ObjList":null,"Exception":false},{"Key":"关闭","Value":"","BgImg":"#FB5E5E","Icon":"","FiledType":2,"TableType":3,"ObjList":null,"Exception":false},{"Key":"夹带","Value":"","BgImg":"","Icon":"","FiledType":2,"TableType":5,"ObjList":null,"Exception":false},{"Key":"发布","Value":"30px","BgImg":"","Icon":"","FiledType":2,"TableType":6,"ObjList":null,"Exception":false}],"ActionList":[{"Key":"加签","Value":"","BgImg":"","Icon":"","FiledType":2,"TableType":9,"ObjList":null,"Exception":false},{"Key":"移交","Value":"","BgImg":"","Icon":"","FiledType":2,"TableType":11,"ObjList":null,"Exception":false},{"Key":"审核","Value":"","BgImg":"","Icon":"","FiledType":2,"TableType":1,"ObjList":null,"Exception":false},{"Key":"发布","Value":"30px","BgImg":"","Icon":"","FiledType":2,"TableType":6,"ObjList":null,"Exception":false},{"Key":"夹带","Value":"","BgImg":"","Icon":"","FiledType":2,"TableType":5,"ObjList":null,"Exception":false}],"OtherInfo":{"CreaterID":"1a4d5c8a-69f6-4378-b711-75098ac2a47c"}}
     */

    private String ErrorMsg;
    /**
     * This is a primitive int, so an envelope whose code was never set reports 0, not null; a
     * reader cannot tell an absent code from a real 0.
     */
    private int ResultCode;
    /**
     * Stays null until setResultValue runs, so chaining getResultValue().getID() on a fresh
     * envelope throws NullPointerException.
     */
    private ResultValueBean ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    /**
     * Hands back the same ResultValueBean instance, not a copy, so changes made through it are
     * visible from this envelope.
     */
    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    /**
     * Any int is stored as given; no range or meaning is enforced here.
     */
    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    /**
     * Replaces the whole payload reference; passing null is accepted and clears it.
     */
    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Static nested, so it can be created without an enclosing ProjectMaterialDetailBean. The
     * sample above lists SourceTypeData and OtherInfo keys, but this class declares no field for
     * either.
     */
    public static class ResultValueBean {
        /**
         * SourceTypeData : [{"key":2,"value":"CRM系统"},{"key":1,"value":"MSS系统"},{"key":3,"value":"外部系统"}]
         * State : 1
         * Boms : [{"ID":"0ab4e519-5181-48f8-8983-c8aab6a7f74f","AccessoryPlanID":"ff64a12a-7983-410b-9e47-bc9f512f7e20","Name":"1","Brand":"7","Spec":"2","Version":"9","Count":"3","UsageLocation":"11","SupplyMethod":"5","Type":"4","SupplierName":"6"},{"ID":"2f8c7a72-a52e-4241-aa2c-e35ae7f09315","AccessoryPlanID":"ff64a12a-7983-410b-9e47-bc9f512f7e20","Name":"1","Brand":"7","Spec":"2","Version":"9","Count":"3","UsageLocation":"11","SupplyMethod":"5","Type":"4","SupplierName":"6"}]
         * ID : ff64a12a-7983-410b-9e47-bc9f512f7e20
         * Number : null
         * Source : 2
         * SourceName : null
         * ProjectID : 62768018-3b3e-457b-893c-9016e31f61f3
         * ProjectTeamID : 1431eb70-9678-4d53-8bfa-7e7ad4991bd9
         * ProjectTeamName : 产品研发中心
         * ReceiptAddress : 123
         * State : 1
         * StateName :
         * StateClass :
         * CreateID : 1a4d5c8a-69f6-4378-b711-75098ac2a47c
         * CreateTime :
         * UploadImgs : ["457c1095-b466-4a28-9250-65709bfb73a2","121fd8eb-65f9-4361-8dd6-05ed55da0396","1ac2341f-4965-4abd-b95c-ac00ba1a4ef6"]
         * UploadFiles : []
         * ServiceSpaceID : null
         * ServiceNetWorkID : null
         * ServiceNetWorkName :
         * Remark : <p>12312</p>
         * ApproveDesc : null
         * ContactNumber : null
         * ApproveName : null
         * ApproveID : null
         * ApproveResult : 0
         * ApproveTime : null
         * ApproveResultName :
         * OtherActionList : [{"Key":"详情","Value":"","BgImg":"","Icon":"","FiledType":2,"TableType":2,"ObjList":null,"Exception":false},{"Key":"关闭","Value":"","BgImg":"#FB5E5E","Icon":"","FiledType":2,"TableType":3,"ObjList":null,"Exception":false},{"Key":"夹带","Value":"","BgImg":"","Icon":"","FiledType":2,"TableType":5,"ObjList":null,"Exception":false},{"Key":"发布","Value":"30px","BgImg":"","Icon":"","FiledType":2,"TableType":6,"ObjList":null,"Exception":false}]
         * ActionList : [{"Key":"加签","Value":"","BgImg":"","Icon":"","FiledType":2,"TableType":9,"ObjList":null,"Exception":false},{"Key":"移交","Value":"","BgImg":"","Icon":"","FiledType":2,"TableType":11,"ObjList":null,"Exception":false},{"Key":"审核","Value":"","BgImg":"","Icon":"","FiledType":2,"TableType":1,"ObjList":null,"Exception":false},{"Key":"发布","Value":"30px","BgImg":"","Icon":"","FiledType":2,"TableType":6,"ObjList":null,"Exception":false},{"Key":"夹带","Value":"","BgImg":"","Icon":"","FiledType":2,"TableType":5,"ObjList":null,"Exception":false}]
         * OtherInfo : {"CreaterID":"1a4d5c8a-69f6-4378-b711-75098ac2a47c"}
         */


        private String ID;
        private String Number;
        /**
         * Source is an int here, while ProjectMaterialPlanCreateBean declares Source as a String,
         * so moving a value between the two beans needs an explicit conversion such as
         * Integer.parseInt or String.valueOf.
         */
        private int Source;
        private String SourceName;
        private String ProjectID;
        private String ProjectName;
        private String ProjectTeamID;
        private String ProjectTeamName;
        private String ReceiptAddress;
        private String ReceiptContact;
        private String ReceiptTelephone;
        /**
         * State reads 0 when unset. StateName and StateClass are separate strings, and nothing in
         * this class keeps them in step with State.
         */
        private int State;
        private String StateName;
        private String StateClass;
        private String CreateID;
        private String CreateName;
        private String CreateTime;
        private String ServiceSpaceID;
        private String ServiceNetWorkID;
        private String ServiceNetWorkName;
        private String ReceiptArea;
        private String Remark;
        private String ApproveDesc;
        /**
         * Typed Object, so a reader must check the runtime type before casting; the sample shows
         * it as null.
         */
        private Object ContactNumber;
        private String ApproveName;
        private String ApproveID;
        /**
         * A primitive int like State, so it reads 0 until set, and ApproveResultName is not
         * derived from it.
         */
        private int ApproveResult;
        private String ApproveTime;
        private String ApproveResultName;
        /**
         * Holds the plan's material rows and is null until set. Each row keeps every value as a
         * String, Count included, so arithmetic on quantities needs parsing first.
         */
        private List<BomsBean> Boms;
        /**
         * Keeps material rows as one raw string next to the typed Boms list; nothing here derives
         * one from the other, so the two can disagree.
         */
        private String BomJson;
        private List<String> UploadFiles;
        /**
         * Declared as ArrayList rather than List, so setUploadImgs accepts only an ArrayList, and
         * a caller holding another List implementation must copy into one first.
         */
        private ArrayList<String> UploadImgs;
        /**
         * Items are BaseActionBean from the shared base package, while ActionList below holds this
         * class's own ActionListBean items, so the two lists are not interchangeable.
         */
        private List<BaseActionBean> OtherActionList;

        private List<ActionListBean> ActionList;


        public String getID() {
            return ID;
        }

        public String getNumber() {
            return Number;
        }

        public int getSource() {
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

        public String getReceiptAddress() {
            return ReceiptAddress;
        }

        public String getReceiptContact() {
            return ReceiptContact;
        }

        public String getReceiptTelephone() {
            return ReceiptTelephone;
        }

        /**
         * Returns 0 for a bean whose State was never set, the same value a real state of 0 would
         * give.
         */
        public int getState() {
            return State;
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

        public String getReceiptArea() {
            return ReceiptArea;
        }

        public String getRemark() {
            return Remark;
        }

        public String getApproveDesc() {
            return ApproveDesc;
        }

        /**
         * Returns the raw Object; the caller decides how to interpret it.
         */
        public Object getContactNumber() {
            return ContactNumber;
        }

        public String getApproveName() {
            return ApproveName;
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

        public String getApproveResultName() {
            return ApproveResultName;
        }

        /**
         * Returns the live list reference, so adding or removing rows through it changes this
         * bean's rows directly.
         */
        public List<BomsBean> getBoms() {
            return Boms;
        }

        public String getBomJson() {
            return BomJson;
        }

        public List<String> getUploadFiles() {
            return UploadFiles;
        }

        public ArrayList<String> getUploadImgs() {
            return UploadImgs;
        }

        /**
         * The returned list is the stored one; replacing items in it affects every holder of this
         * bean.
         */
        public List<BaseActionBean> getOtherActionList() {
            return OtherActionList;
        }

        /**
         * May return null when no actions were set; callers that iterate should check first.
         */
        public List<ActionListBean> getActionList() {
            return ActionList;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        public void setSource(int Source) {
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

        public void setReceiptAddress(String ReceiptAddress) {
            this.ReceiptAddress = ReceiptAddress;
        }

        public void setReceiptContact(String ReceiptContact) {
            this.ReceiptContact = ReceiptContact;
        }

        public void setReceiptTelephone(String ReceiptTelephone) {
            this.ReceiptTelephone = ReceiptTelephone;
        }

        public void setState(int State) {
            this.State = State;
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

        public void setReceiptArea(String ReceiptArea) {
            this.ReceiptArea = ReceiptArea;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setApproveDesc(String ApproveDesc) {
            this.ApproveDesc = ApproveDesc;
        }

        /**
         * Accepts any object, including null, since the field is typed Object.
         */
        public void setContactNumber(Object ContactNumber) {
            this.ContactNumber = ContactNumber;
        }

        public void setApproveName(String ApproveName) {
            this.ApproveName = ApproveName;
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

        public void setApproveResultName(String ApproveResultName) {
            this.ApproveResultName = ApproveResultName;
        }

        /**
         * Stores the caller's list itself, not a copy; later edits to that list show through
         * getBoms.
         */
        public void setBoms(List<BomsBean> Boms) {
            this.Boms = Boms;
        }

        /**
         * The parameter is spelled bomJson, so the bare name BomJson refers to the field. Renaming
         * the parameter to BomJson would turn this into a self-assignment that leaves the field
         * unchanged.
         */
        public void setBomJson(String bomJson) {
            BomJson = bomJson;
        }

        public void setUploadFiles(List<String> UploadFiles) {
            this.UploadFiles = UploadFiles;
        }

        public void setUploadImgs(ArrayList<String> UploadImgs) {
            this.UploadImgs = UploadImgs;
        }

        public void setOtherActionList(List<BaseActionBean> OtherActionList) {
            this.OtherActionList = OtherActionList;
        }

        /**
         * Stores the list reference as given; null is accepted and makes getActionList return
         * null.
         */
        public void setActionList(List<ActionListBean> ActionList) {
            this.ActionList = ActionList;
        }


        /**
         * One material row. All eleven fields are Strings, and in the sample each row's
         * AccessoryPlanID equals the outer payload's ID, which ties the rows to their plan.
         */
        public static class BomsBean {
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
             * Count is text, not a number, so an empty or non-numeric value is stored as it is.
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

            /**
             * Returns the text as stored; callers that need a quantity must parse it and handle a
             * NumberFormatException.
             */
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
             * No parsing or range check happens, so a negative, blank or null count is kept.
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


        /**
         * Carries the same eight fields as ActionListBean. The two are separate types, so a list
         * of one cannot be assigned to a field typed for the other.
         */
        public static class OtherActionListBean {
            /**
             * Key : 详情
             * Value :
             * BgImg :
             * Icon :
             * FiledType : 2
             * TableType : 2
             * ObjList : null
             * Exception : false
             */

            private String Key;
            private String Value;
            private String BgImg;
            private String Icon;
            /**
             * FiledType and TableType are plain int codes with no meaning defined in this class;
             * unset values read as 0.
             */
            private int FiledType;
            private int TableType;
            /**
             * The wildcard element type means items can be read only as Object, and no non-null
             * item can be added through this reference without a cast.
             */
            private List<?> ObjList;
            /**
             * A primitive boolean, so it reads false when unset; its getter uses the isX form that
             * is usual for booleans.
             */
            private boolean Exception;

            public String getKey() {
                return Key;
            }

            public String getValue() {
                return Value;
            }

            public String getBgImg() {
                return BgImg;
            }

            public String getIcon() {
                return Icon;
            }

            public int getFiledType() {
                return FiledType;
            }

            public int getTableType() {
                return TableType;
            }

            /**
             * The element type is unknown at compile time, so each item must be cast by the
             * caller.
             */
            public List<?> getObjList() {
                return ObjList;
            }

            public boolean isException() {
                return Exception;
            }

            public void setKey(String Key) {
                this.Key = Key;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }

            public void setBgImg(String BgImg) {
                this.BgImg = BgImg;
            }

            public void setIcon(String Icon) {
                this.Icon = Icon;
            }

            public void setFiledType(int FiledType) {
                this.FiledType = FiledType;
            }

            public void setTableType(int TableType) {
                this.TableType = TableType;
            }

            public void setObjList(List<?> ObjList) {
                this.ObjList = ObjList;
            }

            public void setException(boolean Exception) {
                this.Exception = Exception;
            }
        }


        /**
         * One entry of ActionList, with a key, a value, styling strings, two int codes, an untyped
         * object list and a boolean flag.
         */
        public static class ActionListBean {
            /**
             * Key : 加签
             * Value :
             * BgImg :
             * Icon :
             * FiledType : 2
             * TableType : 9
             * ObjList : null
             * Exception : false
             */

            private String Key;
            private String Value;
            private String BgImg;
            private String Icon;
            private int FiledType;
            private int TableType;
            private List<?> ObjList;
            private boolean Exception;

            public String getKey() {
                return Key;
            }

            public String getValue() {
                return Value;
            }

            public String getBgImg() {
                return BgImg;
            }

            public String getIcon() {
                return Icon;
            }

            /**
             * Returns 0 when the code was never set.
             */
            public int getFiledType() {
                return FiledType;
            }

            public int getTableType() {
                return TableType;
            }

            public List<?> getObjList() {
                return ObjList;
            }

            public boolean isException() {
                return Exception;
            }

            public void setKey(String Key) {
                this.Key = Key;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }

            public void setBgImg(String BgImg) {
                this.BgImg = BgImg;
            }

            public void setIcon(String Icon) {
                this.Icon = Icon;
            }

            public void setFiledType(int FiledType) {
                this.FiledType = FiledType;
            }

            public void setTableType(int TableType) {
                this.TableType = TableType;
            }

            /**
             * Stores the list reference without copying it; null is accepted.
             */
            public void setObjList(List<?> ObjList) {
                this.ObjList = ObjList;
            }

            public void setException(boolean Exception) {
                this.Exception = Exception;
            }
        }
    }
}
