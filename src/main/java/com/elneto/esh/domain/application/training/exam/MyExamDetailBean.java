/*
 * Holds one exam record as a tree of plain mutable objects. The outer wrapper carries a result
 * code, an error message and a ResultValueBean. That bean carries the exam's fields, an optional
 * SeniorSettingBean and a list of SubjectsBean entries, each of which may hold an
 * AnswerOptionsDataBean and lists of ExamAnswerOptionsBean. Every field has a getter that returns
 * it and a setter that stores the given value as is, with no check, conversion or copy, so setter
 * order does not matter and the last call wins. Nothing links fields to one another, so counts,
 * numbers and scores kept in different places hold whatever each setter was last given.
 */
package com.elneto.esh.domain.application.training.exam;

import java.io.Serializable;
import java.util.List;

/**
 * Only the nested classes implement Serializable and this wrapper does not, so it is a
 * ResultValueBean and what hangs below it that can go through Java object serialization on its
 * own.
 */
public class MyExamDetailBean{

    /**
     * Null until setResultValue is called, so code that reads exam fields through this reference
     * must handle null, for example when only ResultCode and ErrorMsg were filled in.
     */
    private ResultValueBean ResultValue;
    private String ErrorMsg;
    /**
     * Primitive int, so a code that was never set reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    private int ResultCode;

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    /**
     * Replaces the whole nested object in one step; passing null drops every exam field from this
     * wrapper's view at once.
     */
    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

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
     * Default Java serialization writes every field, so each value reachable from this bean at
     * that moment must itself be serializable or writeObject throws NotSerializableException. That
     * includes the elements of SubjectData and Subjects and whatever object MarkingStaffID holds.
     */
    public static class ResultValueBean implements Serializable {

        /**
         * Stored apart from the SubjectNumber values inside Subjects; nothing here checks that it
         * matches any of them.
         */
        private int CurrentSubjectNumber;
        /**
         * Every time value in these classes is kept as a String with no parsing or format check,
         * so its format is whatever the setter was given, and ordering or comparing times needs
         * parsing elsewhere.
         */
        private String EndExamTime;
        private String EndTime;
        private String ExamID;
        private String ExamName;
        private String ExamPaperID;
        private String ExamResultStateClassName;
        private String ExamResultStateName;
        /**
         * ExamScore and Score are separate doubles with no relation enforced between them, and
         * both read 0.0 when never set.
         */
        private double ExamScore;
        /**
         * ExamState, Gender, MarkingState, Result and State are int codes stored as given with no
         * range check. Each has a companion Name string, but that string is a separate field and
         * is never derived from the code, so the two can disagree.
         */
        private int ExamState;
        private String ExamStateName;
        private int Gender;
        private String GenderName;
        private String ID;
        /**
         * Each boolean flag reads false when never set, so a missing value looks the same as an
         * explicit false.
         */
        private boolean IsCanExam;
        private boolean IsCanViewResult;
        private boolean IsCertified;
        private boolean IsMarking;
        private boolean IsRandomSort;
        private boolean IsShowCountdown;
        private boolean IsSubmit;
        /**
         * Declared as Object, so it can hold a value of any class; its getter returns it untyped
         * and callers must check or cast it before use.
         */
        private Object MarkingStaffID;
        private String MarkingStaffName;
        private int MarkingState;
        private String MarkingStateName;
        private String MarkingTime;
        /**
         * Reads 0 until set, which is not distinguishable from a stored 0.
         */
        private int Ranking;
        /**
         * Independent of the RemainingTime kept on each SubjectsBean; setting one does not update
         * the others.
         */
        private int RemainingTime;
        private int Result;
        private String ResultName;
        private double Score;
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
        /**
         * Nothing keeps SubjectCount equal to the size of Subjects. For example, a bean may hold
         * SubjectCount 10 while its Subjects list has 3 entries or is null.
         */
        private int SubjectCount;
        /**
         * With a wildcard element type, elements can be read only as Object and nothing but null
         * can be added through this reference. Code that fills it must build a typed list first
         * and hand it to setSubjectData.
         */
        private List<?> SubjectData;
        /**
         * Null until set. The getter returns the stored list itself, so changes made through the
         * returned list show in this bean, and changes the caller later makes to a list it passed
         * in also show here.
         */
        private List<SubjectsBean> Subjects;
        private String SubmitTime;
        private String Telephone;

