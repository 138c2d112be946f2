/*
 * Holds the detail response for one service outlet: ResultCode and ErrorMsg beside a single
 * ResultValueBean. That bean gathers the outlet's identity, category, area, address and consignee
 * fields as flat strings, and nests three list types: OtherActionBean entries pairing an Action
 * code with a name, and UploadImgsBean and UploadFilesBean attachment records that have the same
 * field names and types. Every class here implements Serializable, so a whole instance, lists
 * included, can be written with Java serialization as long as each stored list and Object value is
 * serializable itself. Getters return the stored references, not copies.
 */
package com.elneto.esh.domain.application.organization.servicenet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 网点详情
 */

public class OrganizationNetDetailBean implements Serializable {
    /**
     * The sample payload describes ResultValue only; ResultCode and ErrorMsg have the same shape
     * as in the role response beans.
     */
    private int ResultCode;
    private String ErrorMsg;
    /**
     * Null until set; every outlet field sits under it, so check it is present before reading.
     */
    private ResultValueBean ResultValue;


    /**
     * Returns 0 until set, so an unset code reads the same as a payload that sends 0.
     */
    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Implements Serializable in its own right, since serializing the outer instance also
     * serializes this field's object, and Java requires that object's class to be Serializable
     * too.
     */
    public static class ResultValueBean implements Serializable {

        /**
         * OrganizationID : 1
         * ID : 6c8bb84b-4de3-4403-9ae9-33d1aacadd41
         * ShortName : 维修网点
         * Number : 0000001
         * Type : 1
         * FaultCategoryIds : []
         * FaultCategoryNames :
         * ProductCategoryIds : []
         * ProductCategoryNames :
         * ServiceCategoryIds : []
         * ServiceCategoryNames :
         * ServiceAreaName:
         * ServiceArea :
         * ServiceSpaceID : 1
         * ImgUrl : null
         * TypeName :
         * UploadImgs: [
         * {
         * "ID": "048c4cef-0be0-4f6f-b7a0-218888d4d0ff",
         * "SubCorrelationID": "",
         * "CorrelationID": "1b84c44d-1f04-4a38-b0cc-1309773e14c0",
         * "CorrelationName": "Device",
         * "DocumentCategoryID": "",
         * "ExtensionName": ".png",
         * "FileType": 4,
         * "Name": "7080260d ",
         * "Title": "",
         * "Height": 139,
         * "Width": 139,
         * "Size": 122001,
         * "Level": 1,
         * "LevelName": null,
         * "Description": "",
         * "IsDeleted": false,
         * "IsCalc": false,
         * "Type": 0,
         * "SubType": 0,
         * "OrganizationID": "1",
         * "ServiceSpaceID": "1",
         * "CreateID": "a9e14279-cacd-4ac0-a479-67fcf8f8e120",
         * "CreateTime": "2017/10/18 17:59:09"
         * }
         * ]
         * UploadFiles:[
         * {
         * "ID": "3f1e5df1-5d5b-4ddc-8316-03962def6a0e",
         * "SubCorrelationID": "",
         * "CorrelationID": "4f66285e-aa02-426d-9d4e-4745dc65b641",
         * "CorrelationName": "ServiceCategory",
         * "DocumentCategoryID": "",
         * "ExtensionName": ".docx",
         * "FileType": 2,
         * "Name": "stage_1_refactor64",
         * "Title": "",
         * "Height": 0,
         * "Width": 0,
         * "Size": 17617030,
         * "Level": 1,
         * "LevelName": null,
         * "Description": "",
         * "IsDeleted": false,
         * "IsCalc": false,
         * "Type": 0,
         * "SubType": 0,
         * "OrganizationID": "1",
         * "ServiceSpaceID": "1",
         * "CreateID": "65f8ef03-053f-481e-8a7a-6782d9e9e970",
         * "CreateTime": "2017/11/7 9:51:32"
         * }
         * ]
         * CreateTime : 2017/5/17 11:03:59
         */

