/*
 * Carries a text message, an integer result code and a list of training records, each a wide flat
 * set of plain mutable fields plus one nested action record. Counts are ints, and rates and times
 * are raw strings. Integer codes sit beside separate text labels, and some fields are typed only
 * as Object or as wildcard lists whose element type is not fixed here. No method derives,
 * validates or copies anything, so every value read back is exactly what was last set, and unset
 * fields keep null, 0 or false.
 */
package com.elneto.esh.domain.application.training.training;

import java.util.List;

public class MyTrainingDetailTrainingBean {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * The list reference is kept as passed, not copied, and stays null until setResultValue is
     * called.
     */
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

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public void setResultValue(List<ResultValueBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Static nested record for one training entry. It is a separate type from the same-named
     * nested classes in sibling beans, so qualify it by its outer class when more than one is in
     * use.
     */
    public static class ResultValueBean {

        /**
         * Null until setAction is called, so readers that go on into its fields must check for
         * that first.
         */
        private ActionBean Action;
        /**
         * Each staff or content counter is stored on its own, and none is summed or checked
         * against another. For example, a CertifiedStaffCount above StaffCount is kept as given.
         */
        private int CertifiedStaffCount;
        private int CollectedStaffCount;
        private int ContentCount;
        private String CoverUrl;
        private String CreateID;
        private String CreateName;
        private String CreateTime;
        /**
         * These three identifiers are plain strings, with no check that they match any entry in
         * Phases or any other record.
         */
        private String CurrentPhaseID;
        private String CurrentTrainingContentID;
        private String CurrentTrainingContentStaffID;
        private String Description;
        private String DescriptionText;
        private String EndStudyTime;
        /**
         * Gender is an int code while GenderName is typed Object, so the label may arrive as any
         * type, and nothing keeps the two consistent.
         */
        private int Gender;
        private Object GenderName;
        private String ID;
        private boolean IsCertified;
        private boolean IsJoined;
        /**
         * Kept as a string and never computed from JoinedStaffCount and StaffCount. For example,
         * setting 5 joined out of 10 staff leaves this field unchanged until it is set explicitly.
         */
        private String JoinedRate;
        private int JoinedStaffCount;
        /**
         * Typed Object, so any value type is accepted. Callers must check the runtime type before
         * casting, and a mismatch fails only at the cast.
         */
        private Object JoinedTime;
        /**
         * LabelIDs, LabelIDsName and LabelIDList are three independent fields, so setting the list
         * does not rebuild the string, and setting the string does not rebuild the list.
         */
        private String LabelIDs;
        private String LabelIDsName;
        private String LastStudyTime;
        private int Mode;
        private String ModeName;
        private String Name;
        /**
         * Period dates are raw strings beside the integer PeriodType. Nothing parses them or
         * checks that the start date precedes the end date.
         */
        private String PeriodEndDate;
        private String PeriodStartDate;
        private int PeriodType;
        /**
         * Like the other Object-typed fields, this holds whatever was set, including null, with no
         * conversion to text.
         */
        private Object ServiceNetworkName;
        private String ServiceSpaceID;
        private int StaffCount;
        private String StaffID;
        private Object StaffName;
        private String StartStudyTime;
        /**
         * State and StateName, like StudyState with StudyStateName and StudyStateClassName, pair
         * an integer code with text that is set separately. Changing the code leaves the text as
         * it was.
         */
        private int State;
        private String StateName;
        /**
         * Progress and rate values are strings, so no arithmetic is done on them here, and they
         * are not recomputed from StudyedContentCount or ContentCount.
         */
        private String StudyProcess;
        private int StudyStaffCount;
        private int StudyState;
        private String StudyStateClassName;
        private String StudyStateName;
        private int StudyedContentCount;
        private String StudyedRate;
        private int StudyedStaffCount;
        private Object Telephone;
        private String TrainingID;
        private Object UpdateID;
        private Object UpdateName;
        private Object UpdateTime;
        private List<String> LabelIDList;
        /**
         * Wildcard element type: elements can be read only as Object, and nothing except null can
         * be added through this reference. Phases is also independent of CurrentPhaseID.
         */
        private List<?> Phases;

        public ActionBean getAction() {
            return Action;
        }

        public void setAction(ActionBean Action) {
            this.Action = Action;
        }

        public int getCertifiedStaffCount() {
            return CertifiedStaffCount;
        }

        public void setCertifiedStaffCount(int CertifiedStaffCount) {
            this.CertifiedStaffCount = CertifiedStaffCount;
        }

        public int getCollectedStaffCount() {
            return CollectedStaffCount;
        }

        public void setCollectedStaffCount(int CollectedStaffCount) {
            this.CollectedStaffCount = CollectedStaffCount;
        }

        public int getContentCount() {
            return ContentCount;
        }

        public void setContentCount(int ContentCount) {
            this.ContentCount = ContentCount;
        }

        public String getCoverUrl() {
            return CoverUrl;
        }

        public void setCoverUrl(String CoverUrl) {
            this.CoverUrl = CoverUrl;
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

        public String getCurrentPhaseID() {
            return CurrentPhaseID;
        }

        public void setCurrentPhaseID(String CurrentPhaseID) {
            this.CurrentPhaseID = CurrentPhaseID;
        }

        public String getCurrentTrainingContentID() {
            return CurrentTrainingContentID;
        }

        public void setCurrentTrainingContentID(String CurrentTrainingContentID) {
            this.CurrentTrainingContentID = CurrentTrainingContentID;
        }

        public String getCurrentTrainingContentStaffID() {
            return CurrentTrainingContentStaffID;
        }

        public void setCurrentTrainingContentStaffID(String CurrentTrainingContentStaffID) {
            this.CurrentTrainingContentStaffID = CurrentTrainingContentStaffID;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public String getDescriptionText() {
            return DescriptionText;
        }

        public void setDescriptionText(String DescriptionText) {
            this.DescriptionText = DescriptionText;
        }

        public String getEndStudyTime() {
            return EndStudyTime;
        }

        public void setEndStudyTime(String EndStudyTime) {
            this.EndStudyTime = EndStudyTime;
        }

        public int getGender() {
            return Gender;
        }

        public void setGender(int Gender) {
            this.Gender = Gender;
        }

        public Object getGenderName() {
            return GenderName;
        }

        public void setGenderName(Object GenderName) {
            this.GenderName = GenderName;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        /**
         * JavaBeans introspection strips the is prefix and decapitalizes the rest, so this and
         * setIsCertified form a boolean property named isCertified. isIsJoined below works the
         * same way.
         */
        public boolean isIsCertified() {
            return IsCertified;
        }

        public void setIsCertified(boolean IsCertified) {
            this.IsCertified = IsCertified;
        }

        public boolean isIsJoined() {
            return IsJoined;
        }

        public void setIsJoined(boolean IsJoined) {
            this.IsJoined = IsJoined;
        }

        public String getJoinedRate() {
            return JoinedRate;
        }

        public void setJoinedRate(String JoinedRate) {
            this.JoinedRate = JoinedRate;
        }

        public int getJoinedStaffCount() {
            return JoinedStaffCount;
        }

        public void setJoinedStaffCount(int JoinedStaffCount) {
            this.JoinedStaffCount = JoinedStaffCount;
        }

        public Object getJoinedTime() {
            return JoinedTime;
        }

        public void setJoinedTime(Object JoinedTime) {
            this.JoinedTime = JoinedTime;
        }

        public String getLabelIDs() {
            return LabelIDs;
        }

        public void setLabelIDs(String LabelIDs) {
            this.LabelIDs = LabelIDs;
        }

        public String getLabelIDsName() {
            return LabelIDsName;
        }

        public void setLabelIDsName(String LabelIDsName) {
            this.LabelIDsName = LabelIDsName;
        }

        public String getLastStudyTime() {
            return LastStudyTime;
        }

        public void setLastStudyTime(String LastStudyTime) {
            this.LastStudyTime = LastStudyTime;
        }

        public int getMode() {
            return Mode;
        }

        public void setMode(int Mode) {
            this.Mode = Mode;
        }

        public String getModeName() {
            return ModeName;
        }

        public void setModeName(String ModeName) {
            this.ModeName = ModeName;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getPeriodEndDate() {
            return PeriodEndDate;
        }

        public void setPeriodEndDate(String PeriodEndDate) {
            this.PeriodEndDate = PeriodEndDate;
        }

        public String getPeriodStartDate() {
            return PeriodStartDate;
        }

        public void setPeriodStartDate(String PeriodStartDate) {
            this.PeriodStartDate = PeriodStartDate;
        }

        public int getPeriodType() {
            return PeriodType;
        }

        public void setPeriodType(int PeriodType) {
            this.PeriodType = PeriodType;
        }

        public Object getServiceNetworkName() {
            return ServiceNetworkName;
        }

        public void setServiceNetworkName(Object ServiceNetworkName) {
            this.ServiceNetworkName = ServiceNetworkName;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public int getStaffCount() {
            return StaffCount;
        }

        public void setStaffCount(int StaffCount) {
            this.StaffCount = StaffCount;
        }

        public String getStaffID() {
            return StaffID;
        }

        public void setStaffID(String StaffID) {
            this.StaffID = StaffID;
        }

        public Object getStaffName() {
            return StaffName;
        }

        public void setStaffName(Object StaffName) {
            this.StaffName = StaffName;
        }

        public String getStartStudyTime() {
            return StartStudyTime;
        }

        public void setStartStudyTime(String StartStudyTime) {
            this.StartStudyTime = StartStudyTime;
        }

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public String getStateName() {
            return StateName;
        }

        public void setStateName(String StateName) {
            this.StateName = StateName;
        }

        public String getStudyProcess() {
            return StudyProcess;
        }

        public void setStudyProcess(String StudyProcess) {
            this.StudyProcess = StudyProcess;
        }

        public int getStudyStaffCount() {
            return StudyStaffCount;
        }

        public void setStudyStaffCount(int StudyStaffCount) {
            this.StudyStaffCount = StudyStaffCount;
        }

        public int getStudyState() {
            return StudyState;
        }

        public void setStudyState(int StudyState) {
            this.StudyState = StudyState;
        }

        public String getStudyStateClassName() {
            return StudyStateClassName;
        }

        public void setStudyStateClassName(String StudyStateClassName) {
            this.StudyStateClassName = StudyStateClassName;
        }

        public String getStudyStateName() {
            return StudyStateName;
        }

        public void setStudyStateName(String StudyStateName) {
            this.StudyStateName = StudyStateName;
        }

        public int getStudyedContentCount() {
            return StudyedContentCount;
        }

        public void setStudyedContentCount(int StudyedContentCount) {
            this.StudyedContentCount = StudyedContentCount;
        }

        public String getStudyedRate() {
            return StudyedRate;
        }

        public void setStudyedRate(String StudyedRate) {
            this.StudyedRate = StudyedRate;
        }

        public int getStudyedStaffCount() {
            return StudyedStaffCount;
        }

        public void setStudyedStaffCount(int StudyedStaffCount) {
            this.StudyedStaffCount = StudyedStaffCount;
        }

        public Object getTelephone() {
            return Telephone;
        }

        public void setTelephone(Object Telephone) {
            this.Telephone = Telephone;
        }

        public String getTrainingID() {
            return TrainingID;
        }

        public void setTrainingID(String TrainingID) {
            this.TrainingID = TrainingID;
        }

        public Object getUpdateID() {
            return UpdateID;
        }

        public void setUpdateID(Object UpdateID) {
            this.UpdateID = UpdateID;
        }

        public Object getUpdateName() {
            return UpdateName;
        }

        public void setUpdateName(Object UpdateName) {
            this.UpdateName = UpdateName;
        }

        public Object getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(Object UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public List<String> getLabelIDList() {
            return LabelIDList;
        }

        /**
         * Stores the caller's list reference, so later changes made through that reference change
         * what getLabelIDList returns.
         */
        public void setLabelIDList(List<String> LabelIDList) {
            this.LabelIDList = LabelIDList;
        }

        public List<?> getPhases() {
            return Phases;
        }

        /**
         * Any list is accepted regardless of element type, since the parameter uses a wildcard.
         */
        public void setPhases(List<?> Phases) {
            this.Phases = Phases;
        }

        /**
         * Nested action record attached to a training entry. It holds image and icon strings, a
         * key and value pair, two integer type codes, a flag and a wildcard list, and it only
         * stores what it is given.
         */
        public static class ActionBean {

            private String BgImg;
            /**
             * A boolean field named Exception. Its accessors isException and setException pair
             * under JavaBeans introspection as a property named exception.
             */
            private boolean Exception;
            /**
             * FiledType and TableType are integer codes stored as given, and no mapping to
             * meanings exists in this class.
             */
            private int FiledType;
            private String Icon;
            /**
             * Key and Value are independent strings. Nothing here ties a value to a key or checks
             * either one.
             */
            private String Key;
            private int TableType;
            private String Value;
            /**
             * Elements of ObjList can be read only as Object, and the list stays null until set.
             */
            private List<?> ObjList;

            public String getBgImg() {
                return BgImg;
            }

            public void setBgImg(String BgImg) {
                this.BgImg = BgImg;
            }

            public boolean isException() {
                return Exception;
            }

            public void setException(boolean Exception) {
                this.Exception = Exception;
            }

            public int getFiledType() {
                return FiledType;
            }

            public void setFiledType(int FiledType) {
                this.FiledType = FiledType;
            }

            public String getIcon() {
                return Icon;
            }

            public void setIcon(String Icon) {
                this.Icon = Icon;
            }

            public String getKey() {
                return Key;
            }

            public void setKey(String Key) {
                this.Key = Key;
            }

            public int getTableType() {
                return TableType;
            }

            public void setTableType(int TableType) {
                this.TableType = TableType;
            }

            public String getValue() {
                return Value;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }

            public List<?> getObjList() {
                return ObjList;
            }

            public void setObjList(List<?> ObjList) {
                this.ObjList = ObjList;
            }
        }
    }
}
