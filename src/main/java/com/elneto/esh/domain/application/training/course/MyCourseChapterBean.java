/*
 * Carries one chapter query result: a message string, an int code and a list of ResultValueBean
 * chapters, each holding its own list of ContentsBean items. The data sits two lists deep, so
 * reaching an item means walking ResultValue and then each chapter's Contents, checking each list
 * for null first. Besides the received values, each chapter has an open flag and each item an
 * IsChecked flag; both are plain booleans that start false and that no other field sets. All
 * accessors store and return values as given, lists included by reference.
 */
package com.elneto.esh.domain.application.training.course;

import java.util.List;

public class MyCourseChapterBean {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * Null until set; callers must handle an empty list and a null one as different cases.
     */
    private List<ResultValueBean> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(List<ResultValueBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    public static class ResultValueBean {

        private String ID;
        private String CourseID;
        /**
         * OrderNumber is held as given and the list is not sorted by it here, so a chapter's
         * position in the list and its OrderNumber can disagree.
         */
        private int OrderNumber;
        private String Caption;
        /**
         * MaterialCount is set on its own and never derived from Contents, so it can differ from
         * Contents.size().
         */
        private int MaterialCount;
        private String ServiceSpaceID;
        /**
         * Shared by reference through getContents and setContents, and null until set.
         */
        private List<ContentsBean> Contents;
        /**
         * Unlike the other fields, this one starts lower case, so the field and its accessor pair
         * isOpen and setOpen all use the name open.
         */
        private boolean open;

        public String getID() {
            return ID;
        }

        public String getCourseID() {
            return CourseID;
        }

        public int getOrderNumber() {
            return OrderNumber;
        }

        public String getCaption() {
            return Caption;
        }

        public int getMaterialCount() {
            return MaterialCount;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public List<ContentsBean> getContents() {
            return Contents;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setCourseID(String CourseID) {
            this.CourseID = CourseID;
        }

        public void setOrderNumber(int OrderNumber) {
            this.OrderNumber = OrderNumber;
        }

        public void setCaption(String Caption) {
            this.Caption = Caption;
        }

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }

        public void setMaterialCount(int MaterialCount) {
            this.MaterialCount = MaterialCount;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setContents(List<ContentsBean> Contents) {
            this.Contents = Contents;
        }

        /**
         * Static nested, so items can be built as new
         * MyCourseChapterBean.ResultValueBean.ContentsBean() with no chapter object; its CourseID
         * and ChapterID are not checked against the chapter that holds it.
         */
        public static class ContentsBean {

            private String ID;
            private String CourseID;
            private String ChapterID;
            private int OrderNumber;
            private String MaterialID;
            private String ContentID;
            private String MaterialName;
            /**
             * MaterialType and MaterialTypeName are independent, so setting the number leaves the
             * name as it was.
             */
            private int MaterialType;
            private String MaterialTypeName;
            private String MaterialExtensionName;
            private String MaterialIco;
            private String MaterialDescription;
            private String MaterialContent;
            /**
             * MaterialFileUrl and MaterialLinkUrl are separate: both, one or neither may be set,
             * and nothing here chooses between them.
             */
            private String MaterialFileUrl;
            private String MaterialLinkUrl;
            /**
             * Held as an int, so the largest value it can hold is 2147483647; FormatMaterialSize
             * is separate text and is not computed from it.
             */
            private int MaterialSize;
            private String FormatMaterialSize;
            private String MaterialStaffName;
            private String MaterialCreateTime;
            private String ServiceSpaceID;
            /**
             * Study times are unparsed strings, and nothing here orders StartStudyTime,
             * LastStudyTime and EndStudyTime.
             */
            private String StartStudyTime;
            private String LastStudyTime;
            private String EndStudyTime;
            private int StudyState;
            private String StudyStateName;
            /**
             * StudyDuration and Duration are independent ints in unstated units, and nothing keeps
             * StudyDuration at or below Duration. A progress ratio must guard against zero: 45 of
             * 90 gives 50 percent, but with a Duration of 0, integer division throws
             * ArithmeticException.
             */
            private int StudyDuration;
            private int Duration;
            private String CourseStaffID;
            /**
             * The field keeps a capital I, but its accessors are isChecked and setChecked, so
             * JavaBeans tools see a property named checked while the field itself is named
             * IsChecked.
             */
            private boolean IsChecked;

            public String getID() {
                return ID;
            }

            public String getCourseID() {
                return CourseID;
            }

            public String getChapterID() {
                return ChapterID;
            }

            public int getOrderNumber() {
                return OrderNumber;
            }

            public String getMaterialID() {
                return MaterialID;
            }

            public String getContentID() {
                return ContentID;
            }

            public String getMaterialName() {
                return MaterialName;
            }

            public int getMaterialType() {
                return MaterialType;
            }

            public String getMaterialTypeName() {
                return MaterialTypeName;
            }

            public String getMaterialExtensionName() {
                return MaterialExtensionName;
            }

            public String getMaterialIco() {
                return MaterialIco;
            }

            public String getMaterialDescription() {
                return MaterialDescription;
            }

            public String getMaterialContent() {
                return MaterialContent;
            }

            public String getMaterialFileUrl() {
                return MaterialFileUrl;
            }

            public String getMaterialLinkUrl() {
                return MaterialLinkUrl;
            }

            public int getMaterialSize() {
                return MaterialSize;
            }

            public String getFormatMaterialSize() {
                return FormatMaterialSize;
            }

            public String getMaterialStaffName() {
                return MaterialStaffName;
            }

            public String getMaterialCreateTime() {
                return MaterialCreateTime;
            }

            public String getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public String getStartStudyTime() {
                return StartStudyTime;
            }

            public String getLastStudyTime() {
                return LastStudyTime;
            }

            public String getEndStudyTime() {
                return EndStudyTime;
            }

            public int getStudyState() {
                return StudyState;
            }

            public String getStudyStateName() {
                return StudyStateName;
            }

            public int getStudyDuration() {
                return StudyDuration;
            }

            public int getDuration() {
                return Duration;
            }

            public String getCourseStaffID() {
                return CourseStaffID;
            }

            public boolean isChecked() {
                return IsChecked;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setCourseID(String CourseID) {
                this.CourseID = CourseID;
            }

            public void setChapterID(String ChapterID) {
                this.ChapterID = ChapterID;
            }

            public void setOrderNumber(int OrderNumber) {
                this.OrderNumber = OrderNumber;
            }

            public void setMaterialID(String MaterialID) {
                this.MaterialID = MaterialID;
            }

            public void setContentID(String ContentID) {
                this.ContentID = ContentID;
            }

            public void setMaterialName(String MaterialName) {
                this.MaterialName = MaterialName;
            }

            public void setMaterialType(int MaterialType) {
                this.MaterialType = MaterialType;
            }

            public void setMaterialTypeName(String MaterialTypeName) {
                this.MaterialTypeName = MaterialTypeName;
            }

            public void setMaterialExtensionName(String MaterialExtensionName) {
                this.MaterialExtensionName = MaterialExtensionName;
            }

            public void setMaterialIco(String MaterialIco) {
                this.MaterialIco = MaterialIco;
            }

            public void setMaterialDescription(String MaterialDescription) {
                this.MaterialDescription = MaterialDescription;
            }

            public void setMaterialContent(String MaterialContent) {
                this.MaterialContent = MaterialContent;
            }

            public void setMaterialFileUrl(String MaterialFileUrl) {
                this.MaterialFileUrl = MaterialFileUrl;
            }

            public void setMaterialLinkUrl(String MaterialLinkUrl) {
                this.MaterialLinkUrl = MaterialLinkUrl;
            }

            public void setMaterialSize(int MaterialSize) {
                this.MaterialSize = MaterialSize;
            }

            public void setFormatMaterialSize(String FormatMaterialSize) {
                this.FormatMaterialSize = FormatMaterialSize;
            }

            public void setMaterialStaffName(String MaterialStaffName) {
                this.MaterialStaffName = MaterialStaffName;
            }

            public void setMaterialCreateTime(String MaterialCreateTime) {
                this.MaterialCreateTime = MaterialCreateTime;
            }

            public void setServiceSpaceID(String ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }

            public void setStartStudyTime(String StartStudyTime) {
                this.StartStudyTime = StartStudyTime;
            }

            public void setLastStudyTime(String LastStudyTime) {
                this.LastStudyTime = LastStudyTime;
            }

            public void setEndStudyTime(String EndStudyTime) {
                this.EndStudyTime = EndStudyTime;
            }

            public void setStudyState(int StudyState) {
                this.StudyState = StudyState;
            }

            public void setStudyStateName(String StudyStateName) {
                this.StudyStateName = StudyStateName;
            }

            public void setStudyDuration(int StudyDuration) {
                this.StudyDuration = StudyDuration;
            }

            public void setDuration(int Duration) {
                this.Duration = Duration;
            }

            public void setCourseStaffID(String CourseStaffID) {
                this.CourseStaffID = CourseStaffID;
            }

            public void setChecked(boolean checked) {
                IsChecked = checked;
            }
        }
    }
}