        private String OrganizationID;
        /**
         * OrganizationID, ID and ServiceSpaceID are held as Strings even where the sample value
         * looks numeric, so comparisons must use equals, not numeric checks.
         */
        private String ID;
        /**
         * Name has no key in the sample above, which gives only ShortName; it stays null unless
         * set.
         */
        private String Name;
        private String ShortName;
        /**
         * Number is a String, so leading zeros such as the sample's 0000001 are kept; parsing it
         * as an int would turn it into 1.
         */
        private String Number;
        /**
         * The sample gives Type 1; TypeName is a separate String and nothing in this class derives
         * one from the other.
         */
        private int Type;
        /**
         * Each category comes as an Ids field and a Names field, both plain Strings; nothing in
         * this class keeps a pair in step, so code that edits one has to edit the other.
         */
        private String FaultCategoryIds;
        private String FaultCategoryNames;
        private String ProductCategoryIds;
        private String ProductCategoryNames;
        private String ServiceCategoryIds;
        private String ServiceCategoryNames;
        /**
         * ServiceAreaName and ServiceArea are two separate Strings whose accessors sit out of
         * field order further down.
         */
        private String ServiceAreaName;
        /**
         * ContactNumber, Area, Address and the four Consignee fields have no keys in the sample;
         * they stay null unless set.
         */
        private String ContactNumber;
        private String Area;
        private String Address;
        /**
         * A String here, as in the role list row, while the role detail bean holds the same key as
         * Object.
         */
        private String ServiceSpaceID;
        private String Consignee;
        private String ConsigneeArea;
        private String ConsigneeAddress;
        private String ConsigneeNumber;
        /**
         * Null in the sample, so code showing an outlet image must handle a missing URL.
         */
        private String ImgUrl;
        /**
         * TypeName is empty in the sample even though Type is 1, so a display label cannot count
         * on it being filled.
         */
        private String TypeName;
        /**
         * CreateTime is kept as the server's text with no parsing, in the sample's form of a
         * slash-separated date, a space, then a colon-separated time.
         */
        private String CreateTime;
        /**
         * UploadImgList is declared as the concrete ArrayList type while UploadFileList uses the
         * List interface, so setUploadImgList accepts only an ArrayList. Both hold plain Strings
         * and have no keys in the sample.
         */
        private ArrayList<String> UploadImgList;
        private List<String> UploadFileList;
        /**
         * The typed attachment records from the sample's UploadImgs and UploadFiles keys; they are
         * separate from the String lists above, and nothing here links the two.
         */
        private List<UploadImgsBean> UploadImgs;
        private List<UploadFilesBean> UploadFiles;
        /**
         * No key in the sample; the nested OtherActionBean has the same shape as the role detail's
         * action type but is a distinct Serializable class.
         */
        private List<OtherActionBean> OtherAction;
        private String ServiceArea;

        public String getOrganizationID() {
            return OrganizationID;
        }

