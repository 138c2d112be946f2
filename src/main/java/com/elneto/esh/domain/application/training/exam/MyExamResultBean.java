/*
 * Plain data holder for an exam result, made of nested static classes with private fields and
 * public getters and setters that contain no logic, checks or conversions. The outer object
 * carries an error message, an int result code and a ResultValueBean payload. ResultValueBean
 * holds one exam record with a SeniorSettingBean and a list of SubjectsBean entries, and each
 * subject holds answer options. Nothing is computed, copied or validated, so every rule about
 * which values fit together has to be kept by the code that fills or reads these objects.
 */
package com.elneto.esh.domain.application.training.exam;

import java.util.List;

/**
 * 考试结果
 */

public class MyExamResultBean {

    /**
     * Stays null until setErrorMsg is called, so readers must handle a null message as well as an
     * empty one.
     */
    private String ErrorMsg;
    /**
     * A primitive int defaults to 0, so an object whose code was never set cannot be told apart
     * from one explicitly given code 0.
     */
    private int ResultCode;
    /**
     * Null until setResultValue runs, so callers must check it before reaching any nested field
     * such as getResultValue().getSubjects().
     */
    private ResultValueBean ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    /**
     * Returns the stored instance itself, so changes made through the returned object are seen by
     * every other holder of this MyExamResultBean.
     */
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
     * Static nested class, so it can be built without an outer MyExamResultBean. Several states
     * are kept as an int code next to a separate display string, for example ExamState and
     * ExamStateName. Each setter writes only its own field, so nothing here keeps a code and its
     * name in step.
     */
    public static class ResultValueBean {

        private int CurrentSubjectNumber;
        /**
         * EndExamTime, EndTime, StartExamTime, StartTime, MarkingTime and SubmitTime are plain
         * Strings, so ordering or comparing them needs parsing elsewhere. No format is enforced
         * here.
         */
        private String EndExamTime;
        private String EndTime;
        private String ExamID;
        private String ExamName;
        private String ExamPaperID;
        private String ExamResultStateClassName;
        private String ExamResultStateName;
        /**
         * ExamScore and Score are separate doubles with default 0.0. Neither is derived from the
         * other or from the subject scores.
         */
        private double ExamScore;
        private int ExamState;
        private String ExamStateName;
        private int Gender;
        private String GenderName;
        private String ID;
        private boolean IsCertified;
        private boolean IsMarking;
        private boolean IsRandomSort;
        private boolean IsSubmit;
        /**
         * Typed Object, so a reader has to test its runtime type, and null, before casting.
         */
        private Object MarkingStaffID;
        private String MarkingStaffName;
        private int MarkingState;
        private String MarkingStateName;
        private String MarkingTime;
        private int Ranking;
        /**
         * Plain int copied in by the setter. No unit conversion and no countdown happen in this
         * class.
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
         * Not derived from Subjects. For example, calling setSubjects with a list of 3 entries
         * leaves SubjectCount at whatever it held before, which is 0 if it was never set.
         */
        private int SubjectCount;
        /**
         * Typed Object like MarkingStaffID, so its content can only be used after a type check and
         * cast.
         */
        private Object SubjectData;
        /**
         * Holds whatever list reference was passed in, which may be null. The list is not copied,
         * so outside changes to that list show up here.
         */
        private List<SubjectsBean> Subjects;
        private String SubmitTime;
        private String Telephone;

        /**
         * No range check against SubjectCount or the Subjects size, so a number such as 5 with
         * only 3 subjects is stored as given.
         */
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

