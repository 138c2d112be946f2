/*
 * Holds the reply for one record's full detail: the ErrorMsg and ResultCode status pair, and a
 * ResultValueBean whose fields are mostly typed String, with two typed lists of action entries.
 * ActionList holds the nested ActionListBean entries, each with key, value, type codes, icon and
 * image strings, an untyped ObjList and an Exception flag; OtherActionList holds BaseActionBean
 * elements. As in the other holders, setters store references and getters return them unchanged,
 * so lists are shared with the code that set them. Reading one entry's field goes through
 * getResultValue, then getActionList, then an element, with a null check at each level, since any
 * of them may be unset.
 */
package com.elneto.esh.domain.application.project.qualitysafe;

import com.elneto.esh.domain.base.BaseActionBean;

import java.util.List;

public class QualitySafeDetailBean {

    /**
     * Null until set; every nested read starts here, so check it first.
     */
    private ResultValueBean ResultValue;
    private String ErrorMsg;
    /**
     * 0 when never set, the same as an explicit 0.
     */
    private int ResultCode;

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
     * Static nested; it declares its own ActionListBean further down, so code elsewhere names that
     * element type as QualitySafeDetailBean.ResultValueBean.ActionListBean.
     */
    public static class ResultValueBean {

        private String Remark;
        private Object userid;
        private String ID;
        private String Number;
        private String ProjectID;
        private String ProjectName;
        private Object ProjectTeamID;
        private Object ProjectTeamName;
        private Object Imgs;
        private String Description;
        /**
         * Primitive int, 0 when unset; no link is kept to StateName or StateClass, which are set
         * separately.
         */
        private int State;
        private String RectifyDescription;
        private String RectifyEndDate;
        /**
         * String here, while QualitySafeCreateBean.ResultValueBean declares RectifyTime and
         * RectifyName as Object, so values moved between the two need a type check or conversion.
         */
        private String RectifyTime;
        private String RectifyName;
        private Object RectifyStaffID;
        private String ConstructionDisciplineNumber;
        private String ConstructionDisciplineName;
        private String CreateID;
        private String CreateName;
        private String CreateTime;
        private String ServiceSpaceID;
        private String ServiceNetWorkID;
        private String ServiceNetWorkName;
        private Object ImgJson;
        private String Title;
        private String StateName;
        private String StateClass;
        /**
         * List<String> here but Object in QualitySafeCreateBean.ResultValueBean, so a value taken
         * from that bean must be cast before it is set here.
         */
        private List<String> AfterUploadImgs;
        private Object AfterImgs;
        private List<String> CheckUploadImgs;
        /**
         * Typed lists, so elements come back as ActionListBean and BaseActionBean without casts;
         * either list is null, not empty, when never set, and only the reference to each is
         * stored.
         */
        private List<ActionListBean> ActionList;
        private List<BaseActionBean> OtherActionList;

        public List<ActionListBean> getActionList() {
            return ActionList;
        }

        public Object getAfterImgs() {
            return AfterImgs;
        }

        public List<String> getAfterUploadImgs() {
            return AfterUploadImgs;
        }

        public List<String> getCheckUploadImgs() {
            return CheckUploadImgs;
        }

        public String getConstructionDisciplineName() {
            return ConstructionDisciplineName;
        }

