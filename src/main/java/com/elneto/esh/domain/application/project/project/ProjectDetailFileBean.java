/*
 * Holds the response to a project file listing: an envelope with an error message, a numeric
 * result code and a list of ResultValueBean entries. Each entry describes one stored file by URL,
 * name, extension, category, creator, size and pixel dimensions. Every method is a plain getter or
 * setter, so nothing here checks or derives a value, and the list comes back as the same reference
 * that was set.
 */
package com.elneto.esh.domain.application.project.project;

import java.util.List;

/**
 * ResultValue stays null until set, which is not the same as an empty list, so a reader must
 * handle both before iterating.
 */
public class ProjectDetailFileBean {

    private String ErrorMsg;
    /**
     * A primitive int that starts at 0, so an unset code reads the same as a code set to 0.
     */
    private int ResultCode;
    private List<ResultValueBean> ResultValue;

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
     * Returns the live list; adding or removing entries through it changes this envelope.
     */
    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public void setResultValue(List<ResultValueBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * One file entry whose values are stored exactly as given. Primitives start at 0 or false and
     * references at null until set.
     */
    public static class ResultValueBean {
        /**
         * CorrelationID and CorrelationName are stored separately, and nothing keeps them matched.
         */
        private String CorrelationID;
        private String CorrelationName;
        private String CreateID;
        private String CreateName;
        private String CreateTime;
        private String Description;
        private String DocumentCategoryID;
        private String DocumentCategoryName;
        /**
         * Kept apart from Name and FileUrl and not derived from either of them.
         */
        private String ExtensionName;
        private String FileUrl;
        /**
         * Height and Width are ints that start at 0, so an entry without dimensions reads as 0 by
         * 0, the same as one set to zero.
         */
        private int Height;
        private String ID;
        /**
         * Defaults to false, and nothing here filters the list on it, so an entry flagged true
         * stays in ResultValue.
         */
        private boolean IsDeleted;
        /**
         * Level is a String while LevelName is Object, so the name may need a type check before
         * use as text.
         */
        private String Level;
        private Object LevelName;
        private String Name;
        private String ServiceSpaceID;
        /**
         * An int, so it holds at most 2,147,483,647; the class fixes no unit for it.
         */
        private int Size;
        private String Title;
        /**
         * An int code that the class gives no meaning; 0 when never set.
         */
        private int Type;
        private int Width;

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

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public String getDocumentCategoryID() {
            return DocumentCategoryID;
        }

        public void setDocumentCategoryID(String DocumentCategoryID) {
            this.DocumentCategoryID = DocumentCategoryID;
        }

        public String getDocumentCategoryName() {
            return DocumentCategoryName;
        }

        public void setDocumentCategoryName(String DocumentCategoryName) {
            this.DocumentCategoryName = DocumentCategoryName;
        }

        public String getExtensionName() {
            return ExtensionName;
        }

        public void setExtensionName(String ExtensionName) {
            this.ExtensionName = ExtensionName;
        }

        public String getFileUrl() {
            return FileUrl;
        }

        public void setFileUrl(String FileUrl) {
            this.FileUrl = FileUrl;
        }

        public int getHeight() {
            return Height;
        }

        public void setHeight(int Height) {
            this.Height = Height;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        /**
         * The boolean is prefix in front of the field name gives the accessor name isIsDeleted.
         */
        public boolean isIsDeleted() {
            return IsDeleted;
        }

        public void setIsDeleted(boolean IsDeleted) {
            this.IsDeleted = IsDeleted;
        }

        public String getLevel() {
            return Level;
        }

        public void setLevel(String Level) {
            this.Level = Level;
        }

        public Object getLevelName() {
            return LevelName;
        }

        public void setLevelName(Object LevelName) {
            this.LevelName = LevelName;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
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

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public int getWidth() {
            return Width;
        }

        public void setWidth(int Width) {
            this.Width = Width;
        }
    }
}
