/*
 * Holds a status string, an int code and a list of nested exam records, each of which may carry a
 * further nested settings record. All three levels are plain mutable holders with get/set pairs
 * and no logic. A caller builds the ResultValueBean instances, optionally attaches a
 * SeniorSettingBean to each, and passes the list to setResultValue, which keeps that same list.
 * Nothing is validated, copied or derived, and equals is not overridden at any level, so two
 * instances with identical values still compare unequal.
 */
package com.elneto.esh.domain.application.training.exam;

import java.util.List;

public class MyExamBean {

    /**
     * Null until set; nothing here requires it to be set when ResultCode takes any particular
     * value.
     */
    private String ErrorMsg;
    /**
     * Defaults to 0 if never set, which is indistinguishable from an explicit 0.
     */
    private int ResultCode;
    /**
     * A list here, whereas the course holder stores a single record. It may be null, empty or
     * contain null elements, since the setter accepts any list as given.
     */
    private List<ResultValueBean> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    /**
     * Returns the stored list itself, so adding or removing elements through the result changes
     * this holder's contents.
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

    public void setResultValue(List<ResultValueBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Static nested type that shares its simple name with the nested record in MyCourseStudyBean.
     * Refer to it as MyExamBean.ResultValueBean wherever both are visible.
     */
    public static class ResultValueBean {

        private int CurrentSubjectNumber;
        private String EndExamTime;
        private String EndTime;
        private String ExamID;
        private String ExamName;
        private String ExamPaperID;
        private String ExamResultStateClassName;
        private String ExamResultStateName;
        /**
         * ExamScore is an int while Score is a double. The two are stored independently, and
         * nothing here derives one from the other or checks that they agree.
         */
        private int ExamScore;
        /**
         * Each numeric state here has a separate name string, as do Gender, MarkingState, Result
         * and State, and callers must keep each pair consistent themselves.
         */
        private int ExamState;
        private String ExamStateName;
        private int Gender;
        private String GenderName;
        private String ID;
        /**
         * Boolean fields with an Is prefix produce accessors named isIsX and setIsX. Bean
         * introspection strips the is or set prefix and decapitalizes the rest, so both resolve to
         * the property name isCertified, and renaming either accessor alone breaks that match.
         */
        private boolean IsCertified;
        private boolean IsMarking;
        private boolean IsRandomSort;
        private boolean IsSubmit;
        /**
         * Typed as Object, so any value can be stored. Readers must check the runtime type with
         * instanceof before casting, or they risk a ClassCastException.
         */
        private Object MarkingStaffID;
        private String MarkingStaffName;
        private int MarkingState;
        private String MarkingStateName;
        private String MarkingTime;
        private int Ranking;
        /**
         * A plain stored int; nothing here counts it down or relates it to StartTime or EndTime.
         */
        private int RemainingTime;
        private int Result;
        private String ResultName;
        private double Score;
        /**
         * Null until set, so reading its fields needs a null check on this record first.
         */
        private SeniorSettingBean SeniorSetting;
        private String ServiceNetworkName;
        private String ServiceSpaceID;
        private int Source;
        private String StaffID;
        private String StaffName;
        private String StartExamTime;
        private String StartTime;
        private int State;
        private String StateName;
        private int SubjectCount;
        /**
         * Both are untyped Object slots, and SubjectCount is a separate int that nothing here
         * checks against their contents.
         */
        private Object SubjectData;
        private Object Subjects;
        private String SubmitTime;
        private String Telephone;

        public int getCurrentSubjectNumber() {
            return CurrentSubjectNumber;
        }

