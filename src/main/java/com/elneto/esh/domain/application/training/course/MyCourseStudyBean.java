/*
 * Holds, without computing anything, a status string, an int code and one nested record of 29
 * values (23 strings and 6 ints), all reached through plain get/set pairs. Callers fill an
 * instance through the setters and read it back through the getters. There is no constructor
 * logic, validation or shared static state, so the order of calls does not matter, and any field
 * never set keeps its Java default of null or 0. The nested record is a separate static class, so
 * it is created on its own and attached with setResultValue.
 */
package com.elneto.esh.domain.application.training.course;

public class MyCourseStudyBean {

    /**
     * Null until setErrorMsg is called; nothing here ties its presence to the value of ResultCode.
     */
    private String ErrorMsg;
    /**
     * A primitive int defaults to 0, so a code that was never set cannot be told apart from an
     * explicit 0.
     */
    private int ResultCode;
    /**
     * Holds a single record rather than a list, unlike the exam holder. It stays null until
     * assigned, so callers must null-check before reading nested values.
     */
    private ResultValueBean ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    /**
     * Returns the stored object itself, so setter calls made on the returned record are visible to
     * every other holder of this instance.
     */
    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        // The parameter has the same name as the field, so the this. prefix is what makes the
        // assignment reach the field; without it the parameter would be assigned to itself and the
        // field would stay null.
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Static, so it can be built without an outer instance. MyExamBean also declares a nested
     * ResultValueBean, and the two are unrelated types, so code that uses both must qualify them
     * by their outer class.
     */
    public static class ResultValueBean {

        private String ChapterID;
        private String ContentID;
        private String CourseID;
        private String CourseStaffID;
        /**
         * Duration and StudyDuration are independent ints; nothing here compares them, bounds one
         * by the other or fixes a unit, and both start at 0.
         */
        private int Duration;
        /**
         * All time values in this record are kept as raw strings with no parsing or format check,
         * so null, empty or malformed text is stored as given.
         */
        private String EndStudyTime;
        private String FormatMaterialSize;
        private String ID;
        private String LastStudyTime;
        private String MaterialContent;
        private String MaterialConvertFileUrl;
        private String MaterialCreateTime;
        private String MaterialDescription;
        private String MaterialExtensionName;
        private String MaterialFileUrl;
        private String MaterialID;
        private String MaterialLinkUrl;
        private String MaterialName;
        private String MaterialPreviewUrl;
        /**
         * MaterialSize and FormatMaterialSize are set separately, and nothing keeps the string in
         * step with the number when either changes.
         */
        private int MaterialSize;
        private String MaterialStaffName;
        /**
         * MaterialType and MaterialTypeName form a code-and-label pair that callers must keep
         * consistent themselves; the same holds for StudyState and StudyStateName.
         */
        private int MaterialType;
        private String MaterialTypeName;
        /**
         * Only stored here; no sorting by this value happens in this class.
         */
        private int OrderNumber;
        private String ServiceSpaceID;
        private String StartStudyTime;
        private int StudyDuration;
        private int StudyState;
        private String StudyStateName;

        public String getChapterID() {
            return ChapterID;
        }

        public String getContentID() {
            return ContentID;
        }

        public String getCourseID() {
            return CourseID;
        }

        public String getCourseStaffID() {
            return CourseStaffID;
        }

        public int getDuration() {
            return Duration;
        }

        public String getEndStudyTime() {
            return EndStudyTime;
        }

        public String getFormatMaterialSize() {
            return FormatMaterialSize;
        }

        public String getID() {
            return ID;
        }

        public String getLastStudyTime() {
            return LastStudyTime;
        }

        public String getMaterialContent() {
            return MaterialContent;
        }

        public String getMaterialConvertFileUrl() {
            return MaterialConvertFileUrl;
        }

        public String getMaterialCreateTime() {
            return MaterialCreateTime;
        }

        public String getMaterialDescription() {
            return MaterialDescription;
        }

        public String getMaterialExtensionName() {
            return MaterialExtensionName;
        }

        public String getMaterialFileUrl() {
            return MaterialFileUrl;
        }

