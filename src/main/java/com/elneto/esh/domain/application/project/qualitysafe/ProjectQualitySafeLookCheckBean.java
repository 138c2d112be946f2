/*
 * Holds a result envelope for one record, with its upload lists and two nested file-description
 * classes, as plain mutable data. The outer class keeps a result code, an Object error message and
 * a single ResultValueBean. That record mixes String identifiers, Object fields of unspecified
 * shape and two List<String> fields. ImgsBean and FilesBean are declared inside the record with
 * identical fields, but the record itself has no field of either type. Every accessor reads or
 * writes one field with no checks, so any call order works and unset fields keep Java defaults.
 */
package com.elneto.esh.domain.application.project.qualitysafe;

import java.util.List;

public class ProjectQualitySafeLookCheckBean {

    /**
     * Reads 0 until set, and nothing ties it to ErrorMsg.
     */
    private int ResultCode;
    /**
     * Null until set, so chaining getResultValue().getID() throws NullPointerException on a fresh
     * envelope.
     */
    private ResultValueBean ResultValue;
    /**
     * Declared as Object rather than String, so a caller wanting text must test the runtime type
     * or call toString. Calling toString while the field is null throws NullPointerException.
     */
    private Object ErrorMsg;

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    public Object getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(Object ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    /**
     * A static nested record, so it can be created without an envelope and holds no link back to
     * one.
     */
    public static class ResultValueBean {

        /**
         * ID and the other String identifiers below are free text with no format check. An empty
         * string and null are both accepted.
         */
        private String ID;
        private String ServiceSpaceID;
        private String ProcessID;
        private Object ImgJson;
        /**
         * A String here, while ProjectQualityBean.ResultValueBean holds a field of the same name
         * as Object. Moving a value from that field into this one needs a cast or conversion.
         */
        private String RectifyStaffID;
        private String Remark;
        /**
         * Object-typed like ImgJson, so the setter takes any value and readers must check the
         * runtime type before casting.
         */
        private Object FileJson;
        private Object userid;
        /**
         * Another free-text String identifier, set independently of ID.
         */
        private String QualitySecurityID;
        private String ServiceNetWorkID;
        /**
         * An Object, while ServiceNetWorkID above is a String. The two fields are set
         * independently and nothing keeps them consistent.
         */
        private Object ServiceNetWorkName;
        /**
         * A lower-case field name. The accessors capitalise it as getServiceNetworkType and
         * setServiceNetworkType, with a lower-case w in Network, unlike ServiceNetWorkID.
         */
        private Object serviceNetworkType;
        /**
         * RectifyTime is a String with no parsing, so nothing here checks that it is a valid time
         * or orders it against anything.
         */
        private String RectifyTime;
        /**
         * Free text that may be null, which means the setter was never called or was passed null.
         */
        private String RectifyDescription;
        /**
         * Null until set, which is distinct from an empty list. Each element is a String, and
         * nothing here checks its format.
         */
        private List<String> UploadImgs;
        /**
         * Kept separate from UploadImgs; setting one list does not touch the other.
         */
        private List<String> UploadFiles;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public String getProcessID() {
            return ProcessID;
        }

        public void setProcessID(String ProcessID) {
            this.ProcessID = ProcessID;
        }

        /**
         * Returns whatever object was stored, possibly null. The declared type gives callers no
         * element type to rely on.
         */
        public Object getImgJson() {
            return ImgJson;
        }

        public void setImgJson(Object ImgJson) {
            this.ImgJson = ImgJson;
        }

        public String getRectifyStaffID() {
            return RectifyStaffID;
        }

        public void setRectifyStaffID(String RectifyStaffID) {
            this.RectifyStaffID = RectifyStaffID;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public Object getFileJson() {
            return FileJson;
        }

        public void setFileJson(Object FileJson) {
            this.FileJson = FileJson;
        }

        public Object getUserid() {
            return userid;
        }

        public void setUserid(Object userid) {
            this.userid = userid;
        }

        public String getQualitySecurityID() {
            return QualitySecurityID;
        }

        public void setQualitySecurityID(String QualitySecurityID) {
            this.QualitySecurityID = QualitySecurityID;
        }

        public String getServiceNetWorkID() {
            return ServiceNetWorkID;
        }

        public void setServiceNetWorkID(String ServiceNetWorkID) {
            this.ServiceNetWorkID = ServiceNetWorkID;
        }

        public Object getServiceNetWorkName() {
            return ServiceNetWorkName;
        }

        public void setServiceNetWorkName(Object ServiceNetWorkName) {
            this.ServiceNetWorkName = ServiceNetWorkName;
        }

        public Object getServiceNetworkType() {
            return serviceNetworkType;
        }

        public void setServiceNetworkType(Object serviceNetworkType) {
            this.serviceNetworkType = serviceNetworkType;
        }

        public String getRectifyTime() {
            return RectifyTime;
        }

        public void setRectifyTime(String RectifyTime) {
            this.RectifyTime = RectifyTime;
        }

        public String getRectifyDescription() {
            return RectifyDescription;
        }

        public void setRectifyDescription(String RectifyDescription) {
            this.RectifyDescription = RectifyDescription;
        }

        /**
         * Returns the stored list itself, so adding to the result grows this record's list. On a
         * record never given a list, it returns null.
         */
        public List<String> getUploadImgs() {
            return UploadImgs;
        }

        /**
         * Stores the reference without copying, so the caller and this record share one list
         * afterward.
         */
        public void setUploadImgs(List<String> UploadImgs) {
            this.UploadImgs = UploadImgs;
        }

        /**
         * Shares in the same way as getUploadImgs: the returned list is the stored one, not a
         * copy.
         */
        public List<String> getUploadFiles() {
            return UploadFiles;
        }

        public void setUploadFiles(List<String> UploadFiles) {
            this.UploadFiles = UploadFiles;
        }
        /**
         * Static nested inside ResultValueBean, so it is created as new
         * ProjectQualitySafeLookCheckBean.ResultValueBean.ImgsBean() with no outer instances.
         */
        public static class ImgsBean {

            private String ID;
            private String Name;
            private String ExtensionName;
            private String DocumentCategoryID;
            private String ServiceSpaceID;
            /**
             * An int, so values above 2,147,483,647 cannot be stored. The setter takes negatives
             * and zero without a check.
             */
            private int Size;
            private String CreateID;
            private String CreateName;
            private String CreateTime;
            /**
             * Kept as a String with no URL parsing, so malformed text is stored as given.
             */
            private String FileUrl;
            private String CorrelationID;
            private String CorrelationName;
            private String SubCorrelationID;
            /**
             * The only Object field in this class; every other field is a String, int or boolean.
             */
            private Object LevelName;
            /**
             * Height and Width start at 0 and are independent ints. Nothing derives one from the
             * other or from Size.
             */
            private int Height;
            private int Width;
            /**
             * A raw int with no mapping or range check; it reads 0 until set.
             */
            private int Type;
            /**
             * False until set. JavaBeans naming turns isIsDeleted and setIsDeleted into a boolean
             * property named isDeleted.
             */
            private boolean IsDeleted;
            /**
             * The int Level and the Object LevelName are separate fields, so setting one leaves
             * the other unchanged.
             */
            private int Level;
            private String Title;
            private String Description;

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

            public String getExtensionName() {
                return ExtensionName;
            }

            public void setExtensionName(String ExtensionName) {
                this.ExtensionName = ExtensionName;
            }

            public String getDocumentCategoryID() {
                return DocumentCategoryID;
            }

            public void setDocumentCategoryID(String DocumentCategoryID) {
                this.DocumentCategoryID = DocumentCategoryID;
            }

            public String getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public void setServiceSpaceID(String ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }

            /**
             * Returns 0 for a record never given a size, the same as an explicit size of 0.
             */
            public int getSize() {
                return Size;
            }

            public void setSize(int Size) {
                this.Size = Size;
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

            /**
             * Returns the stored text unchanged, with no base path or prefix added.
             */
            public String getFileUrl() {
                return FileUrl;
            }

            public void setFileUrl(String FileUrl) {
                this.FileUrl = FileUrl;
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

            public String getSubCorrelationID() {
                return SubCorrelationID;
            }

            public void setSubCorrelationID(String SubCorrelationID) {
                this.SubCorrelationID = SubCorrelationID;
            }

            public Object getLevelName() {
                return LevelName;
            }

            public void setLevelName(Object LevelName) {
                this.LevelName = LevelName;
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

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public boolean isIsDeleted() {
                return IsDeleted;
            }

            public void setIsDeleted(boolean IsDeleted) {
                this.IsDeleted = IsDeleted;
            }

            public int getLevel() {
                return Level;
            }

            public void setLevel(int Level) {
                this.Level = Level;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }
        }

        /**
         * Declares exactly the same fields and accessors as ImgsBean but is a separate type. An
         * ImgsBean instance cannot be passed where a FilesBean is expected, and a change to one
         * class is not applied to the other.
         */
        public static class FilesBean {

            private String ID;
            private String Name;
            private String ExtensionName;
            private String DocumentCategoryID;
            private String ServiceSpaceID;
            /**
             * Has the same int limits as ImgsBean.Size: at most 2,147,483,647, with no check on
             * negatives.
             */
            private int Size;
            private String CreateID;
            private String CreateName;
            private String CreateTime;
            private String FileUrl;
            private String CorrelationID;
            private String CorrelationName;
            private String SubCorrelationID;
            private Object LevelName;
            private int Height;
            private int Width;
            private int Type;
            /**
             * False on a new instance, like ImgsBean.IsDeleted.
             */
            private boolean IsDeleted;
            private int Level;
            private String Title;
            private String Description;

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

            public String getExtensionName() {
                return ExtensionName;
            }

            public void setExtensionName(String ExtensionName) {
                this.ExtensionName = ExtensionName;
            }

            public String getDocumentCategoryID() {
                return DocumentCategoryID;
            }

            public void setDocumentCategoryID(String DocumentCategoryID) {
                this.DocumentCategoryID = DocumentCategoryID;
            }

            public String getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public void setServiceSpaceID(String ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }

            public int getSize() {
                return Size;
            }

            public void setSize(int Size) {
                this.Size = Size;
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

            /**
             * Returns FileUrl as stored, with no prefix or encoding applied.
             */
            public String getFileUrl() {
                return FileUrl;
            }

            public void setFileUrl(String FileUrl) {
                this.FileUrl = FileUrl;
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

            public String getSubCorrelationID() {
                return SubCorrelationID;
            }

            public void setSubCorrelationID(String SubCorrelationID) {
                this.SubCorrelationID = SubCorrelationID;
            }

            /**
             * An Object like ImgsBean.LevelName, so callers must check the runtime type before
             * casting.
             */
            public Object getLevelName() {
                return LevelName;
            }

            public void setLevelName(Object LevelName) {
                this.LevelName = LevelName;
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

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            /**
             * Returns the stored flag only. Nothing in this class removes or hides a record when
             * it is true.
             */
            public boolean isIsDeleted() {
                return IsDeleted;
            }

            public void setIsDeleted(boolean IsDeleted) {
                this.IsDeleted = IsDeleted;
            }

            /**
             * Returns 0 until setLevel is called.
             */
            public int getLevel() {
                return Level;
            }

            public void setLevel(int Level) {
                this.Level = Level;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getDescription() {
                return Description;
            }

            /**
             * Overwrites any earlier description; null is accepted.
             */
            public void setDescription(String Description) {
                this.Description = Description;
            }
        }
    }
}