        public void setOrganizationID(String OrganizationID) {
            this.OrganizationID = OrganizationID;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getShortName() {
            return ShortName;
        }

        public void setShortName(String ShortName) {
            this.ShortName = ShortName;
        }

        public String getNumber() {
            return Number;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        /**
         * Returns the stored code unchanged; it reads 0 both when unset and when the payload sends
         * 0.
         */
        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public String getFaultCategoryIds() {
            return FaultCategoryIds;
        }

        public void setFaultCategoryIds(String FaultCategoryIds) {
            this.FaultCategoryIds = FaultCategoryIds;
        }

        public String getFaultCategoryNames() {
            return FaultCategoryNames;
        }

        public void setFaultCategoryNames(String FaultCategoryNames) {
            this.FaultCategoryNames = FaultCategoryNames;
        }

        public String getProductCategoryIds() {
            return ProductCategoryIds;
        }

        public void setProductCategoryIds(String ProductCategoryIds) {
            this.ProductCategoryIds = ProductCategoryIds;
        }

        public String getProductCategoryNames() {
            return ProductCategoryNames;
        }

        public void setProductCategoryNames(String ProductCategoryNames) {
            this.ProductCategoryNames = ProductCategoryNames;
        }

        public String getServiceCategoryIds() {
            return ServiceCategoryIds;
        }

        public void setServiceCategoryIds(String ServiceCategoryIds) {
            this.ServiceCategoryIds = ServiceCategoryIds;
        }

        public String getServiceCategoryNames() {
            return ServiceCategoryNames;
        }

        public void setServiceCategoryNames(String ServiceCategoryNames) {
            this.ServiceCategoryNames = ServiceCategoryNames;
        }

        public String getContactNumber() {
            return ContactNumber;
        }

        public void setContactNumber(String ContactNumber) {
            this.ContactNumber = ContactNumber;
        }

        public String getArea() {
            return Area;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public String getConsignee() {
            return Consignee;
        }

        public void setConsignee(String Consignee) {
            this.Consignee = Consignee;
        }

        public String getConsigneeArea() {
            return ConsigneeArea;
        }

        public void setConsigneeArea(String ConsigneeArea) {
            this.ConsigneeArea = ConsigneeArea;
        }

        public String getConsigneeAddress() {
            return ConsigneeAddress;
        }

        public void setConsigneeAddress(String ConsigneeAddress) {
            this.ConsigneeAddress = ConsigneeAddress;
        }

        public String getConsigneeNumber() {
            return ConsigneeNumber;
        }

        public void setConsigneeNumber(String ConsigneeNumber) {
            this.ConsigneeNumber = ConsigneeNumber;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        /**
         * TypeName's getter and setter are separated by the ServiceArea accessors; they still read
         * and write the same field.
         */
        public String getTypeName() {
            return TypeName;
        }

        public String getServiceAreaName() {
            return ServiceAreaName;
        }

        public void setServiceAreaName(String serviceAreaName) {
            ServiceAreaName = serviceAreaName;
        }

        public String getServiceArea() {
            return ServiceArea;
        }

        public void setServiceArea(String serviceArea) {
            ServiceArea = serviceArea;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        /**
         * Returns the stored ArrayList itself, so adding to it changes this bean's contents.
         */
        public ArrayList<String> getUploadImgList() {
            return UploadImgList;
        }

        public void setUploadImgList(ArrayList<String> UploadImgList) {
            this.UploadImgList = UploadImgList;
        }

        /**
         * Returns the stored list through the List interface, whatever implementation was set.
         */
        public List<String> getUploadFileList() {
            return UploadFileList;
        }

        public void setUploadFileList(List<String> UploadFileList) {
            this.UploadFileList = UploadFileList;
        }

        public List<UploadImgsBean> getUploadImgs() {
            return UploadImgs;
        }

        /**
         * Stores the caller's list reference, so later changes to that list show through this
         * bean.
         */
        public void setUploadImgs(List<UploadImgsBean> UploadImgs) {
            this.UploadImgs = UploadImgs;
        }

        public List<UploadFilesBean> getUploadFiles() {
            return UploadFiles;
        }

        public void setUploadFiles(List<UploadFilesBean> UploadFiles) {
            this.UploadFiles = UploadFiles;
        }

        /**
         * Null until set; no OtherAction key appears in the sample, so callers must handle the
         * list being absent.
         */
        public List<OtherActionBean> getOtherAction() {
            return OtherAction;
        }

        /**
         * The parameter name differs from the field only in case, so the unqualified assignment
         * targets the field.
         */
        public void setOtherAction(List<OtherActionBean> otherAction) {
            OtherAction = otherAction;
        }

        /**
         * One extra operation offered for the outlet, as a numeric Action plus a display Name; the
         * sample in its comment pairs Action 0 with one name.
         */
        public static class OtherActionBean implements Serializable{
            /**
             * Action : 0
             * Name : 关闭异常状态
             */

            private int Action;
            private String Name;

            public int getAction() {
                return Action;
            }

            public void setAction(int Action) {
                this.Action = Action;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }

        /**
         * One image attachment record; the sample marks it with ExtensionName .png and FileType 4
         * and gives Height and Width of 139 each. Its fields line up one to one with
         * UploadFilesBean.
         */
        public static class UploadImgsBean implements Serializable{
            /**
             * ID : 048c4cef-0be0-4f6f-b7a0-218888d4d0ff
             * SubCorrelationID :
             * CorrelationID : 1b84c44d-1f04-4a38-b0cc-1309773e14c0
             * CorrelationName : Device
             * DocumentCategoryID :
             * ExtensionName : .png
             * FileType : 4
             * Name : 7080260d
             * Title :
             * Height : 139
             * Width : 139
             * Size : 122001
             * Level : 1
             * LevelName : null
             * Description :
             * IsDeleted : false
             * IsCalc : false
             * Type : 0
             * SubType : 0
             * OrganizationID : 1
             * ServiceSpaceID : 1
             * CreateID : a9e14279-cacd-4ac0-a479-67fcf8f8e120
             * CreateTime : 2017/10/18 17:59:09
             */

            private String ID;
            /**
             * SubCorrelationID and DocumentCategoryID are empty strings in the sample rather than
             * null, so emptiness checks need to cover both cases.
             */
            private String SubCorrelationID;
            /**
             * CorrelationName differs between the two samples (Device for the image,
             * ServiceCategory for the file), so attachments in one response can carry different
             * CorrelationName values.
             */
            private String CorrelationID;
            private String CorrelationName;
            private String DocumentCategoryID;
            /**
             * ExtensionName keeps the leading dot, as in the sample's .png, so joining it to Name
             * needs no extra separator.
             */
            private String ExtensionName;
            /**
             * FileType is a plain int code, 4 in the image sample and 2 in the file sample;
             * nothing here checks or names the codes.
             */
            private int FileType;
            /**
             * FileUrl and CreateName have no keys in the sample; they stay null unless set.
             */
            private String FileUrl;
            /**
             * Name in the image sample ends with a trailing space; nothing here trims it.
             */
            private String Name;
            private String Title;
            /**
             * Height and Width are ints, 139 by 139 in the image sample and 0 by 0 in the file
             * sample, so 0 appears for a non-image attachment.
             */
            private int Height;
            private int Width;
            /**
             * Size is an int, which tops out at 2147483647; the sample's 122001 is far below that,
             * and a value past the limit cannot be stored here.
             */
            private int Size;
            private int Level;
            /**
             * LevelName is typed Object and null in the sample; since the bean is Serializable,
             * whatever object is stored here must be Serializable too, or writing the bean fails
             * with NotSerializableException.
             */
            private Object LevelName;
            private String Description;
            /**
             * IsDeleted and IsCalc default to false; their accessors are isIsDeleted and isIsCalc,
             * keeping the Is prefix from the field names.
             */
            private boolean IsDeleted;
            private boolean IsCalc;
            /**
             * Type and SubType are both 0 in both samples and are separate from FileType.
             */
            private int Type;
            private int SubType;
            /**
             * OrganizationID and ServiceSpaceID repeat the outlet's own keys as Strings; nothing
             * checks that they match the outer bean's values.
             */
            private String OrganizationID;
            private String ServiceSpaceID;
            private String CreateID;
            private String CreateName;
            private String CreateTime;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getSubCorrelationID() {
                return SubCorrelationID;
            }

            public void setSubCorrelationID(String SubCorrelationID) {
                this.SubCorrelationID = SubCorrelationID;
            }

            public String getCorrelationID() {
                return CorrelationID;
            }

            public void setCorrelationID(String CorrelationID) {
                this.CorrelationID = CorrelationID;
            }

            public String getCorrelationName() {
                return CorrelationName;
            }

            public void setCorrelationName(String CorrelationName) {
                this.CorrelationName = CorrelationName;
            }

            public String getDocumentCategoryID() {
                return DocumentCategoryID;
            }

            public void setDocumentCategoryID(String DocumentCategoryID) {
                this.DocumentCategoryID = DocumentCategoryID;
            }

            public String getExtensionName() {
                return ExtensionName;
            }

            public void setExtensionName(String ExtensionName) {
                this.ExtensionName = ExtensionName;
            }

            public int getFileType() {
                return FileType;
            }

            public void setFileType(int FileType) {
                this.FileType = FileType;
            }

            public String getFileUrl() {
                return FileUrl;
            }

            public void setFileUrl(String FileUrl) {
                this.FileUrl = FileUrl;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public int getHeight() {
                return Height;
            }

            public void setHeight(int Height) {
                this.Height = Height;
            }

            public int getWidth() {
                return Width;
            }

            public void setWidth(int Width) {
                this.Width = Width;
            }

            public int getSize() {
                return Size;
            }

            public void setSize(int Size) {
                this.Size = Size;
            }

            public int getLevel() {
                return Level;
            }

            public void setLevel(int Level) {
                this.Level = Level;
            }

            public Object getLevelName() {
                return LevelName;
            }

            public void setLevelName(Object LevelName) {
                this.LevelName = LevelName;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public boolean isIsDeleted() {
                return IsDeleted;
            }

            public void setIsDeleted(boolean IsDeleted) {
                this.IsDeleted = IsDeleted;
            }

            public boolean isIsCalc() {
                return IsCalc;
            }

            public void setIsCalc(boolean IsCalc) {
                this.IsCalc = IsCalc;
            }

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public int getSubType() {
                return SubType;
            }

            public void setSubType(int SubType) {
                this.SubType = SubType;
            }

            public String getOrganizationID() {
                return OrganizationID;
            }

            public void setOrganizationID(String OrganizationID) {
                this.OrganizationID = OrganizationID;
            }

            public String getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public void setServiceSpaceID(String ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }

            public String getCreateID() {
                return CreateID;
            }

            public void setCreateID(String CreateID) {
                this.CreateID = CreateID;
            }

            public String getCreateName() {
                return CreateName;
            }

            public void setCreateName(String CreateName) {
                this.CreateName = CreateName;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }
        }

        /**
         * One file attachment record with the same fields, types and accessors as UploadImgsBean;
         * the two classes share no base type, so a change to one has to be copied to the other by
         * hand.
         */
        public static class UploadFilesBean  implements Serializable{
            /**
             * ID : 3f1e5df1-5d5b-4ddc-8316-03962def6a0e
             * SubCorrelationID :
             * CorrelationID : 4f66285e-aa02-426d-9d4e-4745dc65b641
             * CorrelationName : ServiceCategory
             * DocumentCategoryID :
             * ExtensionName : .docx
             * FileType : 2
             * Name : stage_1_refactor64
             * Title :
             * Height : 0
             * Width : 0
             * Size : 17617030
             * Level : 1
             * LevelName : null
             * Description :
             * IsDeleted : false
             * IsCalc : false
             * Type : 0
             * SubType : 0
             * OrganizationID : 1
             * ServiceSpaceID : 1
             * CreateID : 65f8ef03-053f-481e-8a7a-6782d9e9e970
             * CreateTime : 2017/11/7 9:51:32
             */

            private String ID;
            /**
             * SubCorrelationID and DocumentCategoryID are empty strings in the file sample as
             * well.
             */
            private String SubCorrelationID;
            private String CorrelationID;
            /**
             * CorrelationName here is ServiceCategory, against Device in the image sample.
             */
            private String CorrelationName;
            private String DocumentCategoryID;
            /**
             * The file sample has ExtensionName .docx with FileType 2, against .png with FileType
             * 4 for the image.
             */
            private String ExtensionName;
            private int FileType;
            private String FileUrl;
            /**
             * Name in the sample carries no extension; ExtensionName holds it separately.
             */
            private String Name;
            private String Title;
            /**
             * Height and Width are 0 in this document-type sample.
             */
            private int Height;
            private int Width;
            /**
             * Size 17617030 in the file sample still fits an int, whose upper limit is 2147483647.
             */
            private int Size;
            private int Level;
            /**
             * As in the image record, any value stored here must be Serializable for the bean to
             * serialize.
             */
            private Object LevelName;
            private String Description;
            /**
             * IsDeleted and IsCalc default to false and keep the isIsDeleted/isIsCalc accessor
             * names.
             */
            private boolean IsDeleted;
            private boolean IsCalc;
            /**
             * Type and SubType are 0 here too.
             */
            private int Type;
            private int SubType;
            /**
             * Holds the same OrganizationID and ServiceSpaceID text as the image sample.
             */
            private String OrganizationID;
            private String ServiceSpaceID;
            /**
             * CreateID is a long hyphenated identifier String; CreateName has no key in the sample
             * and stays null unless set.
             */
            private String CreateID;
            private String CreateName;
            /**
             * Kept as raw text like the outlet's CreateTime; the file sample's hour has one digit
             * where the image sample's has two, so fixed-width parsing would misread it.
             */
            private String CreateTime;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getSubCorrelationID() {
                return SubCorrelationID;
            }

            public void setSubCorrelationID(String SubCorrelationID) {
                this.SubCorrelationID = SubCorrelationID;
            }

            public String getCorrelationID() {
                return CorrelationID;
            }

            public void setCorrelationID(String CorrelationID) {
                this.CorrelationID = CorrelationID;
            }

            public String getCorrelationName() {
                return CorrelationName;
            }

            public void setCorrelationName(String CorrelationName) {
                this.CorrelationName = CorrelationName;
            }

            public String getDocumentCategoryID() {
                return DocumentCategoryID;
            }

            public void setDocumentCategoryID(String DocumentCategoryID) {
                this.DocumentCategoryID = DocumentCategoryID;
            }

            public String getExtensionName() {
                return ExtensionName;
            }

            public void setExtensionName(String ExtensionName) {
                this.ExtensionName = ExtensionName;
            }

            public int getFileType() {
                return FileType;
            }

            public void setFileType(int FileType) {
                this.FileType = FileType;
            }

            public String getFileUrl() {
                return FileUrl;
            }

            public void setFileUrl(String FileUrl) {
                this.FileUrl = FileUrl;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public int getHeight() {
                return Height;
            }

            public void setHeight(int Height) {
                this.Height = Height;
            }

            public int getWidth() {
                return Width;
            }

            public void setWidth(int Width) {
                this.Width = Width;
            }

            public int getSize() {
                return Size;
            }

            public void setSize(int Size) {
                this.Size = Size;
            }

            public int getLevel() {
                return Level;
            }

            public void setLevel(int Level) {
                this.Level = Level;
            }

            public Object getLevelName() {
                return LevelName;
            }

            public void setLevelName(Object LevelName) {
                this.LevelName = LevelName;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public boolean isIsDeleted() {
                return IsDeleted;
            }

            public void setIsDeleted(boolean IsDeleted) {
                this.IsDeleted = IsDeleted;
            }

            public boolean isIsCalc() {
                return IsCalc;
            }

            public void setIsCalc(boolean IsCalc) {
                this.IsCalc = IsCalc;
            }

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public int getSubType() {
                return SubType;
            }

            public void setSubType(int SubType) {
                this.SubType = SubType;
            }

            public String getOrganizationID() {
                return OrganizationID;
            }

            public void setOrganizationID(String OrganizationID) {
                this.OrganizationID = OrganizationID;
            }

            public String getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public void setServiceSpaceID(String ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }

            public String getCreateID() {
                return CreateID;
            }

            public void setCreateID(String CreateID) {
                this.CreateID = CreateID;
            }

            public String getCreateName() {
                return CreateName;
            }

            public void setCreateName(String CreateName) {
                this.CreateName = CreateName;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }
        }
    }
}
