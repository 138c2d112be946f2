/*
 * Holds one reply that carries a list of course records: an envelope of ErrorMsg, ResultCode and a
 * List of ResultValueBean, each of which may hold one ActionBean. The fields of ResultValueBean
 * and ActionBean match those in MyCourseDetailBean by name and type, yet these are distinct
 * classes, so moving data between the two shapes means copying field by field. No method here does
 * more than store or return a value, so list order, nulls and agreement between fields rest
 * entirely on the code that fills these objects.
 */
package com.elneto.esh.domain.application.training.course;

import java.util.List;

public class MyCourseDetailCourseBean {

    /**
     * Null until setErrorMsg runs and set apart from ResultCode; neither setter touches the other
     * field.
     */
    private String ErrorMsg;
    /**
     * Defaults to 0, which looks the same as an explicit setResultCode(0).
     */
    private int ResultCode;
    /**
     * Null until set, which differs from an empty list: size() works on an empty list but throws
     * NullPointerException here when nothing was set.
     */
    private List<ResultValueBean> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    /**
     * Returns the stored list itself, so adding, removing or reordering records through it changes
     * this envelope; records keep whatever order the setter's list had.
     */
    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    /**
     * Keeps the caller's list by reference rather than copying it, so later edits to that list are
     * seen here.
     */
    public void setResultValue(List<ResultValueBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Static nested record type for each list entry; the same package has two other classes named
     * ResultValueBean, so references must be qualified with MyCourseDetailCourseBean.
     */
    public static class ResultValueBean {

        /**
         * Null until set; accepts only this class's own nested ActionBean.
         */
        private ActionBean Action;
        private String CategoryID;
        private String CategoryName;
        private int CollectedStaffCount;
        /**
         * CourseID is a separate field from ID below; nothing here fills one from the other.
         */
        private String CourseID;
        private String CoverUrl;
        /**
         * CreateID and CreateName, like UpdateID and UpdateName, are set by separate calls and can
         * disagree.
         */
        private String CreateID;
        private String CreateName;
        /**
         * This and the other String time fields are kept as text with no parsing or format check.
         */
        private String CreateTime;
        private String CurrentChapterID;
        private String CurrentCourseContentID;
        private String CurrentCourseContentStaffID;
        private String Description;
        private String EndStudyTime;
        /**
         * Gender holds the number and GenderName the text; each changes only through its own
         * setter.
         */
        private int Gender;
        private String GenderName;
        private String ID;
        private String Introduction;
        /**
         * Unset flags read false, the same as a flag explicitly set to false.
         */
        private boolean IsCertified;
        private boolean IsCollected;
        private boolean IsJoined;
        /**
         * JoinedStaffCount, StudyStaffCount, StudyedStaffCount, StaffCount and CollectedStaffCount
         * are separate ints with no checks between them; each reads 0 until set.
         */
        private int JoinedStaffCount;
        /**
         * Typed Object, so any value may be stored; check the runtime type before casting.
         */
        private Object JoinedTime;
        /**
         * Independent of LabelIDs and LabelIDsName: setting the list does not rebuild those
         * strings, nor the reverse; stored by reference.
         */
        private List<String> LabelIDList;
        private String LabelIDs;
        private String LabelIDsName;
        private String LastStudyTime;
        /**
         * No check keeps StudyedMaterialCount at or below MaterialCount; values of 2 total and 4
         * studied are stored unchanged.
         */
        private int MaterialCount;
        private String Name;
        /**
         * PeriodEndDate is a String and PeriodType an int; nothing here relates the two or checks
         * the date.
         */
        private String PeriodEndDate;
        private int PeriodType;
        private Object ServiceNetworkName;
        private String ServiceSpaceID;
        private int Source;
        private int StaffCount;
        /**
         * StaffID is a String while StaffName is an Object; the two are set independently.
         */
        private String StaffID;
        private Object StaffName;
        private String StartStudyTime;
        /**
         * State and StateName, like StudyState and StudyStateName, are stored separately and never
         * derived from one another.
         */
        private int State;
        private String StateName;
        /**
         * Text, not a number, and not computed from the counts.
         */
        private String StudyProcess;
        private int StudyStaffCount;
        private int StudyState;
        private String StudyStateClassName;
        private String StudyStateName;
        private int StudyedMaterialCount;
        private int StudyedStaffCount;
        /**
         * Object-typed, like StaffName and ServiceNetworkName, so readers must not assume a
         * String.
         */
        private Object Telephone;
        private String UpdateID;
        private String UpdateName;
        private String UpdateTime;

        public ActionBean getAction() {
            return Action;
        }

        public String getCategoryID() {
            return CategoryID;
        }

        public String getCategoryName() {
            return CategoryName;
        }

        public int getCollectedStaffCount() {
            return CollectedStaffCount;
        }

        public String getCourseID() {
            return CourseID;
        }

        public String getCoverUrl() {
            return CoverUrl;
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

        public String getCurrentChapterID() {
            return CurrentChapterID;
        }

        public String getCurrentCourseContentID() {
            return CurrentCourseContentID;
        }

        public String getCurrentCourseContentStaffID() {
            return CurrentCourseContentStaffID;
        }

        public String getDescription() {
            return Description;
        }

        public String getEndStudyTime() {
            return EndStudyTime;
        }

        public int getGender() {
            return Gender;
        }

        public String getGenderName() {
            return GenderName;
        }

        public String getID() {
            return ID;
        }

        public String getIntroduction() {
            return Introduction;
        }

        /**
         * Both isIsCertified and setIsCertified resolve to the JavaBeans property isCertified, so
         * the two must be renamed together to stay paired.
         */
        public boolean isIsCertified() {
            return IsCertified;
        }

        public boolean isIsCollected() {
            return IsCollected;
        }

        public boolean isIsJoined() {
            return IsJoined;
        }

        public int getJoinedStaffCount() {
            return JoinedStaffCount;
        }

        public Object getJoinedTime() {
            return JoinedTime;
        }

        /**
         * Returns the stored list or null; changes made through it reach this record directly.
         */
        public List<String> getLabelIDList() {
            return LabelIDList;
        }

        public String getLabelIDs() {
            return LabelIDs;
        }

        public String getLabelIDsName() {
            return LabelIDsName;
        }

        public String getLastStudyTime() {
            return LastStudyTime;
        }

        public int getMaterialCount() {
            return MaterialCount;
        }

        public String getName() {
            return Name;
        }

        public String getPeriodEndDate() {
            return PeriodEndDate;
        }

        public int getPeriodType() {
            return PeriodType;
        }

        public Object getServiceNetworkName() {
            return ServiceNetworkName;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public int getSource() {
            return Source;
        }

        public int getStaffCount() {
            return StaffCount;
        }

        public String getStaffID() {
            return StaffID;
        }

        public Object getStaffName() {
            return StaffName;
        }

        public String getStartStudyTime() {
            return StartStudyTime;
        }

        public int getState() {
            return State;
        }

        public String getStateName() {
            return StateName;
        }

        public String getStudyProcess() {
            return StudyProcess;
        }

        public int getStudyStaffCount() {
            return StudyStaffCount;
        }

        public int getStudyState() {
            return StudyState;
        }

        public String getStudyStateClassName() {
            return StudyStateClassName;
        }

        public String getStudyStateName() {
            return StudyStateName;
        }

        public int getStudyedMaterialCount() {
            return StudyedMaterialCount;
        }

        public int getStudyedStaffCount() {
            return StudyedStaffCount;
        }

        public Object getTelephone() {
            return Telephone;
        }

        public String getUpdateID() {
            return UpdateID;
        }

        public String getUpdateName() {
            return UpdateName;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setAction(ActionBean Action) {
            this.Action = Action;
        }

        public void setCategoryID(String CategoryID) {
            this.CategoryID = CategoryID;
        }

        public void setCategoryName(String CategoryName) {
            this.CategoryName = CategoryName;
        }

        public void setCollectedStaffCount(int CollectedStaffCount) {
            this.CollectedStaffCount = CollectedStaffCount;
        }

        public void setCourseID(String CourseID) {
            this.CourseID = CourseID;
        }

        public void setCoverUrl(String CoverUrl) {
            this.CoverUrl = CoverUrl;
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

        public void setCurrentChapterID(String CurrentChapterID) {
            this.CurrentChapterID = CurrentChapterID;
        }

        public void setCurrentCourseContentID(String CurrentCourseContentID) {
            this.CurrentCourseContentID = CurrentCourseContentID;
        }

        public void setCurrentCourseContentStaffID(String CurrentCourseContentStaffID) {
            this.CurrentCourseContentStaffID = CurrentCourseContentStaffID;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public void setEndStudyTime(String EndStudyTime) {
            this.EndStudyTime = EndStudyTime;
        }

        public void setGender(int Gender) {
            this.Gender = Gender;
        }

        public void setGenderName(String GenderName) {
            this.GenderName = GenderName;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setIntroduction(String Introduction) {
            this.Introduction = Introduction;
        }

        public void setIsCertified(boolean IsCertified) {
            this.IsCertified = IsCertified;
        }

        public void setIsCollected(boolean IsCollected) {
            this.IsCollected = IsCollected;
        }

        public void setIsJoined(boolean IsJoined) {
            this.IsJoined = IsJoined;
        }

        public void setJoinedStaffCount(int JoinedStaffCount) {
            this.JoinedStaffCount = JoinedStaffCount;
        }

        public void setJoinedTime(Object JoinedTime) {
            this.JoinedTime = JoinedTime;
        }

        /**
         * The parameter has the same name as the field, so this. is what makes the assignment
         * reach the field; without it the parameter would be assigned to itself.
         */
        public void setLabelIDList(List<String> LabelIDList) {
            this.LabelIDList = LabelIDList;
        }

        public void setLabelIDs(String LabelIDs) {
            this.LabelIDs = LabelIDs;
        }

        public void setLabelIDsName(String LabelIDsName) {
            this.LabelIDsName = LabelIDsName;
        }

        public void setLastStudyTime(String LastStudyTime) {
            this.LastStudyTime = LastStudyTime;
        }

        public void setMaterialCount(int MaterialCount) {
            this.MaterialCount = MaterialCount;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setPeriodEndDate(String PeriodEndDate) {
            this.PeriodEndDate = PeriodEndDate;
        }

        public void setPeriodType(int PeriodType) {
            this.PeriodType = PeriodType;
        }

        public void setServiceNetworkName(Object ServiceNetworkName) {
            this.ServiceNetworkName = ServiceNetworkName;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setSource(int Source) {
            this.Source = Source;
        }

        public void setStaffCount(int StaffCount) {
            this.StaffCount = StaffCount;
        }

        public void setStaffID(String StaffID) {
            this.StaffID = StaffID;
        }

        public void setStaffName(Object StaffName) {
            this.StaffName = StaffName;
        }

        public void setStartStudyTime(String StartStudyTime) {
            this.StartStudyTime = StartStudyTime;
        }

        public void setState(int State) {
            this.State = State;
        }

        public void setStateName(String StateName) {
            this.StateName = StateName;
        }

        public void setStudyProcess(String StudyProcess) {
            this.StudyProcess = StudyProcess;
        }

        public void setStudyStaffCount(int StudyStaffCount) {
            this.StudyStaffCount = StudyStaffCount;
        }

        public void setStudyState(int StudyState) {
            this.StudyState = StudyState;
        }

        public void setStudyStateClassName(String StudyStateClassName) {
            this.StudyStateClassName = StudyStateClassName;
        }

        public void setStudyStateName(String StudyStateName) {
            this.StudyStateName = StudyStateName;
        }

        public void setStudyedMaterialCount(int StudyedMaterialCount) {
            this.StudyedMaterialCount = StudyedMaterialCount;
        }

        public void setStudyedStaffCount(int StudyedStaffCount) {
            this.StudyedStaffCount = StudyedStaffCount;
        }

        public void setTelephone(Object Telephone) {
            this.Telephone = Telephone;
        }

        public void setUpdateID(String UpdateID) {
            this.UpdateID = UpdateID;
        }

        public void setUpdateName(String UpdateName) {
            this.UpdateName = UpdateName;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        /**
         * Distinct from the ActionBean in MyCourseDetailBean though its members match; it stores
         * strings, two int codes, a flag and a list, and reads none of them.
         */
        public static class ActionBean {

            private String BgImg;
            /**
             * Within ActionBean, an expression naming Exception refers to this field rather than
             * to java.lang.Exception; defaults to false.
             */
            private boolean Exception;
            private int FiledType;
            private String Icon;
            private String Key;
            /**
             * No meaning for TableType or FiledType is defined in this class; both default to 0.
             */
            private int TableType;
            private String Value;
            /**
             * The wildcard lets any list be stored, but through this reference elements read only
             * as Object and only null can be added.
             */
            private List<?> ObjList;

            public String getBgImg() {
                return BgImg;
            }

            /**
             * Uses the is prefix for a boolean, so JavaBeans tools see a property named exception.
             */
            public boolean isException() {
                return Exception;
            }

            public int getFiledType() {
                return FiledType;
            }

            public String getIcon() {
                return Icon;
            }

            public String getKey() {
                return Key;
            }

            public int getTableType() {
                return TableType;
            }

            public String getValue() {
                return Value;
            }

            /**
             * Returns the very list passed to setObjList, or null if it was never called.
             */
            public List<?> getObjList() {
                return ObjList;
            }

            public void setBgImg(String BgImg) {
                this.BgImg = BgImg;
            }

            public void setException(boolean Exception) {
                this.Exception = Exception;
            }

            public void setFiledType(int FiledType) {
                this.FiledType = FiledType;
            }

            public void setIcon(String Icon) {
                this.Icon = Icon;
            }

            public void setKey(String Key) {
                this.Key = Key;
            }

            public void setTableType(int TableType) {
                this.TableType = TableType;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }

            /**
             * Stores the reference without copying; the caller and this bean then share one list.
             */
            public void setObjList(List<?> ObjList) {
                this.ObjList = ObjList;
            }
        }
    }
}