        public int getCurrentSubjectNumber() {
            return CurrentSubjectNumber;
        }

        public void setCurrentSubjectNumber(int CurrentSubjectNumber) {
            this.CurrentSubjectNumber = CurrentSubjectNumber;
        }

        public String getEndExamTime() {
            return EndExamTime;
        }

        public void setEndExamTime(String EndExamTime) {
            this.EndExamTime = EndExamTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public String getExamID() {
            return ExamID;
        }

        public void setExamID(String ExamID) {
            this.ExamID = ExamID;
        }

        public String getExamName() {
            return ExamName;
        }

        public void setExamName(String ExamName) {
            this.ExamName = ExamName;
        }

        public String getExamPaperID() {
            return ExamPaperID;
        }

        public void setExamPaperID(String ExamPaperID) {
            this.ExamPaperID = ExamPaperID;
        }

        public String getExamResultStateClassName() {
            return ExamResultStateClassName;
        }

        public void setExamResultStateClassName(String ExamResultStateClassName) {
            this.ExamResultStateClassName = ExamResultStateClassName;
        }

        public String getExamResultStateName() {
            return ExamResultStateName;
        }

        public void setExamResultStateName(String ExamResultStateName) {
            this.ExamResultStateName = ExamResultStateName;
        }

        public double getExamScore() {
            return ExamScore;
        }

        public void setExamScore(double ExamScore) {
            this.ExamScore = ExamScore;
        }

        public int getExamState() {
            return ExamState;
        }

        public void setExamState(int ExamState) {
            this.ExamState = ExamState;
        }

        public String getExamStateName() {
            return ExamStateName;
        }

        public void setExamStateName(String ExamStateName) {
            this.ExamStateName = ExamStateName;
        }

        public int getGender() {
            return Gender;
        }

        public void setGender(int Gender) {
            this.Gender = Gender;
        }

        public String getGenderName() {
            return GenderName;
        }

        public void setGenderName(String GenderName) {
            this.GenderName = GenderName;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        /**
         * Under JavaBeans naming this pair defines a property called canExam, while the
         * IsCertified pair below defines isCertified. Code that looks properties up by name must
         * use those exact names.
         */
        public boolean isCanExam() {
            return IsCanExam;
        }

        public void setCanExam(boolean IsCanExam) {
            this.IsCanExam = IsCanExam;
        }

        public boolean isCanViewResult() {
            return IsCanViewResult;
        }

        public void setCanViewResult(boolean IsCanViewResult) {
            this.IsCanViewResult = IsCanViewResult;
        }

        public boolean isIsCertified() {
            return IsCertified;
        }

        public void setIsCertified(boolean IsCertified) {
            this.IsCertified = IsCertified;
        }

        public boolean isIsMarking() {
            return IsMarking;
        }

        public void setIsMarking(boolean IsMarking) {
            this.IsMarking = IsMarking;
        }

        public boolean isIsRandomSort() {
            return IsRandomSort;
        }

        public void setIsRandomSort(boolean IsRandomSort) {
            this.IsRandomSort = IsRandomSort;
        }

        public boolean isShowCountdown() {
            return IsShowCountdown;
        }

        /**
         * The parameter name differs from the field, which is why the assignment needs no this
         * prefix. If the parameter were renamed IsShowCountdown, the line would assign the
         * parameter to itself and leave the field unchanged.
         */
        public void setShowCountdown(boolean ShowCountdown) {
            IsShowCountdown = ShowCountdown;
        }

        public boolean isIsSubmit() {
            return IsSubmit;
        }

        public void setIsSubmit(boolean IsSubmit) {
            this.IsSubmit = IsSubmit;
        }

        public Object getMarkingStaffID() {
            return MarkingStaffID;
        }

        public void setMarkingStaffID(Object MarkingStaffID) {
            this.MarkingStaffID = MarkingStaffID;
        }

        public String getMarkingStaffName() {
            return MarkingStaffName;
        }

        public void setMarkingStaffName(String MarkingStaffName) {
            this.MarkingStaffName = MarkingStaffName;
        }

        public int getMarkingState() {
            return MarkingState;
        }

        public void setMarkingState(int MarkingState) {
            this.MarkingState = MarkingState;
        }

        public String getMarkingStateName() {
            return MarkingStateName;
        }

        public void setMarkingStateName(String MarkingStateName) {
            this.MarkingStateName = MarkingStateName;
        }

        public String getMarkingTime() {
            return MarkingTime;
        }

        public void setMarkingTime(String MarkingTime) {
            this.MarkingTime = MarkingTime;
        }

        public int getRanking() {
            return Ranking;
        }

        public void setRanking(int Ranking) {
            this.Ranking = Ranking;
        }

        public int getRemainingTime() {
            return RemainingTime;
        }

        public void setRemainingTime(int RemainingTime) {
            this.RemainingTime = RemainingTime;
        }

        public int getResult() {
            return Result;
        }

        public void setResult(int Result) {
            this.Result = Result;
        }

        public String getResultName() {
            return ResultName;
        }

        public void setResultName(String ResultName) {
            this.ResultName = ResultName;
        }

        public double getScore() {
            return Score;
        }

        public void setScore(double Score) {
            this.Score = Score;
        }

        /**
         * May return null because no SeniorSettingBean is created by default, so reading a setting
         * such as PassingScore needs a null check first.
         */
        public SeniorSettingBean getSeniorSetting() {
            return SeniorSetting;
        }

        public void setSeniorSetting(SeniorSettingBean SeniorSetting) {
            this.SeniorSetting = SeniorSetting;
        }

        public String getServiceNetworkName() {
            return ServiceNetworkName;
        }

        public void setServiceNetworkName(String ServiceNetworkName) {
            this.ServiceNetworkName = ServiceNetworkName;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public int getSource() {
            return Source;
        }

        public void setSource(int Source) {
            this.Source = Source;
        }

        public String getStaffID() {
            return StaffID;
        }

        public void setStaffID(String StaffID) {
            this.StaffID = StaffID;
        }

        public String getStaffName() {
            return StaffName;
        }

        public void setStaffName(String StaffName) {
            this.StaffName = StaffName;
        }

        public String getStartExamTime() {
            return StartExamTime;
        }

        public void setStartExamTime(String StartExamTime) {
            this.StartExamTime = StartExamTime;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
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

        public int getSubjectCount() {
            return SubjectCount;
        }

        public void setSubjectCount(int SubjectCount) {
            this.SubjectCount = SubjectCount;
        }

        public String getSubmitTime() {
            return SubmitTime;
        }

        public void setSubmitTime(String SubmitTime) {
            this.SubmitTime = SubmitTime;
        }

        public String getTelephone() {
            return Telephone;
        }

        public void setTelephone(String Telephone) {
            this.Telephone = Telephone;
        }

        /**
         * A static nested class, so it can be built without a ResultValueBean instance; it is
         * attached to one only through setSeniorSetting.
         */
        public static class SeniorSettingBean implements Serializable {

            private int AnswerDisplay;
            private int AnswerTime;
            /**
             * Held as an int while PassingScore is a double. Java does not narrow a double to an
             * int implicitly, so a fractional value must be converted by the caller before it
             * reaches this setter.
             */
            private int GetCertificateScore;
            private boolean IsCertificateEnabled;
            private double PassingScore;
            /**
             * CertificateJson and Certificates are stored separately; setting the string neither
             * parses it nor fills the list, and the reverse holds too.
             */
            private String CertificateJson;
            private List<String> Certificates;

            public int getAnswerDisplay() {
                return AnswerDisplay;
            }

            public void setAnswerDisplay(int AnswerDisplay) {
                this.AnswerDisplay = AnswerDisplay;
            }

            public int getAnswerTime() {
                return AnswerTime;
            }

            public void setAnswerTime(int AnswerTime) {
                this.AnswerTime = AnswerTime;
            }

            public int getGetCertificateScore() {
                return GetCertificateScore;
            }

            public void setGetCertificateScore(int GetCertificateScore) {
                this.GetCertificateScore = GetCertificateScore;
            }

            public boolean isIsCertificateEnabled() {
                return IsCertificateEnabled;
            }

            public void setIsCertificateEnabled(boolean IsCertificateEnabled) {
                this.IsCertificateEnabled = IsCertificateEnabled;
            }

            public double getPassingScore() {
                return PassingScore;
            }

            public void setPassingScore(double PassingScore) {
                this.PassingScore = PassingScore;
            }

            public String getCertificateJson() {
                return CertificateJson;
            }

            public void setCertificateJson(String CertificateJson) {
                this.CertificateJson = CertificateJson;
            }

            public List<String> getCertificates() {
                return Certificates;
            }

            public void setCertificates(List<String> Certificates) {
                this.Certificates = Certificates;
            }
        }

        public List<?> getSubjectData() {
            return SubjectData;
        }

        /**
         * Accepts a list of any element type, for example a List<String> or a List<SubjectsBean>,
         * and keeps that reference without looking at its contents.
         */
        public void setSubjectData(List<?> SubjectData) {
            this.SubjectData = SubjectData;
        }

        public List<SubjectsBean> getSubjects() {
            return Subjects;
        }

        public void setSubjects(List<SubjectsBean> Subjects) {
            this.Subjects = Subjects;
        }

        /**
         * One entry of the Subjects list. Its ExamID, StaffID, ServiceSpaceID and RemainingTime
         * are separate fields named like ones on ResultValueBean, and no code here keeps them
         * equal.
         */
        public static class SubjectsBean implements Serializable {

            private String Answer;
            private String AnswerAnalysis;
            /**
             * AnswerOptions is an untyped Object while AnswerOptionsData holds a typed
             * AnswerOptionsDataBean. The two are independent, so setting one leaves the other as
             * it was.
             */
            private Object AnswerOptions;
            private AnswerOptionsDataBean AnswerOptionsData;
            private String Caption;
            private String ExamID;
            /**
             * ExamPaperSubjectScore, MissedScore and Score are three separate doubles, and no sum
             * or comparison between them is made here.
             */
            private double ExamPaperSubjectScore;
            private String ExamStaffID;
            private String ID;
            private boolean IsAnswered;
            /**
             * The flag is not derived from MissedScore, so an entry can hold false here together
             * with a non-zero MissedScore, or true with 0.0.
             */
            private boolean IsMissedScore;
            private double MissedScore;
            private int RemainingTime;
            private int Result;
            private double Score;
            private int ScoringMethod;
            private String ServiceSpaceID;
            private String StaffID;
            private String SubjectID;
            private int SubjectNumber;
            private int Type;
            private String TypeName;
            /**
             * AnswerData and FillData share the element type ExamAnswerOptionsBean with the
             * options list below, yet all three are separate lists, each null until its own setter
             * is called.
             */
            private List<ExamAnswerOptionsBean> AnswerData;
            private List<ExamAnswerOptionsBean> FillData;

            public String getAnswer() {
                return Answer;
            }

            public void setAnswer(String Answer) {
                this.Answer = Answer;
            }

            public String getAnswerAnalysis() {
                return AnswerAnalysis;
            }

            public void setAnswerAnalysis(String AnswerAnalysis) {
                this.AnswerAnalysis = AnswerAnalysis;
            }

            public Object getAnswerOptions() {
                return AnswerOptions;
            }

            public void setAnswerOptions(Object AnswerOptions) {
                this.AnswerOptions = AnswerOptions;
            }

            public AnswerOptionsDataBean getAnswerOptionsData() {
                return AnswerOptionsData;
            }

            public void setAnswerOptionsData(AnswerOptionsDataBean AnswerOptionsData) {
                this.AnswerOptionsData = AnswerOptionsData;
            }

            public String getCaption() {
                return Caption;
            }

            public void setCaption(String Caption) {
                this.Caption = Caption;
            }

            public String getExamID() {
                return ExamID;
            }

            public void setExamID(String ExamID) {
                this.ExamID = ExamID;
            }

            public double getExamPaperSubjectScore() {
                return ExamPaperSubjectScore;
            }

            public void setExamPaperSubjectScore(double ExamPaperSubjectScore) {
                this.ExamPaperSubjectScore = ExamPaperSubjectScore;
            }

            public String getExamStaffID() {
                return ExamStaffID;
            }

            public void setExamStaffID(String ExamStaffID) {
                this.ExamStaffID = ExamStaffID;
            }

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public boolean isIsAnswered() {
                return IsAnswered;
            }

            public void setIsAnswered(boolean IsAnswered) {
                this.IsAnswered = IsAnswered;
            }

            public boolean isIsMissedScore() {
                return IsMissedScore;
            }

            public void setIsMissedScore(boolean IsMissedScore) {
                this.IsMissedScore = IsMissedScore;
            }

            public double getMissedScore() {
                return MissedScore;
            }

            public void setMissedScore(double MissedScore) {
                this.MissedScore = MissedScore;
            }

            public int getRemainingTime() {
                return RemainingTime;
            }

            public void setRemainingTime(int RemainingTime) {
                this.RemainingTime = RemainingTime;
            }

            public int getResult() {
                return Result;
            }

            public void setResult(int Result) {
                this.Result = Result;
            }

            public double getScore() {
                return Score;
            }

            public void setScore(double Score) {
                this.Score = Score;
            }

            public int getScoringMethod() {
                return ScoringMethod;
            }

            public void setScoringMethod(int ScoringMethod) {
                this.ScoringMethod = ScoringMethod;
            }

            public String getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public void setServiceSpaceID(String ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }

            public String getStaffID() {
                return StaffID;
            }

            public void setStaffID(String StaffID) {
                this.StaffID = StaffID;
            }

            public String getSubjectID() {
                return SubjectID;
            }

            public void setSubjectID(String SubjectID) {
                this.SubjectID = SubjectID;
            }

            public int getSubjectNumber() {
                return SubjectNumber;
            }

            public void setSubjectNumber(int SubjectNumber) {
                this.SubjectNumber = SubjectNumber;
            }

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public String getTypeName() {
                return TypeName;
            }

            public void setTypeName(String TypeName) {
                this.TypeName = TypeName;
            }

            public List<ExamAnswerOptionsBean> getAnswerData() {
                return AnswerData;
            }

            public void setAnswerData(List<ExamAnswerOptionsBean> AnswerData) {
                this.AnswerData = AnswerData;
            }

            public List<ExamAnswerOptionsBean> getFillData() {
                return FillData;
            }

            public void setFillData(List<ExamAnswerOptionsBean> FillData) {
                this.FillData = FillData;
            }

            /**
             * Both lists start null, and nothing replaces null with an empty list, so a null list
             * and an empty one are distinct states that callers must each handle.
             */
            public static class AnswerOptionsDataBean implements Serializable {
                private List<String> captionImages;

                private List<ExamAnswerOptionsBean> options;

                public List<String> getCaptionImages() {
                    return captionImages;
                }

                public void setCaptionImages(List<String> captionImages) {
                    this.captionImages = captionImages;
                }

                public List<ExamAnswerOptionsBean> getOptions() {
                    return options;
                }

                public void setOptions(List<ExamAnswerOptionsBean> options) {
                    this.options = options;
                }
            }
        }
    }
}
