/*
 * Holds a text message, an integer result code and an ordered list of groups, where each group
 * carries its own list of content entries, forming a two-level tree of plain mutable objects. No
 * method here validates, computes, copies or sorts anything. Every getter returns exactly the
 * value or reference last passed to its setter, and a field never set keeps the Java default of
 * null, 0 or false. Callers fill the outer object, then walk ResultValue and, inside each group,
 * Contents.
 */
package com.elneto.esh.domain.application.training.training;

import java.util.List;

public class MyTrainingDetailContentBean {

    private String ErrorMsg;
    /**
     * Stays 0 until set. No value is checked or translated here, so what each code means rests
     * with the code that sets and reads it.
     */
    private int ResultCode;
    /**
     * setResultValue stores the given list reference itself, so later changes made through the
     * caller's reference show up here too. The getter returns null until a list is set.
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
     * Static nested, so instances are made without an enclosing object. Its simple name is shared
     * with nested types in the sibling beans of this package, so code that uses more than one must
     * qualify it by the outer class.
     */
    public static class ResultValueBean {

        /**
         * Kept apart from Contents: nothing ties it to Contents.size(), so a count of 3 alongside
         * a two-element list is stored as given.
         */
        private int ContentCount;
        private String ID;
        private boolean IsLocked;
        private String Name;
        /**
         * Only stored. Neither ResultValue nor Contents is ever reordered by it, so list order is
         * whatever order the setter received.
         */
        private int OrderNumber;
        private String ServiceSpaceID;
        private String TrainingID;
        private List<ContentsBean> Contents;

        public int getContentCount() {
            return ContentCount;
        }

        public void setContentCount(int ContentCount) {
            this.ContentCount = ContentCount;
        }

        /**
         * JavaBeans introspection leaves a name that starts with two capitals unchanged, so getID
         * and setID pair as a property named ID.
         */
        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        /**
         * JavaBeans introspection strips the is prefix and decapitalizes IsLocked, so this pairs
         * with setIsLocked as a boolean property named isLocked. The field defaults to false.
         */
        public boolean isIsLocked() {
            return IsLocked;
        }

