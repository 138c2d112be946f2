/*
 * Holds one list-style response: an error message, an integer result code and a list of
 * ResultValueBean records, each of which may carry one nested ActionBean. Every member is a
 * private field behind a plain getter and setter pair, and no method computes, validates, copies
 * or links values, so later reads return exactly what a caller stored. No call order is needed:
 * any setter can run at any time, and a read before the matching set returns null for references,
 * 0 for ints and false for booleans. The nested types are static, so each can be built and filled
 * without an enclosing instance.
 */
package com.elneto.esh.domain.application.training.training;

import java.util.List;

/**
 * The wrapper's three fields are independent of each other. A nonzero ResultCode next to a filled
 * ResultValue, or an ErrorMsg next to a zero code, is stored without complaint, so callers decide
 * how to read the combination.
 */
public class MyTrainingBean {

    private String ErrorMsg;
    /**
     * Primitive int, so a wrapper whose code was never set reads 0 and cannot be told apart from
     * one set to 0 on purpose.
     */
    private int ResultCode;
    /**
     * Can be null (never set) or empty. Callers that iterate must handle both, because neither the
     * setter nor the getter substitutes an empty list.
     */
    private List<ResultValueBean> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    /**
     * Returns the stored list itself, not a copy. Adding or removing elements through the returned
     * reference changes what this bean holds. A later setResultValue swaps the reference and
     * leaves the old list untouched.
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
     * Keeps the caller's list by reference, so later changes the caller makes to that list also
     * show through getResultValue.
     */
    public void setResultValue(List<ResultValueBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * One training record in the list. Apart from Action and the two wildcard lists, every field
     * is a scalar, a string or an untyped Object, and each is read and written on its own.
     */
    public static class ResultValueBean {

        private String ID;
        private String TrainingID;
        private String CoverUrl;
        private String Name;
        private String Description;
        private String DescriptionText;
        /**
         * Mode is an int and ModeName a separate string, and nothing here maps one to the other,
         * so they can disagree if set inconsistently. The same holds for PeriodType, State with
         * StateName, Gender with GenderName, and StudyState with StudyStateName.
         */
        private int Mode;
        private String ModeName;
        private int PeriodType;
        /**
         * The period bounds are plain strings with no parsing or ordering check. A start later
         * than the end, or an unparseable value, is kept as given.
         */
        private String PeriodStartDate;
        private String PeriodEndDate;
        private int State;
        private String StateName;
        private String CreateID;
        private String CreateName;
        private String CreateTime;
        /**
         * UpdateID, UpdateName and UpdateTime are typed Object, unlike the String-typed Create
         * fields. Any value type can be stored, so readers must check or cast before use.
         */
        private Object UpdateID;
        private Object UpdateName;
        private Object UpdateTime;
        private String ServiceSpaceID;
        private int Gender;
        private Object GenderName;
        /**
         * LabelIDs, a single string, and LabelIDList are held separately. Neither setter fills or
         * updates the other.
         */
        private String LabelIDs;
        private String LabelIDsName;
        /**
         * The counts are plain ints with no bounds or relationship checks. For example, StaffCount
         * 10 with JoinedStaffCount 4 does not produce a JoinedRate: that string stays whatever was
         * last set, or null.
         */
        private int ContentCount;
        private int StaffCount;
        private int JoinedStaffCount;
        private String JoinedRate;
        private int StudyedContentCount;
        private int StudyedStaffCount;
        private String StudyProcess;
        private int CertifiedStaffCount;
        private String LastStudyTime;
        /**
         * Primitive boolean, so it is false both when the record is not certified and when the
         * value was never set. Its accessors keep the Is prefix: isIsCertified and setIsCertified.
         */
        private boolean IsCertified;
        private String StaffID;
        /**
         * StaffName, Telephone, ServiceNetworkName and JoinedTime are typed Object like the Update
         * fields, so a reader gets no type guarantee from the bean.
         */
        private Object StaffName;
        private Object Telephone;
        private Object ServiceNetworkName;
        private boolean IsJoined;
        private Object JoinedTime;
        private String StartStudyTime;
        private String EndStudyTime;
        private String CurrentTrainingContentStaffID;
        private String CurrentTrainingContentID;
        private String CurrentPhaseID;
        /**
         * StudyStaffCount and StudyedStaffCount are distinct fields with their own accessors, and
         * this class never reconciles them.
         */
        private int StudyStaffCount;
        private int StudyState;
        private String StudyStateName;
        private String StudyStateClassName;
        private int CollectedStaffCount;
        /**
         * Null until setAction is called, so code that reaches into getAction() results must check
         * for null first.
         */
        private ActionBean Action;
        /**
         * With a wildcard element type, reads yield Object and the compiler allows only null to be
         * added through this reference. A caller that needs to add elements must build a typed
         * list and pass it to the setter.
         */
        private List<?> LabelIDList;
        private List<?> Phases;

        public String getID() {
            return ID;
        }

        public String getTrainingID() {
            return TrainingID;
        }

        public String getCoverUrl() {
            return CoverUrl;
        }

        public String getName() {
            return Name;
        }

        public String getDescription() {
            return Description;
        }

        public String getDescriptionText() {
            return DescriptionText;
        }

        public int getMode() {
            return Mode;
        }

        public String getModeName() {
            return ModeName;
        }

        public int getPeriodType() {
            return PeriodType;
        }

        public String getPeriodStartDate() {
            return PeriodStartDate;
        }

        public String getPeriodEndDate() {
            return PeriodEndDate;
        }

        public int getState() {
            return State;
        }

        public String getStateName() {
            return StateName;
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

        public Object getUpdateID() {
            return UpdateID;
        }

        public Object getUpdateName() {
            return UpdateName;
        }

        public Object getUpdateTime() {
            return UpdateTime;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public int getGender() {
            return Gender;
        }

        public Object getGenderName() {
            return GenderName;
        }

        public String getLabelIDs() {
            return LabelIDs;
        }

        public String getLabelIDsName() {
            return LabelIDsName;
        }

        public int getContentCount() {
            return ContentCount;
        }

        public int getStaffCount() {
            return StaffCount;
        }

        public int getJoinedStaffCount() {
            return JoinedStaffCount;
        }

        public String getJoinedRate() {
            return JoinedRate;
        }

        public int getStudyedContentCount() {
            return StudyedContentCount;
        }

        public int getStudyedStaffCount() {
            return StudyedStaffCount;
        }

        public String getStudyProcess() {
            return StudyProcess;
        }

        public int getCertifiedStaffCount() {
            return CertifiedStaffCount;
        }

        public String getLastStudyTime() {
            return LastStudyTime;
        }

        public boolean isIsCertified() {
            return IsCertified;
        }

        public String getStaffID() {
            return StaffID;
        }

        public Object getStaffName() {
            return StaffName;
        }

        public Object getTelephone() {
            return Telephone;
        }

        public Object getServiceNetworkName() {
            return ServiceNetworkName;
        }

        public boolean isIsJoined() {
            return IsJoined;
        }

        public Object getJoinedTime() {
            return JoinedTime;
        }

        public String getStartStudyTime() {
            return StartStudyTime;
        }

        public String getEndStudyTime() {
            return EndStudyTime;
        }

        public String getCurrentTrainingContentStaffID() {
            return CurrentTrainingContentStaffID;
        }

        public String getCurrentTrainingContentID() {
            return CurrentTrainingContentID;
        }

        public String getCurrentPhaseID() {
            return CurrentPhaseID;
        }

        public int getStudyStaffCount() {
            return StudyStaffCount;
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

        public int getCollectedStaffCount() {
            return CollectedStaffCount;
        }

        /**
         * Returns the shared ActionBean instance, so setting fields on the result changes this
         * record's action directly.
         */
        public ActionBean getAction() {
            return Action;
        }

        public List<?> getLabelIDList() {
            return LabelIDList;
        }

        public List<?> getPhases() {
            return Phases;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setTrainingID(String TrainingID) {
            this.TrainingID = TrainingID;
        }

        public void setCoverUrl(String CoverUrl) {
            this.CoverUrl = CoverUrl;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public void setDescriptionText(String DescriptionText) {
            this.DescriptionText = DescriptionText;
        }

        public void setMode(int Mode) {
            this.Mode = Mode;
        }

        public void setModeName(String ModeName) {
            this.ModeName = ModeName;
        }

        public void setPeriodType(int PeriodType) {
            this.PeriodType = PeriodType;
        }

        public void setPeriodStartDate(String PeriodStartDate) {
            this.PeriodStartDate = PeriodStartDate;
        }

        public void setPeriodEndDate(String PeriodEndDate) {
            this.PeriodEndDate = PeriodEndDate;
        }

        public void setState(int State) {
            this.State = State;
        }

        public void setStateName(String StateName) {
            this.StateName = StateName;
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

        public void setUpdateID(Object UpdateID) {
            this.UpdateID = UpdateID;
        }

        public void setUpdateName(Object UpdateName) {
            this.UpdateName = UpdateName;
        }

        public void setUpdateTime(Object UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setGender(int Gender) {
            this.Gender = Gender;
        }

        public void setGenderName(Object GenderName) {
            this.GenderName = GenderName;
        }

        public void setLabelIDs(String LabelIDs) {
            this.LabelIDs = LabelIDs;
        }

        public void setLabelIDsName(String LabelIDsName) {
            this.LabelIDsName = LabelIDsName;
        }

        public void setContentCount(int ContentCount) {
            this.ContentCount = ContentCount;
        }

        public void setStaffCount(int StaffCount) {
            this.StaffCount = StaffCount;
        }

        public void setJoinedStaffCount(int JoinedStaffCount) {
            this.JoinedStaffCount = JoinedStaffCount;
        }

        public void setJoinedRate(String JoinedRate) {
            this.JoinedRate = JoinedRate;
        }

        public void setStudyedContentCount(int StudyedContentCount) {
            this.StudyedContentCount = StudyedContentCount;
        }

        public void setStudyedStaffCount(int StudyedStaffCount) {
            this.StudyedStaffCount = StudyedStaffCount;
        }

        public void setStudyProcess(String StudyProcess) {
            this.StudyProcess = StudyProcess;
        }

        public void setCertifiedStaffCount(int CertifiedStaffCount) {
            this.CertifiedStaffCount = CertifiedStaffCount;
        }

        public void setLastStudyTime(String LastStudyTime) {
            this.LastStudyTime = LastStudyTime;
        }

        public void setIsCertified(boolean IsCertified) {
            this.IsCertified = IsCertified;
        }

        public void setStaffID(String StaffID) {
            this.StaffID = StaffID;
        }

        public void setStaffName(Object StaffName) {
            this.StaffName = StaffName;
        }

        public void setTelephone(Object Telephone) {
            this.Telephone = Telephone;
        }

        public void setServiceNetworkName(Object ServiceNetworkName) {
            this.ServiceNetworkName = ServiceNetworkName;
        }

        public void setIsJoined(boolean IsJoined) {
            this.IsJoined = IsJoined;
        }

        public void setJoinedTime(Object JoinedTime) {
            this.JoinedTime = JoinedTime;
        }

        public void setStartStudyTime(String StartStudyTime) {
            this.StartStudyTime = StartStudyTime;
        }

        public void setEndStudyTime(String EndStudyTime) {
            this.EndStudyTime = EndStudyTime;
        }

        public void setCurrentTrainingContentStaffID(String CurrentTrainingContentStaffID) {
            this.CurrentTrainingContentStaffID = CurrentTrainingContentStaffID;
        }

        public void setCurrentTrainingContentID(String CurrentTrainingContentID) {
            this.CurrentTrainingContentID = CurrentTrainingContentID;
        }

        public void setCurrentPhaseID(String CurrentPhaseID) {
            this.CurrentPhaseID = CurrentPhaseID;
        }

        public void setStudyStaffCount(int StudyStaffCount) {
            this.StudyStaffCount = StudyStaffCount;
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

        public void setCollectedStaffCount(int CollectedStaffCount) {
            this.CollectedStaffCount = CollectedStaffCount;
        }

        public void setAction(ActionBean Action) {
            this.Action = Action;
        }

        public void setLabelIDList(List<?> LabelIDList) {
            this.LabelIDList = LabelIDList;
        }

        public void setPhases(List<?> Phases) {
            this.Phases = Phases;
        }

        /**
         * Static, like its parent, so it can be created and filled on its own before being passed
         * to setAction.
         */
        public static class ActionBean {

            private String Key;
            private String Value;
            private String Icon;
            /**
             * TableType and FiledType are int codes whose meanings are not defined in this class.
             * An unset one reads 0.
             */
            private int TableType;
            private String BgImg;
            private int FiledType;
            /**
             * Boolean field named Exception. Inside ActionBean, the simple name Exception used as
             * an expression refers to this field, while in a type position it still names
             * java.lang.Exception.
             */
            private boolean Exception;
            private List<?> ObjList;

            public String getKey() {
                return Key;
            }

            public String getValue() {
                return Value;
            }

            public String getIcon() {
                return Icon;
            }

            public int getTableType() {
                return TableType;
            }

            public String getBgImg() {
                return BgImg;
            }

            public int getFiledType() {
                return FiledType;
            }

            public boolean isException() {
                return Exception;
            }

            public List<?> getObjList() {
                return ObjList;
            }

            public void setKey(String Key) {
                this.Key = Key;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }

            public void setIcon(String Icon) {
                this.Icon = Icon;
            }

            public void setTableType(int TableType) {
                this.TableType = TableType;
            }

            public void setBgImg(String BgImg) {
                this.BgImg = BgImg;
            }

            public void setFiledType(int FiledType) {
                this.FiledType = FiledType;
            }

            public void setException(boolean Exception) {
                this.Exception = Exception;
            }

            public void setObjList(List<?> ObjList) {
                // Stores the list reference. Passing null clears it, and later changes to the
                // passed list are seen through getObjList.
                this.ObjList = ObjList;
            }
        }
    }
}