        public String getMaterialID() {
            return MaterialID;
        }

        public String getMaterialLinkUrl() {
            return MaterialLinkUrl;
        }

        public String getMaterialName() {
            return MaterialName;
        }

        public String getMaterialPreviewUrl() {
            return MaterialPreviewUrl;
        }

        public int getMaterialSize() {
            return MaterialSize;
        }

        public String getMaterialStaffName() {
            return MaterialStaffName;
        }

        public int getMaterialType() {
            return MaterialType;
        }

        public String getMaterialTypeName() {
            return MaterialTypeName;
        }

        public int getOrderNumber() {
            return OrderNumber;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public String getStartStudyTime() {
            return StartStudyTime;
        }

        public int getStudyDuration() {
            return StudyDuration;
        }

        public int getStudyState() {
            return StudyState;
        }

        public String getStudyStateName() {
            return StudyStateName;
        }

        public void setChapterID(String ChapterID) {
            this.ChapterID = ChapterID;
        }

        public void setContentID(String ContentID) {
            this.ContentID = ContentID;
        }

        public void setCourseID(String CourseID) {
            this.CourseID = CourseID;
        }

        public void setCourseStaffID(String CourseStaffID) {
            this.CourseStaffID = CourseStaffID;
        }

        public void setDuration(int Duration) {
            this.Duration = Duration;
        }

        public void setEndStudyTime(String EndStudyTime) {
            this.EndStudyTime = EndStudyTime;
        }

        public void setFormatMaterialSize(String FormatMaterialSize) {
            this.FormatMaterialSize = FormatMaterialSize;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setLastStudyTime(String LastStudyTime) {
            this.LastStudyTime = LastStudyTime;
        }

        public void setMaterialContent(String MaterialContent) {
            this.MaterialContent = MaterialContent;
        }

        public void setMaterialConvertFileUrl(String MaterialConvertFileUrl) {
            this.MaterialConvertFileUrl = MaterialConvertFileUrl;
        }

        public void setMaterialCreateTime(String MaterialCreateTime) {
            this.MaterialCreateTime = MaterialCreateTime;
        }

        public void setMaterialDescription(String MaterialDescription) {
            this.MaterialDescription = MaterialDescription;
        }

        public void setMaterialExtensionName(String MaterialExtensionName) {
            this.MaterialExtensionName = MaterialExtensionName;
        }

        public void setMaterialFileUrl(String MaterialFileUrl) {
            this.MaterialFileUrl = MaterialFileUrl;
        }

        public void setMaterialID(String MaterialID) {
            this.MaterialID = MaterialID;
        }

        public void setMaterialLinkUrl(String MaterialLinkUrl) {
            this.MaterialLinkUrl = MaterialLinkUrl;
        }

        public void setMaterialName(String MaterialName) {
            this.MaterialName = MaterialName;
        }

        public void setMaterialPreviewUrl(String MaterialPreviewUrl) {
            this.MaterialPreviewUrl = MaterialPreviewUrl;
        }

        public void setMaterialSize(int MaterialSize) {
            // An int holds at most 2147483647. A caller narrowing a larger long with a cast would
            // store a wrapped, possibly negative, value, and this setter would accept it
            // unchecked.
            this.MaterialSize = MaterialSize;
        }

        public void setMaterialStaffName(String MaterialStaffName) {
            this.MaterialStaffName = MaterialStaffName;
        }

        public void setMaterialType(int MaterialType) {
            this.MaterialType = MaterialType;
        }

        public void setMaterialTypeName(String MaterialTypeName) {
            this.MaterialTypeName = MaterialTypeName;
        }

        public void setOrderNumber(int OrderNumber) {
            this.OrderNumber = OrderNumber;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setStartStudyTime(String StartStudyTime) {
            this.StartStudyTime = StartStudyTime;
        }

        public void setStudyDuration(int StudyDuration) {
            this.StudyDuration = StudyDuration;
        }

        public void setStudyState(int StudyState) {
            this.StudyState = StudyState;
        }

        public void setStudyStateName(String StudyStateName) {
            this.StudyStateName = StudyStateName;
        }
    }
}