        public double getExamScore() {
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

        /**
         * The accessor is named from the field IsCertified. Under JavaBeans naming, an is-prefixed
         * boolean getter called isIsCertified yields a property named isCertified, so renaming it
         * changes the property name that any bean introspection sees.
         */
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

        /**
         * Returns the raw Object stored by setSubjectData, with no conversion.
         */
        public Object getSubjectData() {
            return SubjectData;
        }

        /**
         * Returns the stored list itself, not a copy, and returns null if setSubjects was never
         * called.
         */
        public List<SubjectsBean> getSubjects() {
            return Subjects;
        }

        public String getSubmitTime() {
            return SubmitTime;
        }

        public String getTelephone() {
            return Telephone;
        }

        /**
         * Accepts any int, including 0 or negative values, since no bounds are checked.
         */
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

        public void setExamScore(double ExamScore) {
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

        /**
         * Accepts an object of any type, or null, and stores it unchanged.
         */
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

        /**
         * Sets only the count. The Subjects list is left as it is.
         */
        public void setSubjectCount(int SubjectCount) {
            this.SubjectCount = SubjectCount;
        }

        public void setSubjectData(Object SubjectData) {
            this.SubjectData = SubjectData;
        }

        /**
         * Stores the given reference directly. Later edits made by the caller to that list also
         * change this bean's view.
         */
        public void setSubjects(List<SubjectsBean> Subjects) {
            this.Subjects = Subjects;
        }

        public void setSubmitTime(String SubmitTime) {
            this.SubmitTime = SubmitTime;
        }

        public void setTelephone(String Telephone) {
            this.Telephone = Telephone;
        }

        /**
         * Groups answer display and timing codes with certificate data and a passing score. None
         * of its setters read or check the others.
         */
        public static class SeniorSettingBean {

            private int AnswerDisplay;
            private int AnswerTime;
            /**
             * CertificateJson and Certificates are separate fields. Setting the JSON string does
             * not fill or change the Certificates list, and setting the list does not change the
             * string.
             */
            private String CertificateJson;
            private List<String> Certificates;
            /**
             * GetCertificateScore is an int while PassingScore is a double. A value such as 59.5
             * therefore fits only PassingScore, and no comparison between the two, or against any
             * score, is made here.
             */
            private int GetCertificateScore;
            private boolean IsCertificateEnabled;
            private double PassingScore;

            public int getAnswerDisplay() {
                return AnswerDisplay;
            }

            public int getAnswerTime() {
                return AnswerTime;
            }

            public String getCertificateJson() {
                return CertificateJson;
            }

            public List<String> getCertificates() {
                return Certificates;
            }

            /**
             * The doubled Get comes from the field name GetCertificateScore, which the getter
             * follows word for word.
             */
            public int getGetCertificateScore() {
                return GetCertificateScore;
            }

            /**
             * Is-prefixed field naming again, so this getter is isIsCertificateEnabled and the
             * setter is setIsCertificateEnabled.
             */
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

            public void setCertificateJson(String CertificateJson) {
                this.CertificateJson = CertificateJson;
            }

            public void setCertificates(List<String> Certificates) {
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

        /**
         * One subject entry inside ResultValueBean.Subjects. It carries the given answer, its
         * analysis text, scoring numbers, and option data held both as an untyped Object and as a
         * typed AnswerOptionsDataBean.
         */
        public static class SubjectsBean {

            private String Answer;
            private String AnswerAnalysis;
            /**
             * The element type ExamAnswerOptionsBean has no import, so it resolves to a class in
             * this same package, not to a nested class of this file.
             */
            private List<ExamAnswerOptionsBean> AnswerData;
            /**
             * AnswerOptions is an untyped Object, while AnswerOptionsData is the typed form. The
             * two are set independently, and neither setter fills the other.
             */
            private Object AnswerOptions;
            private AnswerOptionsDataBean AnswerOptionsData;
            private String Caption;
            private String ExamID;
            /**
             * ExamPaperSubjectScore, Score and MissedScore are separate doubles, each defaulting
             * to 0.0. No sum, cap or deduction is computed from them here.
             */
            private double ExamPaperSubjectScore;
            private String ExamStaffID;
            private String ID;
            private boolean IsAnswered;
            /**
             * Defaults to false, the same as an explicit false, and is not tied to the MissedScore
             * value.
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
            /**
             * Not checked against the subject's position in the Subjects list or against
             * SubjectCount.
             */
            private int SubjectNumber;
            private int Type;
            private String TypeName;

            public String getAnswer() {
                return Answer;
            }

            public String getAnswerAnalysis() {
                return AnswerAnalysis;
            }

            public List<ExamAnswerOptionsBean> getAnswerData() {
                return AnswerData;
            }

            /**
             * Returns the raw stored Object, so callers must check its type before using it as
             * option data.
             */
            public Object getAnswerOptions() {
                return AnswerOptions;
            }

            /**
             * Null unless setAnswerOptionsData was called. Callers reaching getOptions() through
             * it must check for null first.
             */
            public AnswerOptionsDataBean getAnswerOptionsData() {
                return AnswerOptionsData;
            }

            public String getCaption() {
                return Caption;
            }

            public String getExamID() {
                return ExamID;
            }

            public double getExamPaperSubjectScore() {
                return ExamPaperSubjectScore;
            }

            public String getExamStaffID() {
                return ExamStaffID;
            }

            public String getID() {
                return ID;
            }

            public boolean isIsAnswered() {
                return IsAnswered;
            }

            public boolean isIsMissedScore() {
                return IsMissedScore;
            }

            public double getMissedScore() {
                return MissedScore;
            }

            public int getRemainingTime() {
                return RemainingTime;
            }

            public int getResult() {
                return Result;
            }

            public double getScore() {
                return Score;
            }

            public int getScoringMethod() {
                return ScoringMethod;
            }

            public String getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public String getStaffID() {
                return StaffID;
            }

            public String getSubjectID() {
                return SubjectID;
            }

            public int getSubjectNumber() {
                return SubjectNumber;
            }

            public int getType() {
                return Type;
            }

            public String getTypeName() {
                return TypeName;
            }

            public void setAnswer(String Answer) {
                this.Answer = Answer;
            }

            public void setAnswerAnalysis(String AnswerAnalysis) {
                this.AnswerAnalysis = AnswerAnalysis;
            }

            public void setAnswerData(List<ExamAnswerOptionsBean> AnswerData) {
                this.AnswerData = AnswerData;
            }

            public void setAnswerOptions(Object AnswerOptions) {
                this.AnswerOptions = AnswerOptions;
            }

            public void setAnswerOptionsData(AnswerOptionsDataBean AnswerOptionsData) {
                this.AnswerOptionsData = AnswerOptionsData;
            }

            public void setCaption(String Caption) {
                this.Caption = Caption;
            }

            public void setExamID(String ExamID) {
                this.ExamID = ExamID;
            }

            public void setExamPaperSubjectScore(double ExamPaperSubjectScore) {
                this.ExamPaperSubjectScore = ExamPaperSubjectScore;
            }

            public void setExamStaffID(String ExamStaffID) {
                this.ExamStaffID = ExamStaffID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setIsAnswered(boolean IsAnswered) {
                this.IsAnswered = IsAnswered;
            }

            public void setIsMissedScore(boolean IsMissedScore) {
                this.IsMissedScore = IsMissedScore;
            }

            public void setMissedScore(double MissedScore) {
                this.MissedScore = MissedScore;
            }

            public void setRemainingTime(int RemainingTime) {
                this.RemainingTime = RemainingTime;
            }

            public void setResult(int Result) {
                this.Result = Result;
            }

            public void setScore(double Score) {
                this.Score = Score;
            }

            public void setScoringMethod(int ScoringMethod) {
                this.ScoringMethod = ScoringMethod;
            }

            public void setServiceSpaceID(String ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }

            public void setStaffID(String StaffID) {
                this.StaffID = StaffID;
            }

            public void setSubjectID(String SubjectID) {
                this.SubjectID = SubjectID;
            }

            public void setSubjectNumber(int SubjectNumber) {
                this.SubjectNumber = SubjectNumber;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public void setTypeName(String TypeName) {
                this.TypeName = TypeName;
            }

            /**
             * The fields of this class are declared after its accessors. Java field scope covers
             * the whole class body, so the getters and setters still refer to them.
             */
            public static class AnswerDataBean {
                public String getAnswer() {
                    return Answer;
                }

                public boolean isAnswerResult() {
                    return AnswerResult;
                }

                public int getSort() {
                    return Sort;
                }

                public void setAnswer(String Answer) {
                    this.Answer = Answer;
                }

                public void setAnswerResult(boolean AnswerResult) {
                    this.AnswerResult = AnswerResult;
                }

                public void setSort(int Sort) {
                    this.Sort = Sort;
                }

                /**
                 * Answer defaults to null, AnswerResult to false and Sort to 0 until their setters
                 * run.
                 */
                private String Answer;
                private boolean AnswerResult;
                private int Sort;
            }

            /**
             * Unlike the outer classes, its fields use lowercase names, so the accessors are
             * getCaptionImages and getOptions.
             */
            public static class AnswerOptionsDataBean {

                private List<String> captionImages;
                /**
                 * Elements are the same-package ExamAnswerOptionsBean type, not the OptionsBean
                 * class nested just below.
                 */
                private List<ExamAnswerOptionsBean> options;

                public List<String> getCaptionImages() {
                    return captionImages;
                }

                public List<ExamAnswerOptionsBean> getOptions() {
                    return options;
                }

                public void setCaptionImages(List<String> captionImages) {
                    this.captionImages = captionImages;
                }

                public void setOptions(List<ExamAnswerOptionsBean> options) {
                    this.options = options;
                }

                /**
                 * Option entry with images, an int rate, a string value and a checkedState flag.
                 * Every field is set only through its own setter.
                 */
                public static class OptionsBean {

                    /**
                     * The wildcard type means elements can be read only as Object, and the setter
                     * accepts a list of any element type.
                     */
                    private List<?> images;
                    private int rate;
                    private String value;
                    /**
                     * Defaults to false, so an option counts as unchecked until
                     * setCheckedState(true) is called.
                     */
                    private boolean checkedState;

                    public List<?> getImages() {
                        return images;
                    }

                    public int getRate() {
                        return rate;
                    }

                    public String getValue() {
                        return value;
                    }

                    public boolean isCheckedState() {
                        return checkedState;
                    }

                    /**
                     * Writes only this flag. No other option in any list is cleared or changed, so
                     * single-choice behaviour has to be handled by the caller.
                     */
                    public void setCheckedState(boolean checkedState) {
                        this.checkedState = checkedState;
                    }

                    public void setImages(List<?> images) {
                        this.images = images;
                    }

                    /**
                     * Accepts any int, with no bound applied.
                     */
                    public void setRate(int rate) {
                        this.rate = rate;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }
                }
            }
        }
    }
}
