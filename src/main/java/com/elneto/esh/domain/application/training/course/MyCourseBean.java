/*
 * Carries one course query result as plain data: a message string, an int code and a list of
 * ResultValueBean entries, each of which can hold one ActionBean. No method here computes
 * anything. Every getter returns its field as stored and every setter overwrites it, so any check
 * on the values is left to the caller. No constructor is declared, so a new instance holds null
 * text and lists, zero ints and false booleans until the setters run. Getters return the stored
 * List objects themselves, so a caller who edits a returned list edits this bean's data.
 */
package com.elneto.esh.domain.application.training.course;

import java.util.List;

public class MyCourseBean {

    private String ErrorMsg;
    /**
     * Stays 0 until setResultCode runs, so an unset code cannot be told apart from one that was
     * set to 0.
     */
    private int ResultCode;
    /**
     * Null until set, so callers must check for null before looping over it; an empty list and a
     * null one are separate cases.
     */
    private List<ResultValueBean> ResultValue;

    /**
     * Returns null when no message was ever set.
     */
    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    /**
     * Returns the same list object that was passed to setResultValue, not a copy.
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
     * Keeps the caller's list by reference, so later edits made through that reference show up
     * here too.
     */
    public void setResultValue(List<ResultValueBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Declared static, so an entry can be built as new MyCourseBean.ResultValueBean() without an
     * outer MyCourseBean; its no-argument constructor is the implicit one.
     */
    public static class ResultValueBean {

        /**
         * Null unless setAction is called; nothing ties it to the other fields of the entry.
         */
        private ActionBean Action;
        private String ID;
        private String CourseID;
        private String Name;
        private String CoverUrl;
        /**
         * The int fields in this class read 0 until set, so 0 also stands for unset, and no range
         * is checked on any of them.
         */
        private int PeriodType;
        private String PeriodEndDate;
        private int Source;
        private String CategoryID;
        private String CategoryName;
        /**
         * Setting State does not change StateName, nor the reverse; whoever fills the bean must
         * keep the number and its text in step.
         */
        private int State;
        private String StateName;
        private String Description;
        private String Introduction;
        /**
         * LabelIDs and LabelIDList are separate fields, and writing either one leaves the other
         * unchanged.
         */
        private String LabelIDs;
        private String LabelIDsName;
        private String CreateID;
        private String CreateName;
        /**
         * Every time in this class is held as a String and never parsed here, so comparing two of
         * them compares text rather than moments.
         */
        private String CreateTime;
        private String UpdateID;
        private String UpdateName;
        private String UpdateTime;
        private String ServiceSpaceID;
        private String StudyProcess;
        private String CurrentChapterID;
        private String CurrentCourseContentID;
        private String CurrentCourseContentStaffID;
        private String StaffID;
        private String StartStudyTime;
        private String LastStudyTime;
        private String EndStudyTime;
        /**
         * Nothing here keeps StudyedMaterialCount at or below MaterialCount; either field accepts
         * any int, including a negative one.
         */
        private int MaterialCount;
        private int StudyedMaterialCount;
        /**
         * StudyState, StudyStateName and StudyStateClassName are each set on their own and are
         * never derived from one another.
         */
        private int StudyState;
        private String StudyStateName;
        private String StudyStateClassName;
        private int StudyedStaffCount;
        private int StudyStaffCount;
        private int StaffCount;
        private int JoinedStaffCount;
        private int CollectedStaffCount;
        /**
         * Gender and GenderName are independent, so setting one leaves the other as it was.
         */
        private int Gender;
        private String GenderName;
        /**
         * Booleans start false, so an unset flag reads the same as an explicit false.
         */
        private boolean IsJoined;
        private boolean IsCollected;
        private boolean IsCertified;
        /**
         * This field and the three Object fields after it accept any value and return it
         * unchanged, so a caller must check the runtime type before casting.
         */
        private Object JoinedTime;
        private Object ServiceNetworkName;
        private Object StaffName;
        private Object Telephone;
        private List<String> LabelIDList;

        public ActionBean getAction() {
            return Action;
        }

        public String getID() {
            return ID;
        }

        public String getCourseID() {
            return CourseID;
        }

        public String getName() {
            return Name;
        }

        public String getCoverUrl() {
            return CoverUrl;
        }

        public int getPeriodType() {
            return PeriodType;
        }

        public String getPeriodEndDate() {
            return PeriodEndDate;
        }

        public int getSource() {
            return Source;
        }

        public String getCategoryID() {
            return CategoryID;
        }

        public String getCategoryName() {
            return CategoryName;
        }

        public int getState() {
            return State;
        }

        public String getStateName() {
            return StateName;
        }

        public String getDescription() {
            return Description;
        }

        public String getIntroduction() {
            return Introduction;
        }

        public String getLabelIDs() {
            return LabelIDs;
        }

        public String getLabelIDsName() {
            return LabelIDsName;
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

        public String getUpdateID() {
            return UpdateID;
        }

        public String getUpdateName() {
            return UpdateName;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public String getStudyProcess() {
            return StudyProcess;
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

        public String getStaffID() {
            return StaffID;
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

        public int getMaterialCount() {
            return MaterialCount;
        }

        public int getStudyedMaterialCount() {
            return StudyedMaterialCount;
        }

        public int getStudyState() {
            return StudyState;
        }

        public String getStudyStateName() {
            return StudyStateName;
        }

        public String getStudyStateClassName() {
            return StudyStateClassName;
        }

        public int getStudyedStaffCount() {
            return StudyedStaffCount;
        }

        public int getStudyStaffCount() {
            return StudyStaffCount;
        }

        public int getStaffCount() {
            return StaffCount;
        }

        public int getJoinedStaffCount() {
            return JoinedStaffCount;
        }

        public int getCollectedStaffCount() {
            return CollectedStaffCount;
        }

        public int getGender() {
            return Gender;
        }

        public String getGenderName() {
            return GenderName;
        }

        /**
         * Under JavaBeans naming this getter exposes a property called isJoined, not joined,
         * because only one is prefix is stripped; isIsCollected and isIsCertified follow the same
         * rule.
         */
        public boolean isIsJoined() {
            return IsJoined;
        }

        public boolean isIsCollected() {
            return IsCollected;
        }

        public boolean isIsCertified() {
            return IsCertified;
        }

        public Object getJoinedTime() {
            return JoinedTime;
        }

        public Object getServiceNetworkName() {
            return ServiceNetworkName;
        }

        public Object getStaffName() {
            return StaffName;
        }

        public Object getTelephone() {
            return Telephone;
        }

        /**
         * Returns the stored list itself, which may be null.
         */
        public List<String> getLabelIDList() {
            return LabelIDList;
        }

        /**
         * Replaces the reference, so passing null clears the action.
         */
        public void setAction(ActionBean Action) {
            this.Action = Action;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setCourseID(String CourseID) {
            this.CourseID = CourseID;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setCoverUrl(String CoverUrl) {
            this.CoverUrl = CoverUrl;
        }

        public void setPeriodType(int PeriodType) {
            this.PeriodType = PeriodType;
        }

        public void setPeriodEndDate(String PeriodEndDate) {
            this.PeriodEndDate = PeriodEndDate;
        }

        public void setSource(int Source) {
            this.Source = Source;
        }

        public void setCategoryID(String CategoryID) {
            this.CategoryID = CategoryID;
        }

        public void setCategoryName(String CategoryName) {
            this.CategoryName = CategoryName;
        }

        public void setState(int State) {
            this.State = State;
        }

        public void setStateName(String StateName) {
            this.StateName = StateName;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public void setIntroduction(String Introduction) {
            this.Introduction = Introduction;
        }

        public void setLabelIDs(String LabelIDs) {
            this.LabelIDs = LabelIDs;
        }

        public void setLabelIDsName(String LabelIDsName) {
            this.LabelIDsName = LabelIDsName;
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

        public void setUpdateID(String UpdateID) {
            this.UpdateID = UpdateID;
        }

        public void setUpdateName(String UpdateName) {
            this.UpdateName = UpdateName;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setStudyProcess(String StudyProcess) {
            this.StudyProcess = StudyProcess;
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

        public void setStaffID(String StaffID) {
            this.StaffID = StaffID;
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

        public void setMaterialCount(int MaterialCount) {
            this.MaterialCount = MaterialCount;
        }

        public void setStudyedMaterialCount(int StudyedMaterialCount) {
            this.StudyedMaterialCount = StudyedMaterialCount;
        }

        public void setStudyState(int StudyState) {
            this.StudyState = StudyState;
        }

        public void setStudyStateName(String StudyStateName) {
            this.StudyStateName = StudyStateName;
        }

        public void setStudyStateClassName(String StudyStateClassName) {
            this.StudyStateClassName = StudyStateClassName;
        }

        public void setStudyedStaffCount(int StudyedStaffCount) {
            this.StudyedStaffCount = StudyedStaffCount;
        }

        public void setStudyStaffCount(int StudyStaffCount) {
            this.StudyStaffCount = StudyStaffCount;
        }

        public void setStaffCount(int StaffCount) {
            this.StaffCount = StaffCount;
        }

        public void setJoinedStaffCount(int JoinedStaffCount) {
            this.JoinedStaffCount = JoinedStaffCount;
        }

        public void setCollectedStaffCount(int CollectedStaffCount) {
            this.CollectedStaffCount = CollectedStaffCount;
        }

        public void setGender(int Gender) {
            this.Gender = Gender;
        }

        public void setGenderName(String GenderName) {
            this.GenderName = GenderName;
        }

        public void setIsJoined(boolean IsJoined) {
            this.IsJoined = IsJoined;
        }

        public void setIsCollected(boolean IsCollected) {
            this.IsCollected = IsCollected;
        }

        public void setIsCertified(boolean IsCertified) {
            this.IsCertified = IsCertified;
        }

        public void setJoinedTime(Object JoinedTime) {
            this.JoinedTime = JoinedTime;
        }

        public void setServiceNetworkName(Object ServiceNetworkName) {
            this.ServiceNetworkName = ServiceNetworkName;
        }

        public void setStaffName(Object StaffName) {
            this.StaffName = StaffName;
        }

        public void setTelephone(Object Telephone) {
            this.Telephone = Telephone;
        }

        public void setLabelIDList(List<String> LabelIDList) {
            this.LabelIDList = LabelIDList;
        }

        /**
         * Static nested, so it can be created on its own as new
         * MyCourseBean.ResultValueBean.ActionBean().
         */
        public static class ActionBean {

            /**
             * Inside ActionBean, a bare Exception in a spot where either a variable or a type fits
             * names this boolean field, because Java prefers the variable; code there that means
             * java.lang.Exception needs the full name.
             */
            private boolean Exception;
            private String BgImg;
            private String Icon;
            private String Key;
            private String Value;
            private int TableType;
            /**
             * TableType and FiledType are plain ints with no fixed set of values checked here, and
             * both read 0 until set.
             */
            private int FiledType;
            /**
             * Because of the wildcard, callers can read elements only as Object and can add
             * nothing but null through this reference; setObjList accepts a list of any element
             * type.
             */
            private List<?> ObjList;

            public boolean isException() {
                return Exception;
            }

            public String getBgImg() {
                return BgImg;
            }

            public String getIcon() {
                return Icon;
            }

            public String getKey() {
                return Key;
            }

            public String getValue() {
                return Value;
            }

            public int getTableType() {
                return TableType;
            }

            public int getFiledType() {
                return FiledType;
            }

            public List<?> getObjList() {
                return ObjList;
            }

            public void setException(boolean Exception) {
                this.Exception = Exception;
            }

            public void setBgImg(String BgImg) {
                this.BgImg = BgImg;
            }

            public void setIcon(String Icon) {
                this.Icon = Icon;
            }

            public void setKey(String Key) {
                this.Key = Key;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }

            public void setTableType(int TableType) {
                this.TableType = TableType;
            }

            public void setFiledType(int FiledType) {
                this.FiledType = FiledType;
            }

            public void setObjList(List<?> ObjList) {
                this.ObjList = ObjList;
            }
        }
    }
}