        public String getEndExamTime() {
            return EndExamTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public String getExamID() {
            return ExamID;
        }

        public String getExamName() {
            return ExamName;
        }

        public String getExamPaperID() {
            return ExamPaperID;
        }

        public String getExamResultStateClassName() {
            return ExamResultStateClassName;
        }

        public String getExamResultStateName() {
            return ExamResultStateName;
        }

        public int getExamScore() {
            return ExamScore;
        }

        public int getExamState() {
            return ExamState;
        }

        public String getExamStateName() {
            return ExamStateName;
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

        public boolean isIsCertified() {
            return IsCertified;
        }

        public boolean isIsMarking() {
            return IsMarking;
        }

        public boolean isIsRandomSort() {
            return IsRandomSort;
        }

        public boolean isIsSubmit() {
            return IsSubmit;
        }

        /**
         * The result needs a cast before use; a null return means either unset or explicitly set
         * to null.
         */
        public Object getMarkingStaffID() {
            return MarkingStaffID;
        }

        public String getMarkingStaffName() {
            return MarkingStaffName;
        }

        public int getMarkingState() {
            return MarkingState;
        }

        public String getMarkingStateName() {
            return MarkingStateName;
        }

        public String getMarkingTime() {
            return MarkingTime;
        }

        public int getRanking() {
            return Ranking;
        }

        public int getRemainingTime() {
            return RemainingTime;
        }

        public int getResult() {
            return Result;
        }

        public String getResultName() {
            return ResultName;
        }

        public double getScore() {
            return Score;
        }

        public SeniorSettingBean getSeniorSetting() {
            return SeniorSetting;
        }

        public String getServiceNetworkName() {
            return ServiceNetworkName;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public int getSource() {
            return Source;
        }

        public String getStaffID() {
            return StaffID;
        }

        public String getStaffName() {
            return StaffName;
        }

        public String getStartExamTime() {
            return StartExamTime;
        }

        public String getStartTime() {
            return StartTime;
        }

        public int getState() {
            return State;
        }

        public String getStateName() {
            return StateName;
        }

        public int getSubjectCount() {
            return SubjectCount;
        }

        public Object getSubjectData() {
            return SubjectData;
        }

        public Object getSubjects() {
            return Subjects;
        }

        public String getSubmitTime() {
            return SubmitTime;
        }

        public String getTelephone() {
            return Telephone;
        }

        public void setCurrentSubjectNumber(int CurrentSubjectNumber) {
            this.CurrentSubjectNumber = CurrentSubjectNumber;
        }

        public void setEndExamTime(String EndExamTime) {
            this.EndExamTime = EndExamTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public void setExamID(String ExamID) {
            this.ExamID = ExamID;
        }

        public void setExamName(String ExamName) {
            this.ExamName = ExamName;
        }

        public void setExamPaperID(String ExamPaperID) {
            this.ExamPaperID = ExamPaperID;
        }

        public void setExamResultStateClassName(String ExamResultStateClassName) {
            this.ExamResultStateClassName = ExamResultStateClassName;
        }

        public void setExamResultStateName(String ExamResultStateName) {
            this.ExamResultStateName = ExamResultStateName;
        }

        public void setExamScore(int ExamScore) {
            this.ExamScore = ExamScore;
        }

        public void setExamState(int ExamState) {
            this.ExamState = ExamState;
        }

        public void setExamStateName(String ExamStateName) {
            this.ExamStateName = ExamStateName;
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

        public void setIsCertified(boolean IsCertified) {
            this.IsCertified = IsCertified;
        }

        public void setIsMarking(boolean IsMarking) {
            this.IsMarking = IsMarking;
        }

        public void setIsRandomSort(boolean IsRandomSort) {
            this.IsRandomSort = IsRandomSort;
        }

        public void setIsSubmit(boolean IsSubmit) {
            this.IsSubmit = IsSubmit;
        }

        public void setMarkingStaffID(Object MarkingStaffID) {
            this.MarkingStaffID = MarkingStaffID;
        }

        public void setMarkingStaffName(String MarkingStaffName) {
            this.MarkingStaffName = MarkingStaffName;
        }

        public void setMarkingState(int MarkingState) {
            this.MarkingState = MarkingState;
        }

        public void setMarkingStateName(String MarkingStateName) {
            this.MarkingStateName = MarkingStateName;
        }

        public void setMarkingTime(String MarkingTime) {
            this.MarkingTime = MarkingTime;
        }

        public void setRanking(int Ranking) {
            this.Ranking = Ranking;
        }

        public void setRemainingTime(int RemainingTime) {
            this.RemainingTime = RemainingTime;
        }

        public void setResult(int Result) {
            this.Result = Result;
        }

        public void setResultName(String ResultName) {
            this.ResultName = ResultName;
        }

        public void setScore(double Score) {
            this.Score = Score;
        }

        public void setSeniorSetting(SeniorSettingBean SeniorSetting) {
            this.SeniorSetting = SeniorSetting;
        }

        public void setServiceNetworkName(String ServiceNetworkName) {
            this.ServiceNetworkName = ServiceNetworkName;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setSource(int Source) {
            this.Source = Source;
        }

        public void setStaffID(String StaffID) {
            this.StaffID = StaffID;
        }

        public void setStaffName(String StaffName) {
            this.StaffName = StaffName;
        }

        public void setStartExamTime(String StartExamTime) {
            this.StartExamTime = StartExamTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public void setState(int State) {
            this.State = State;
        }

        public void setStateName(String StateName) {
            this.StateName = StateName;
        }

        public void setSubjectCount(int SubjectCount) {
            this.SubjectCount = SubjectCount;
        }

        public void setSubjectData(Object SubjectData) {
            this.SubjectData = SubjectData;
        }

        public void setSubjects(Object Subjects) {
            this.Subjects = Subjects;
        }

        public void setSubmitTime(String SubmitTime) {
            this.SubmitTime = SubmitTime;
        }

        public void setTelephone(String Telephone) {
            this.Telephone = Telephone;
        }

        /**
         * Nested one level deeper, so outside code refers to it as
         * MyExamBean.ResultValueBean.SeniorSettingBean. Being static, it is built independently
         * and attached with setSeniorSetting.
         */
        public static class SeniorSettingBean {

            private int AnswerDisplay;
            private int AnswerTime;
            /**
             * Untyped, like the Object slots in the enclosing record, so any value is accepted and
             * readers must cast.
             */
            private Object CertificateJson;
            /**
             * With the wildcard type, elements can be read only as Object, and nothing except null
             * can be added through this reference.
             */
            private List<?> Certificates;
            /**
             * An int, while PassingScore is a double. Comparing them promotes the int, so 59
             * against 59.5 becomes 59.0 < 59.5; nothing here orders the two thresholds.
             */
            private int GetCertificateScore;
            private boolean IsCertificateEnabled;
            /**
             * Stored as given, with no range check; negative values or values above any maximum
             * score are accepted.
             */
            private double PassingScore;

            public int getAnswerDisplay() {
                return AnswerDisplay;
            }

            public int getAnswerTime() {
                return AnswerTime;
            }

            public Object getCertificateJson() {
                return CertificateJson;
            }

            public List<?> getCertificates() {
                return Certificates;
            }

            public int getGetCertificateScore() {
                return GetCertificateScore;
            }

            public boolean isIsCertificateEnabled() {
                return IsCertificateEnabled;
            }

            public double getPassingScore() {
                return PassingScore;
            }

            public void setAnswerDisplay(int AnswerDisplay) {
                this.AnswerDisplay = AnswerDisplay;
            }

            public void setAnswerTime(int AnswerTime) {
                this.AnswerTime = AnswerTime;
            }

            public void setCertificateJson(Object CertificateJson) {
                this.CertificateJson = CertificateJson;
            }

            /**
             * Stores the caller's list without copying, so later changes the caller makes to it
             * show through getCertificates.
             */
            public void setCertificates(List<?> Certificates) {
                this.Certificates = Certificates;
            }

            public void setGetCertificateScore(int GetCertificateScore) {
                this.GetCertificateScore = GetCertificateScore;
            }

            public void setIsCertificateEnabled(boolean IsCertificateEnabled) {
                this.IsCertificateEnabled = IsCertificateEnabled;
            }

            public void setPassingScore(double PassingScore) {
                this.PassingScore = PassingScore;
            }
        }
    }
}