        public String getConstructionDisciplineNumber() {
            return ConstructionDisciplineNumber;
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

        public String getDescription() {
            return Description;
        }

        public String getID() {
            return ID;
        }

        public Object getImgJson() {
            return ImgJson;
        }

        public Object getImgs() {
            return Imgs;
        }

        public String getNumber() {
            return Number;
        }

        /**
         * Returns the stored list itself, so adding or removing elements through it changes this
         * bean's state.
         */
        public List<BaseActionBean> getOtherActionList() {
            return OtherActionList;
        }

        public String getProjectID() {
            return ProjectID;
        }

        public String getProjectName() {
            return ProjectName;
        }

        public Object getProjectTeamID() {
            return ProjectTeamID;
        }

        public Object getProjectTeamName() {
            return ProjectTeamName;
        }

        public String getRectifyDescription() {
            return RectifyDescription;
        }

        public String getRectifyEndDate() {
            return RectifyEndDate;
        }

        public String getRectifyName() {
            return RectifyName;
        }

        public Object getRectifyStaffID() {
            return RectifyStaffID;
        }

        public String getRectifyTime() {
            return RectifyTime;
        }

        public String getRemark() {
            return Remark;
        }

        public String getServiceNetWorkID() {
            return ServiceNetWorkID;
        }

        public String getServiceNetWorkName() {
            return ServiceNetWorkName;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public int getState() {
            return State;
        }

        public String getStateClass() {
            return StateClass;
        }

        public String getStateName() {
            return StateName;
        }

        public String getTitle() {
            return Title;
        }

        public Object getUserid() {
            return userid;
        }

        /**
         * Keeps the caller's list rather than a copy, so later changes made by the caller show
         * through getActionList.
         */
        public void setActionList(List<ActionListBean> ActionList) {
            this.ActionList = ActionList;
        }

        public void setAfterImgs(Object AfterImgs) {
            this.AfterImgs = AfterImgs;
        }

        public void setAfterUploadImgs(List<String> AfterUploadImgs) {
            this.AfterUploadImgs = AfterUploadImgs;
        }

        public void setCheckUploadImgs(List<String> CheckUploadImgs) {
            this.CheckUploadImgs = CheckUploadImgs;
        }

        public void setConstructionDisciplineName(String ConstructionDisciplineName) {
            this.ConstructionDisciplineName = ConstructionDisciplineName;
        }

        public void setConstructionDisciplineNumber(String ConstructionDisciplineNumber) {
            this.ConstructionDisciplineNumber = ConstructionDisciplineNumber;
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

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setImgJson(Object ImgJson) {
            this.ImgJson = ImgJson;
        }

        public void setImgs(Object Imgs) {
            this.Imgs = Imgs;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        public void setOtherActionList(List<BaseActionBean> OtherActionList) {
            this.OtherActionList = OtherActionList;
        }

        public void setProjectID(String ProjectID) {
            this.ProjectID = ProjectID;
        }

        public void setProjectName(String ProjectName) {
            this.ProjectName = ProjectName;
        }

        public void setProjectTeamID(Object ProjectTeamID) {
            this.ProjectTeamID = ProjectTeamID;
        }

        public void setProjectTeamName(Object ProjectTeamName) {
            this.ProjectTeamName = ProjectTeamName;
        }

        public void setRectifyDescription(String RectifyDescription) {
            this.RectifyDescription = RectifyDescription;
        }

        public void setRectifyEndDate(String RectifyEndDate) {
            this.RectifyEndDate = RectifyEndDate;
        }

        public void setRectifyName(String RectifyName) {
            this.RectifyName = RectifyName;
        }

        public void setRectifyStaffID(Object RectifyStaffID) {
            this.RectifyStaffID = RectifyStaffID;
        }

        public void setRectifyTime(String RectifyTime) {
            this.RectifyTime = RectifyTime;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setServiceNetWorkID(String ServiceNetWorkID) {
            this.ServiceNetWorkID = ServiceNetWorkID;
        }

        public void setServiceNetWorkName(String ServiceNetWorkName) {
            this.ServiceNetWorkName = ServiceNetWorkName;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setState(int State) {
            this.State = State;
        }

        public void setStateClass(String StateClass) {
            this.StateClass = StateClass;
        }

        public void setStateName(String StateName) {
            this.StateName = StateName;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public void setUserid(Object userid) {
            this.userid = userid;
        }


        /**
         * One row of the action list, with every field independent of the others; the two int
         * fields read 0 and the boolean reads false when never set.
         */
        public static class ActionListBean {

            private int TableType;
            private String Key;
            /**
             * Kept as a raw int code; this class attaches no meaning to its values and does no
             * range check.
             */
            private int FiledType;
            private String Value;
            /**
             * Wildcard element type: reads give Object, and nothing but null can be added through
             * this reference, so callers that need typed access must cast each element.
             */
            private List<?> ObjList;
            private String Icon;
            private String BgImg;
            /**
             * A field may share the name of java.lang.Exception because fields and types are
             * looked up separately; inside this class a bare Exception in an expression means this
             * boolean, while in declarations and catch clauses it still names the exception type.
             */
            private boolean Exception;

            public String getBgImg() {
                return BgImg;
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

            public List<?> getObjList() {
                return ObjList;
            }

            public int getTableType() {
                return TableType;
            }

            public String getValue() {
                return Value;
            }

            /**
             * Follows the boolean getter convention, so introspection sees a property named
             * exception.
             */
            public boolean isException() {
                return Exception;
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

            /**
             * Accepts a list with any element type and stores it as is.
             */
            public void setObjList(List<?> ObjList) {
                this.ObjList = ObjList;
            }

            public void setTableType(int TableType) {
                this.TableType = TableType;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }
        }
    }


}
