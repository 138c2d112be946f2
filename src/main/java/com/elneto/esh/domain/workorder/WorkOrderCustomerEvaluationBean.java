/*
 * Holds a result that pairs one customer evaluation of a work order with a status code and error
 * text. ResultValueBean holds integer ratings, an overall name, customer and creator identifiers,
 * and a source type given both as a number and as a name. It also holds charged and evaluated
 * flags, a return-visit record and a labels list. ReturnVisitInfoBean carries its own creation
 * time and a list of SelectValue fields, and FieldsBean holds a show type with a key/value pair.
 * All accessors simply store and return, so unset ratings read as 0 and unset flags as false.
 */
package com.elneto.esh.domain.workorder;

import java.util.List;

public class WorkOrderCustomerEvaluationBean {

    private int ResultCode;
    private String ErrorMsg;
    private ResultValueBean ResultValue;

    public int getResultCode() {
        return ResultCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    public static class ResultValueBean {

        private String WorkOrderID;
        /**
         * Rating fields are plain ints with no range check, so any int, including a negative one,
         * is stored. An unset rating reads as 0, which looks the same as a rating that was really
         * set to 0.
         */
        private int OverallLevel;
        private int ServiceEfficiency;
        private int PersonnelDress;
        private int ServiceAttitude;
        private int ServiceEffect;
        /**
         * OverallName is stored apart from OverallLevel; setting the level to 4 leaves the name as
         * it was, so the two can disagree.
         */
        private String OverallName;
        private String CustomerName;
        private String CustomerID;
        private String FounderID;
        private String CreateTime;
        /**
         * DataSourceType and DataSourceTypeName are independent fields. Nothing in this class maps
         * the number to the name.
         */
        private int DataSourceType;
        private String DataSourceTypeName;
        private boolean IsCustomerEvaluate;
        private boolean IsCharged;
        private ReturnVisitInfoBean ReturnVisitInfo;
        private String Evaluation;
        /**
         * AnswerID, EditorID and FounderID are opaque strings here. None is checked against the
         * others or against CustomerID.
         */
        private String AnswerID;
        private String WorkOrderNum;
        private String ServiceSpaceID;
        private String EditorID;
        /**
         * Declared List<?>, so elements come out as Object, and nothing except null can be added
         * through a reference of this type.
         */
        private List<?> Lables;

        public String getWorkOrderID() {
            return WorkOrderID;
        }

        public int getOverallLevel() {
            return OverallLevel;
        }

        public int getServiceEfficiency() {
            return ServiceEfficiency;
        }

        public int getPersonnelDress() {
            return PersonnelDress;
        }

        public int getServiceAttitude() {
            return ServiceAttitude;
        }

        public int getServiceEffect() {
            return ServiceEffect;
        }

        public String getOverallName() {
            return OverallName;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public String getCustomerID() {
            return CustomerID;
        }

        public String getFounderID() {
            return FounderID;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public int getDataSourceType() {
            return DataSourceType;
        }

        public String getDataSourceTypeName() {
            return DataSourceTypeName;
        }

        public boolean isIsCustomerEvaluate() {
            return IsCustomerEvaluate;
        }

        public boolean isIsCharged() {
            return IsCharged;
        }

        public ReturnVisitInfoBean getReturnVisitInfo() {
            return ReturnVisitInfo;
        }

        public String getEvaluation() {
            return Evaluation;
        }

        public String getAnswerID() {
            return AnswerID;
        }

        public String getWorkOrderNum() {
            return WorkOrderNum;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public String getEditorID() {
            return EditorID;
        }

        public List<?> getLables() {
            return Lables;
        }

        public void setWorkOrderID(String WorkOrderID) {
            this.WorkOrderID = WorkOrderID;
        }

        public void setOverallLevel(int OverallLevel) {
            this.OverallLevel = OverallLevel;
        }

        public void setServiceEfficiency(int ServiceEfficiency) {
            this.ServiceEfficiency = ServiceEfficiency;
        }

        public void setPersonnelDress(int PersonnelDress) {
            this.PersonnelDress = PersonnelDress;
        }

        public void setServiceAttitude(int ServiceAttitude) {
            this.ServiceAttitude = ServiceAttitude;
        }

        public void setServiceEffect(int ServiceEffect) {
            this.ServiceEffect = ServiceEffect;
        }

        public void setOverallName(String OverallName) {
            this.OverallName = OverallName;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public void setCustomerID(String CustomerID) {
            this.CustomerID = CustomerID;
        }

        public void setFounderID(String FounderID) {
            this.FounderID = FounderID;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setDataSourceType(int DataSourceType) {
            this.DataSourceType = DataSourceType;
        }

        public void setDataSourceTypeName(String DataSourceTypeName) {
            this.DataSourceTypeName = DataSourceTypeName;
        }

        /**
         * The setter name keeps the Is prefix to match the getter isIsCustomerEvaluate. Under
         * JavaBeans rules both map to the property isCustomerEvaluate.
         */
        public void setIsCustomerEvaluate(boolean IsCustomerEvaluate) {
            this.IsCustomerEvaluate = IsCustomerEvaluate;
        }

        public void setIsCharged(boolean IsCharged) {
            this.IsCharged = IsCharged;
        }

        public void setReturnVisitInfo(ReturnVisitInfoBean ReturnVisitInfo) {
            this.ReturnVisitInfo = ReturnVisitInfo;
        }

        public void setEvaluation(String Evaluation) {
            this.Evaluation = Evaluation;
        }

        public void setAnswerID(String AnswerID) {
            this.AnswerID = AnswerID;
        }

        public void setWorkOrderNum(String WorkOrderNum) {
            this.WorkOrderNum = WorkOrderNum;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setEditorID(String EditorID) {
            this.EditorID = EditorID;
        }

        public void setLables(List<?> Lables) {
            this.Lables = Lables;
        }

        /**
         * Return-visit record attached to an evaluation. Its CreateTime is a separate string from
         * the evaluation's own CreateTime, and neither is derived from the other.
         */
        public static class ReturnVisitInfoBean {

            private String CreateTime;
            /**
             * Element type is SelectValue, named without an import, so it resolves to a type in
             * this same package. The list is null until set.
             */
            private List<SelectValue> Fields;

            public String getCreateTime() {
                return CreateTime;
            }

            public List<SelectValue> getFields() {
                return Fields;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setFields(List<SelectValue> Fields) {
                this.Fields = Fields;
            }

            /**
             * A single field entry. ShowType is an int stored with no range check and defaults to
             * 0, while Key and Value are independent strings.
             */
            public static class FieldsBean {

                private int ShowType;
                private String Value;
                private String Key;

                public int getShowType() {
                    return ShowType;
                }

                public String getValue() {
                    return Value;
                }

                public String getKey() {
                    return Key;
                }

                public void setShowType(int ShowType) {
                    this.ShowType = ShowType;
                }

                public void setValue(String Value) {
                    this.Value = Value;
                }

                public void setKey(String Key) {
                    this.Key = Key;
                }
            }
        }
    }
}
