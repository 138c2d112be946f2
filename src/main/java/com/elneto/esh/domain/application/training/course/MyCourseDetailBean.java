/*
 * Holds one reply for a single course's details: an envelope of ErrorMsg, ResultCode and one
 * ResultValueBean, which may in turn hold one ActionBean. The three classes only store and return
 * values; no method checks, copies, parses or converts anything, so every rule about the data
 * lives with whoever fills or reads these objects. A fresh instance has null for each reference
 * field, 0 for each int and false for each boolean until the matching setter runs, and nothing
 * here keeps related fields in step with each other.
 */
package com.elneto.esh.domain.application.training.course;

import java.util.List;

public class MyCourseDetailBean {

    /**
     * Null until setErrorMsg runs; nothing here ties it to ResultCode, so setting one leaves the
     * other as it was.
     */
    private String ErrorMsg;
    /**
     * Being an int, it reads 0 both after setResultCode(0) and when never set, so this field alone
     * cannot tell the two apart.
     */
    private int ResultCode;
    /**
     * Null until set; getResultValue hands back this same object, so changes made through the
     * returned reference show up in this envelope too.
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
     * Static, so it can be created without an outer MyCourseDetailBean; the same package also has
     * MyCourseDetailCourseBean.ResultValueBean and MyCourseFilterBean.ResultValueBean, so code
     * must qualify the name with the outer class to pick this one.
     */
    public static class ResultValueBean {

        /**
         * Null until setAction runs; its type is this class's own nested ActionBean, so an
         * ActionBean from MyCourseDetailCourseBean does not fit here even though the fields match.
         */
        private ActionBean Action;
        private String CategoryID;
        private String CategoryName;
        private int CollectedStaffCount;
        private String CourseID;
        private String CoverUrl;
        /**
         * CreateID and CreateName are set separately; changing the ID leaves the name untouched,
         * and the reverse.
         */
        private String CreateID;
        private String CreateName;
        /**
         * Stored as a plain String and never parsed, as are the other time fields typed String, so
         * its format is whatever the setter was given.
         */
        private String CreateTime;
        private String CurrentChapterID;
        private String CurrentCourseContentID;
        private String CurrentCourseContentStaffID;
        private String Description;
        private String EndStudyTime;
        /**
         * Gender and GenderName are independent: setGender(2) does not change GenderName, so a
         * reader sees whatever each setter last received.
         */
        private int Gender;
        private String GenderName;
        /**
         * ID and CourseID are two separate fields; neither is derived from the other.
         */
        private String ID;
        private String Introduction;
        /**
         * The three Is flags start false, so an unset flag reads the same as one set to false.
         */
        private boolean IsCertified;
        private boolean IsCollected;
        private boolean IsJoined;
        private int JoinedStaffCount;
        /**
         * Typed Object, unlike the String time fields, so any value can be stored; readers must
         * check its runtime type before casting.
         */
        private Object JoinedTime;
        /**
         * LabelIDs, LabelIDsName and LabelIDList are kept apart; setting the string does not fill
         * the list, and setting the list does not rebuild the string.
         */
        private String LabelIDs;
        private String LabelIDsName;
        private String LastStudyTime;
        /**
         * MaterialCount and StudyedMaterialCount are not checked against each other, so a total of
         * 3 with 5 studied is stored as given.
         */
        private int MaterialCount;
        private String Name;
        private String PeriodEndDate;
        private int PeriodType;
        private Object ServiceNetworkName;
        private String ServiceSpaceID;
        private int Source;
        private int StaffCount;
        private String StaffID;
        private Object StaffName;
        private String StartStudyTime;
        /**
         * State, StudyState and their Name strings are each stored as received; no code here maps
         * a number to its name.
         */
        private int State;
        private String StateName;
        /**
         * A String, not a number; it is not computed from the material counts.
         */
        private String StudyProcess;
        private int StudyStaffCount;
        private int StudyState;
        private String StudyStateClassName;
        private String StudyStateName;
        private int StudyedMaterialCount;
        private int StudyedStaffCount;
        /**
         * Object, like StaffName and ServiceNetworkName, so its stored value may be of any type or
         * null.
         */
        private Object Telephone;
        private String UpdateID;
        private String UpdateName;
        private String UpdateTime;
        /**
         * Declared after the other fields and accessed by the pair of methods at the end of the
         * class; the list is stored by reference, not copied.
         */
        private List<String> LabelIDList;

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
         * Under JavaBeans naming, isIsCertified and setIsCertified both map to the property
         * isCertified; renaming only one of them splits that pair for any tool that finds
         * properties by method name.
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
         * Returns the stored list itself or null; adding to or removing from it changes this bean.
         */
        public List<String> getLabelIDList() {
            return LabelIDList;
        }

        /**
         * The parameter is lower-case, so the bare assignment reaches the field; renaming the
         * parameter to LabelIDList would turn this into a self-assignment and leave the field
         * unchanged.
         */
        public void setLabelIDList(List<String> labelIDList) {
            LabelIDList = labelIDList;
        }


        /**
         * Static and separate from the ActionBean in MyCourseDetailCourseBean; holds two image
         * strings, a key and value pair, two int codes, a flag and a list, none of which is read
         * or checked here.
         */
        public static class ActionBean {

            private String BgImg;
            /**
             * Inside ActionBean, the simple name Exception used where a variable can stand means
             * this boolean field, not java.lang.Exception; it starts false.
             */
            private boolean Exception;
            /**
             * FiledType and TableType are plain ints with no meaning defined here; both read 0
             * until set.
             */
            private int FiledType;
            private String Icon;
            private String Key;
            private int TableType;
            private String Value;
            /**
             * Wildcard-typed, so elements come out only as Object and nothing but null can be
             * added through this reference.
             */
            private List<?> ObjList;

            public String getBgImg() {
                return BgImg;
            }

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
             * Returns the same list object that setObjList stored, or null.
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
             * Accepts a list of any element type and keeps the reference, so later changes the
             * caller makes to that list appear here.
             */
            public void setObjList(List<?> ObjList) {
                this.ObjList = ObjList;
            }
        }
    }
}
