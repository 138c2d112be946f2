/*
 * Holds one staff member's project detail inside a result envelope: an error message, an int
 * result code and a nested ResultValueBean with the staff, role, team, service network, sign and
 * skill data. Each accessor only reads or writes its own field, and nothing validates, converts or
 * derives a value. A field therefore keeps Java's default of null, 0 or false until its setter
 * runs. ResultValueBean also carries a list of project documents and a list of actions, and it
 * declares two more nested shapes, DocumentsBean and OtherActionBean.
 */
package com.elneto.esh.domain.application.project.project;

import com.elneto.esh.domain.base.BaseActionBean2;

import java.util.List;

/**
 * ResultValue is null until setResultValue is called, so code that reads staff fields through
 * getResultValue() must check for null first.
 */
public class ProjectStaffDetailBean {
    private String           ErrorMsg;
    /**
     * An int that defaults to 0, so a code that was never set cannot be told apart from a stored
     * 0.
     */
    private int              ResultCode;
    private ResultValueBean  ResultValue;
    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String value) {
        this.ErrorMsg = value;
    }

    public void setResultCode(int value) {
        this.ResultCode = value;
    }

    public void setResultValue(ResultValueBean value) {
        this.ResultValue = value;
    }

    /**
     * Flat holder for one staff record within a project. Because it is a static nested class, it
     * can be created without an outer instance and keeps no link back to the envelope.
     */
    public static class ResultValueBean {
        /**
         * ProjectRoleID:项目角色ID
         * ProjectRoleName:项目角色名
         * ProjectTeamID:项目团队ID
         * ProjectTeamName:项目团队名
         * IsJoined:是否参与本项目
         * ProjectMemberID:项目成员ID
         */

        private String            CertNumber;
        private String            ConstructionDisciplineName;
        private String            ConstructionDisciplineNumber;
        private String            CreateTime;
        private String            Description;
        /**
         * Typed as Object, so any value can be stored here, and readers must test its runtime type
         * before they cast it.
         */
        private Object            DocumentJson;
        private String            Email;
        /**
         * Plain int that is 0 until set. No constants or checks in this class limit its range.
         */
        private int               Gender;
        private String            HeadImg;
        private String            ID;
        private String            Level;
        private String            Name;
        private String            OrganizationID;
        /**
         * Unlike OrganizationID, this field is typed Object, so callers get no String typing from
         * getOrganizationName().
         */
        private Object            OrganizationName;
        /**
         * Elements are ProjectDocumentsBean from this package, not the nested DocumentsBean
         * declared below. The list is null until setDocuments runs.
         */
        private List<ProjectDocumentsBean> Documents;
        /**
         * Elements are BaseActionBean2 from the base package, not the nested OtherActionBean
         * declared below.
         */
        private List<BaseActionBean2>     OtherAction;
        private String            ProjectID;
        private String            StaffID;
        /**
         * Like the other int fields, this defaults to 0 when no value is set.
         */
        private int               StaffType;

        public String getStaffID() {
            return StaffID;
        }

        /**
         * Assigns without "this." because Java is case-sensitive, so the parameter staffID does
         * not hide the field StaffID.
         */
        public void setStaffID(String staffID) {
            StaffID = staffID;
        }

        public int getStaffType() {
            return StaffType;
        }

        /**
         * Works without "this." for the same reason: staffType and StaffType differ only in case,
         * which Java treats as different names.
         */
        public void setStaffType(int staffType) {
            StaffType = staffType;
        }

        public String getConstructionDisciplineNumber() {
            return ConstructionDisciplineNumber;
        }

        /**
         * Same pattern: the lower-case parameter name differs from the field name, so the bare
         * assignment writes the field.
         */
        public void setConstructionDisciplineNumber(String constructionDisciplineNumber) {
            ConstructionDisciplineNumber = constructionDisciplineNumber;
        }

        /**
         * Reads ProjectRoleID before its declaration appears. Java resolves fields across the
         * whole class body, so this compiles and behaves the same as if the field came first.
         */
        public String getProjectRoleID() {
            return ProjectRoleID;
        }

        /**
         * The role, team and service fields are declared in the middle of the methods. Where a
         * field sits in the class has no effect on its default value or on access to it.
         */
        private String ProjectRoleID;
        private String ProjectRoleName;
        private String ProjectTeamID;
        private String ProjectTeamName;
        /**
         * RoleID is typed Object while RoleName is a String, so the two fields can hold values of
         * different kinds.
         */
        private Object  RoleID;
        private String  RoleName;
        private int     RoleType;
        /**
         * Typed Object like SkillTagList, so any caller has to cast it to use it.
         */
        private Object  ServiceCapacitys;
        private String  ServiceNetworkID;
        private String  ServiceNetworkName;
        private int     ServiceNetworkType;
        private String  ServiceSpaceID;
        /**
         * SignState and SignStateName are set separately, and nothing keeps the name in step with
         * the number.
         */
        private int     SignState;
        private String  SignStateName;
        /**
         * SkillTagIDs, SkillTagList and SkillTagsName are three independent fields, and none of
         * them is computed from another.
         */
        private String  SkillTagIDs;
        private Object  SkillTagList;
        private String  SkillTagsName;
        private String  Telephone;
        /**
         * The field and its getter and setter all use the spelling Titile, so renaming only one of
         * them breaks the pair.
         */
        private String  Titile;
        private String  WorkYear;
        /**
         * A boolean that defaults to false until setIsJoined is called.
         */
        private boolean IsJoined;
        private String  ProjectMemberID;
        public String getCertNumber() {
            return CertNumber;
        }

        public String getConstructionDisciplineName() {
            return ConstructionDisciplineName;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getDescription() {
            return Description;
        }

        public Object getDocumentJson() {
            return DocumentJson;
        }

        public String getEmail() {
            return Email;
        }

        public int getGender() {
            return Gender;
        }

        public String getHeadImg() {
            return HeadImg;
        }

        public String getID() {
            return ID;
        }

        public String getLevel() {
            return Level;
        }

        public String getName() {
            return Name;
        }

        public String getOrganizationID() {
            return OrganizationID;
        }

        public Object getOrganizationName() {
            return OrganizationName;
        }

        /**
         * Returns the stored list itself, so changes made through the returned list also change
         * this bean's contents.
         */
        public List<ProjectDocumentsBean> getDocuments() {
            return Documents;
        }

        public List<BaseActionBean2> getOtherAction() {
            return OtherAction;
        }

        public String getProjectID() {
            return ProjectID;
        }

        /**
         * Reads ProjectName, which is declared only after this method. This is legal Java, because
         * field declarations are visible throughout the class.
         */
        public String getProjectName() {
            return ProjectName;
        }

        private String ProjectName;
        public String getProjectRoleName() {
            return ProjectRoleName;
        }

        public String getProjectTeamID() {
            return ProjectTeamID;
        }

        public String getProjectTeamName() {
            return ProjectTeamName;
        }

        public Object getRoleID() {
            return RoleID;
        }

        public String getRoleName() {
            return RoleName;
        }

        public int getRoleType() {
            return RoleType;
        }

        public Object getServiceCapacitys() {
            return ServiceCapacitys;
        }

        public String getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public String getServiceNetworkName() {
            return ServiceNetworkName;
        }

        public int getServiceNetworkType() {
            return ServiceNetworkType;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public int getSignState() {
            return SignState;
        }

        public String getSignStateName() {
            return SignStateName;
        }

        public String getSkillTagIDs() {
            return SkillTagIDs;
        }

        public Object getSkillTagList() {
            return SkillTagList;
        }

        public String getSkillTagsName() {
            return SkillTagsName;
        }

        public String getTelephone() {
            return Telephone;
        }

        public String getTitile() {
            return Titile;
        }

        public String getWorkYear() {
            return WorkYear;
        }

        /**
         * Under JavaBeans naming, isIsJoined and setIsJoined pair up as a property named isJoined,
         * while the field itself is IsJoined.
         */
        public boolean isIsJoined() {
            return IsJoined;
        }

        public String getProjectMemberID() {
            return ProjectMemberID;
        }

        public void setCertNumber(String value) {
            this.CertNumber = value;
        }

        public void setConstructionDisciplineName(String value) {
            this.ConstructionDisciplineName = value;
        }

        public void setCreateTime(String value) {
            this.CreateTime = value;
        }

        public void setDescription(String value) {
            this.Description = value;
        }

        public void setDocumentJson(Object value) {
            this.DocumentJson = value;
        }

        public void setEmail(String value) {
            this.Email = value;
        }

        public void setGender(int value) {
            this.Gender = value;
        }

        public void setHeadImg(String value) {
            this.HeadImg = value;
        }

        public void setID(String value) {
            this.ID = value;
        }

        public void setLevel(String value) {
            this.Level = value;
        }

        public void setName(String value) {
            this.Name = value;
        }

        public void setOrganizationID(String value) {
            this.OrganizationID = value;
        }

        public void setOrganizationName(Object value) {
            this.OrganizationName = value;
        }

        /**
         * Stores the caller's list reference rather than a copy, so later edits by the caller show
         * through getDocuments().
         */
        public void setDocuments(List<ProjectDocumentsBean> value) {
            this.Documents = value;
        }

        /**
         * Also keeps the caller's list reference as it is, with no copy and no null check.
         */
        public void setOtherAction(List<BaseActionBean2> value) {
            this.OtherAction = value;
        }

        public void setProjectID(String value) {
            this.ProjectID = value;
        }

        public void setProjectName(String value) {
            this.ProjectName = value;
        }

        public void setProjectRoleID(String value) {
            this.ProjectRoleID = value;
        }

        public void setProjectRoleName(String value) {
            this.ProjectRoleName = value;
        }

        public void setProjectTeamID(String value) {
            this.ProjectTeamID = value;
        }

        public void setProjectTeamName(String value) {
            this.ProjectTeamName = value;
        }

        public void setRoleID(Object value) {
            this.RoleID = value;
        }

        public void setRoleName(String value) {
            this.RoleName = value;
        }

        public void setRoleType(int value) {
            this.RoleType = value;
        }

        public void setServiceCapacitys(Object value) {
            this.ServiceCapacitys = value;
        }

        public void setServiceNetworkID(String value) {
            this.ServiceNetworkID = value;
        }

        public void setServiceNetworkName(String value) {
            this.ServiceNetworkName = value;
        }

        public void setServiceNetworkType(int value) {
            this.ServiceNetworkType = value;
        }

        public void setServiceSpaceID(String value) {
            this.ServiceSpaceID = value;
        }

        public void setSignState(int value) {
            this.SignState = value;
        }

        public void setSignStateName(String value) {
            this.SignStateName = value;
        }

        public void setSkillTagIDs(String value) {
            this.SkillTagIDs = value;
        }

        public void setSkillTagList(Object value) {
            this.SkillTagList = value;
        }

        public void setSkillTagsName(String value) {
            this.SkillTagsName = value;
        }

        public void setTelephone(String value) {
            this.Telephone = value;
        }

        public void setTitile(String value) {
            this.Titile = value;
        }

        public void setWorkYear(String value) {
            this.WorkYear = value;
        }

        /**
         * Writes the IsJoined field. Together with isIsJoined, it forms the isJoined bean
         * property.
         */
        public void setIsJoined(boolean value) {
            this.IsJoined = value;
        }

        public void setProjectMemberID(String value) {
            this.ProjectMemberID = value;
        }

        /**
         * Nested shape for one document entry, with a caption, content, file URL, sign state and
         * the owning project and staff IDs. Several of its fields are typed Object, so their
         * runtime types are not fixed here.
         */
        public static class DocumentsBean {
            private String  Caption;
            private String  Content;
            private Object  FileUrl;
            private Object  ID;
            private String  ProjectID;
            private Object  ProjectName;
            private String  ServiceSpaceID;
            /**
             * SignDate is typed Object, not String, so no date format is assumed or checked.
             */
            private Object  SignDate;
            private int     SignState;
            private String  SignStateName;
            private String  StaffID;
            private Object  StaffName;
            /**
             * An int type code that is 0 until set, with no range check here.
             */
            private int     Type;

            public String getCaption() {
                return Caption;
            }

            public String getContent() {
                return Content;
            }

            public Object getFileUrl() {
                return FileUrl;
            }

            public Object getID() {
                return ID;
            }

            public String getProjectID() {
                return ProjectID;
            }

            public Object getProjectName() {
                return ProjectName;
            }

            public String getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public Object getSignDate() {
                return SignDate;
            }

            public int getSignState() {
                return SignState;
            }

            public String getSignStateName() {
                return SignStateName;
            }

            public String getStaffID() {
                return StaffID;
            }

            public Object getStaffName() {
                return StaffName;
            }

            public int getType() {
                return Type;
            }

            public void setCaption(String value) {
                this.Caption = value;
            }

            public void setContent(String value) {
                this.Content = value;
            }

            public void setFileUrl(Object value) {
                this.FileUrl = value;
            }

            public void setID(Object value) {
                this.ID = value;
            }

            public void setProjectID(String value) {
                this.ProjectID = value;
            }

            public void setProjectName(Object value) {
                this.ProjectName = value;
            }

            public void setServiceSpaceID(String value) {
                this.ServiceSpaceID = value;
            }

            public void setSignDate(Object value) {
                this.SignDate = value;
            }

            public void setSignState(int value) {
                this.SignState = value;
            }

            public void setSignStateName(String value) {
                this.SignStateName = value;
            }

            public void setStaffID(String value) {
                this.StaffID = value;
            }

            public void setStaffName(Object value) {
                this.StaffName = value;
            }

            public void setType(int value) {
                this.Type = value;
            }
        }

        /**
         * Pairs an int action code with a name. Both are plain fields, with defaults of 0 and
         * null.
         */
        public static class OtherActionBean {
            private int    Action;
            private String Name;

            public int getAction() {
                return Action;
            }

            public String getName() {
                return Name;
            }

            public void setAction(int value) {
                this.Action = value;
            }

            public void setName(String value) {
                this.Name = value;
            }
        }
    }
}