        public void setIsLocked(boolean IsLocked) {
            this.IsLocked = IsLocked;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getOrderNumber() {
            return OrderNumber;
        }

        public void setOrderNumber(int OrderNumber) {
            this.OrderNumber = OrderNumber;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public String getTrainingID() {
            return TrainingID;
        }

        public void setTrainingID(String TrainingID) {
            this.TrainingID = TrainingID;
        }

        /**
         * Returns the stored list, or null when it was never set, so iterate only after a null
         * check.
         */
        public List<ContentsBean> getContents() {
            return Contents;
        }

        public void setContents(List<ContentsBean> Contents) {
            this.Contents = Contents;
        }

        /**
         * One content entry inside a group, holding identifiers, study timestamps as strings,
         * per-entry staff counts and paired code-and-label values. Like its parents, it only
         * stores what it is given.
         */
        public static class ContentsBean {

            private String ContentID;
            private String DisabledStudyMsg;
            /**
             * Timestamps are kept as raw strings. Nothing here parses them or checks that
             * StartStudyTime comes before EndStudyTime, so any text is accepted.
             */
            private String EndStudyTime;
            private String ID;
            private boolean IsCanStudy;
            private boolean IsLocked;
            /**
             * Stored as given, with no relation enforced to StudyedStaffCount, so the second may
             * exceed the first.
             */
            private int JoinedStaffCount;
            private String LastStudyTime;
            private int OrderNumber;
            private String PhaseID;
            private String RelationCoverUrl;
            private String RelationID;
            private String RelationName;
            private String RelationStaffID;
            private String ServiceSpaceID;
            private String StartStudyTime;
            /**
             * The numeric StudyState and the text StudyStateName are set separately, and neither
             * is derived from the other, so updating one leaves the other as it was.
             */
            private int StudyState;
            private String StudyStateName;
            private int StudyedStaffCount;
            /**
             * TrainingID and ServiceSpaceID repeat fields of the enclosing group, but no check
             * ties them to the group's values.
             */
            private String TrainingID;
            private String TrainingStaffID;
            /**
             * Same split as the study state: Type is an integer code and TypeName its separate
             * label, with no mapping between them here.
             */
            private int Type;
            private String TypeName;

            public String getContentID() {
                return ContentID;
            }

            public void setContentID(String ContentID) {
                this.ContentID = ContentID;
            }

            public String getDisabledStudyMsg() {
                return DisabledStudyMsg;
            }

            public void setDisabledStudyMsg(String DisabledStudyMsg) {
                this.DisabledStudyMsg = DisabledStudyMsg;
            }

            public String getEndStudyTime() {
                return EndStudyTime;
            }

            public void setEndStudyTime(String EndStudyTime) {
                this.EndStudyTime = EndStudyTime;
            }

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            /**
             * Its prefix is capitalized, so JavaBeans introspection does not treat this as a
             * reader. setCanStudy alone then forms a write-only property named canStudy, and code
             * must call IsCanStudy by name to read the flag.
             */
            public boolean IsCanStudy() {
                return IsCanStudy;
            }

            public void setCanStudy(boolean IsCanStudy) {
                this.IsCanStudy = IsCanStudy;
            }

            public boolean isIsLocked() {
                return IsLocked;
            }

            public void setIsLocked(boolean IsLocked) {
                this.IsLocked = IsLocked;
            }

            public int getJoinedStaffCount() {
                return JoinedStaffCount;
            }

            public void setJoinedStaffCount(int JoinedStaffCount) {
                this.JoinedStaffCount = JoinedStaffCount;
            }

            public String getLastStudyTime() {
                return LastStudyTime;
            }

            public void setLastStudyTime(String LastStudyTime) {
                this.LastStudyTime = LastStudyTime;
            }

            public int getOrderNumber() {
                return OrderNumber;
            }

            public void setOrderNumber(int OrderNumber) {
                this.OrderNumber = OrderNumber;
            }

            public String getPhaseID() {
                return PhaseID;
            }

            public void setPhaseID(String PhaseID) {
                this.PhaseID = PhaseID;
            }

            public String getRelationCoverUrl() {
                return RelationCoverUrl;
            }

            public void setRelationCoverUrl(String RelationCoverUrl) {
                this.RelationCoverUrl = RelationCoverUrl;
            }

            public String getRelationID() {
                return RelationID;
            }

            public void setRelationID(String RelationID) {
                this.RelationID = RelationID;
            }

            public String getRelationName() {
                return RelationName;
            }

            public void setRelationName(String RelationName) {
                this.RelationName = RelationName;
            }

            public String getRelationStaffID() {
                return RelationStaffID;
            }

            public void setRelationStaffID(String RelationStaffID) {
                this.RelationStaffID = RelationStaffID;
            }

            public String getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public void setServiceSpaceID(String ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }

            public String getStartStudyTime() {
                return StartStudyTime;
            }

            public void setStartStudyTime(String StartStudyTime) {
                this.StartStudyTime = StartStudyTime;
            }

            public int getStudyState() {
                return StudyState;
            }

            public void setStudyState(int StudyState) {
                this.StudyState = StudyState;
            }

            public String getStudyStateName() {
                return StudyStateName;
            }

            public void setStudyStateName(String StudyStateName) {
                this.StudyStateName = StudyStateName;
            }

            public int getStudyedStaffCount() {
                return StudyedStaffCount;
            }

            public void setStudyedStaffCount(int StudyedStaffCount) {
                this.StudyedStaffCount = StudyedStaffCount;
            }

            public String getTrainingID() {
                return TrainingID;
            }

            public void setTrainingID(String TrainingID) {
                this.TrainingID = TrainingID;
            }

            public String getTrainingStaffID() {
                return TrainingStaffID;
            }

            public void setTrainingStaffID(String TrainingStaffID) {
                this.TrainingStaffID = TrainingStaffID;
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
        }
    }
}
