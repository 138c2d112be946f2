/*
 * Holds one staff-detail reply as a plain mutable envelope made of an error message, an integer
 * result code and a single ResultValueBean. ResultValueBean is a flat record of one person's
 * contact, service-network, role, sign state and project-team fields. Its SkillTagList holds
 * SkillTagListBean entries, each an id, a name and a space id. Every method is a getter that
 * returns the field as stored or a setter that overwrites it, with no checks or conversions.
 * Reference fields that were never set read null, int fields read 0 and IsJoined reads false.
 */
package com.elneto.esh.domain.application.project.project;

import java.util.List;

/**
 * 项目详情立项/去施工已选人员详情
 */
public class ProjectDetailStaffAddQrBean {

    /**
     * Stored independently of ResultCode, so the setters accept any pairing of message and code,
     * including a message alongside any code value.
     */
    private String ErrorMsg;
    /**
     * A primitive int, so a bean whose code was never set reads 0, and a caller cannot tell an
     * unset code from an explicit 0.
     */
    private int ResultCode;
    /**
     * Holds a single ResultValueBean, not a list, and stays null until setResultValue is called,
     * so callers should null-check it before reading nested fields.
     */
    private ResultValueBean ResultValue;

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

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    /**
     * Keeps the reference it is given without copying, so later changes made through that same
     * object show up through getResultValue.
     */
    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * The fields are independent of one another: nothing here keeps the ID, StaffID and
     * ProjectMemberID values, or a name and its matching id, in step.
     */
    public static class ResultValueBean {

        private String ID;                  //soid
        private String ServiceSpaceID;
        /**
         * Kept as text, so any leading zeros or letters in the value are preserved exactly as set.
         */
        private String CertNumber;
        private String Name;                //姓名
        private String Telephone;           //电话
        private String ConstructionDisciplineName;
        private String ConstructionDisciplineNumber;
        private String Email;               //邮箱
        /**
         * Held as an int with no mapping to labels in this class, and it reads 0 when never set.
         */
        private int Gender;                 //性别
        private String Titile;
        private String Level;
        private String WorkYear;            //从业时间
        /**
         * Reads 0 when never set; the number is stored as given and is not checked against
         * ServiceNetworkName or ServiceNetworkID.
         */
        private int ServiceNetworkType;     //网点类型
        private String ServiceNetworkID;
        private String ServiceNetworkName;  //网点
        /**
         * Typed Object, so it accepts a value of any kind; getServiceCapacitys returns Object and
         * callers must check the runtime type before casting.
         */
        private Object ServiceCapacitys;
        private String StaffID;
        private int StaffType;              //人员类型
        /**
         * RoleID, RoleType and RoleName are each set on their own, so RoleName is not derived from
         * RoleType or RoleID and may disagree with them.
         */
        private Object RoleID;
        private int RoleType;
        private String RoleName;            //角色
        private String CreateTime;
        private Object Description;
        /**
         * Like Description and Documents, this is typed Object, so the getter gives no
         * compile-time type and callers must test what it actually holds.
         */
        private Object DocumentJson;
        private Object Documents;
        private String OrganizationID;
        /**
         * Typed Object although OrganizationID is a String, so reading it as text needs a runtime
         * type check first.
         */
        private Object OrganizationName;    //网点
        private Object OtherAction;
        /**
         * An int that reads 0 when never set; SignStateName is stored separately and is not
         * computed from this number.
         */
        private int SignState;
        private String SignStateName;       //现场答交底状态
        private String ProjectMemberID;
        private String ProjectTeamID;
        /**
         * SkillTagIDs and SkillTagsName are single strings kept beside SkillTagList; no code here
         * splits them or keeps them matched to that list.
         */
        private String SkillTagIDs;
        private String SkillTagsName;
        private String ProjectID;
        /**
         * Its accessors are named isIsJoined and setIsJoined because they are built from the whole
         * field name, Is prefix included; it is false when never set.
         */
        private boolean IsJoined;
        private String ProjectTeamName;     //项目队
        private String ProjectName;         //当前项目
        /**
         * Null until set. The setter stores the given list itself, so adding to or removing from
         * that list afterwards changes what getSkillTagList returns.
         */
        private List<SkillTagListBean> SkillTagList;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public String getCertNumber() {
            return CertNumber;
        }

        public void setCertNumber(String CertNumber) {
            this.CertNumber = CertNumber;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getTelephone() {
            return Telephone;
        }

        public void setTelephone(String Telephone) {
            this.Telephone = Telephone;
        }

        public String getConstructionDisciplineName() {
            return ConstructionDisciplineName;
        }

        public void setConstructionDisciplineName(String ConstructionDisciplineName) {
            this.ConstructionDisciplineName = ConstructionDisciplineName;
        }

        public String getConstructionDisciplineNumber() {
            return ConstructionDisciplineNumber;
        }

        public void setConstructionDisciplineNumber(String ConstructionDisciplineNumber) {
            this.ConstructionDisciplineNumber = ConstructionDisciplineNumber;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public int getGender() {
            return Gender;
        }

        public void setGender(int Gender) {
            this.Gender = Gender;
        }

        public String getTitile() {
            return Titile;
        }

        public void setTitile(String Titile) {
            this.Titile = Titile;
        }

        public String getLevel() {
            return Level;
        }

        public void setLevel(String Level) {
            this.Level = Level;
        }

        public String getWorkYear() {
            return WorkYear;
        }

        public void setWorkYear(String WorkYear) {
            this.WorkYear = WorkYear;
        }

        public int getServiceNetworkType() {
            return ServiceNetworkType;
        }

        public void setServiceNetworkType(int ServiceNetworkType) {
            this.ServiceNetworkType = ServiceNetworkType;
        }

        public String getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public void setServiceNetworkID(String ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public String getServiceNetworkName() {
            return ServiceNetworkName;
        }

        public void setServiceNetworkName(String ServiceNetworkName) {
            this.ServiceNetworkName = ServiceNetworkName;
        }

        public Object getServiceCapacitys() {
            return ServiceCapacitys;
        }

        public void setServiceCapacitys(Object ServiceCapacitys) {
            this.ServiceCapacitys = ServiceCapacitys;
        }

        public String getStaffID() {
            return StaffID;
        }

        public void setStaffID(String StaffID) {
            this.StaffID = StaffID;
        }

        public int getStaffType() {
            return StaffType;
        }

        public void setStaffType(int StaffType) {
            this.StaffType = StaffType;
        }

        public Object getRoleID() {
            return RoleID;
        }

        public void setRoleID(Object RoleID) {
            this.RoleID = RoleID;
        }

        public int getRoleType() {
            return RoleType;
        }

        public void setRoleType(int RoleType) {
            this.RoleType = RoleType;
        }

        public String getRoleName() {
            return RoleName;
        }

        public void setRoleName(String RoleName) {
            this.RoleName = RoleName;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public Object getDescription() {
            return Description;
        }

        public void setDescription(Object Description) {
            this.Description = Description;
        }

        public Object getDocumentJson() {
            return DocumentJson;
        }

        public void setDocumentJson(Object DocumentJson) {
            this.DocumentJson = DocumentJson;
        }

        public Object getDocuments() {
            return Documents;
        }

        public void setDocuments(Object Documents) {
            this.Documents = Documents;
        }

        public String getOrganizationID() {
            return OrganizationID;
        }

        /**
         * The parameter differs from the field only in the case of its first letter, so this bare
         * assignment writes the field without needing this.
         */
        public void setOrganizationID(String organizationID) {
            OrganizationID = organizationID;
        }

        public Object getOrganizationName() {
            return OrganizationName;
        }

        public void setOrganizationName(Object OrganizationName) {
            this.OrganizationName = OrganizationName;
        }

        public Object getOtherAction() {
            return OtherAction;
        }

        public void setOtherAction(Object OtherAction) {
            this.OtherAction = OtherAction;
        }

        public int getSignState() {
            return SignState;
        }

        public void setSignState(int SignState) {
            this.SignState = SignState;
        }

        public String getSignStateName() {
            return SignStateName;
        }

        public void setSignStateName(String SignStateName) {
            this.SignStateName = SignStateName;
        }

        public String getProjectMemberID() {
            return ProjectMemberID;
        }

        public void setProjectMemberID(String ProjectMemberID) {
            this.ProjectMemberID = ProjectMemberID;
        }

        public String getProjectTeamID() {
            return ProjectTeamID;
        }

        public void setProjectTeamID(String ProjectTeamID) {
            this.ProjectTeamID = ProjectTeamID;
        }

        public String getSkillTagIDs() {
            return SkillTagIDs;
        }

        public void setSkillTagIDs(String SkillTagIDs) {
            this.SkillTagIDs = SkillTagIDs;
        }

        public String getSkillTagsName() {
            return SkillTagsName;
        }

        public void setSkillTagsName(String SkillTagsName) {
            this.SkillTagsName = SkillTagsName;
        }

        public String getProjectID() {
            return ProjectID;
        }

        public void setProjectID(String ProjectID) {
            this.ProjectID = ProjectID;
        }

        /**
         * Returns the stored flag directly, so a record that never had setIsJoined called reports
         * false.
         */
        public boolean isIsJoined() {
            return IsJoined;
        }

        public void setIsJoined(boolean IsJoined) {
            this.IsJoined = IsJoined;
        }

        public String getProjectTeamName() {
            return ProjectTeamName;
        }

        public void setProjectTeamName(String ProjectTeamName) {
            this.ProjectTeamName = ProjectTeamName;
        }

        public String getProjectName() {
            return ProjectName;
        }

        public void setProjectName(String ProjectName) {
            this.ProjectName = ProjectName;
        }

        public List<SkillTagListBean> getSkillTagList() {
            return SkillTagList;
        }

        public void setSkillTagList(List<SkillTagListBean> SkillTagList) {
            this.SkillTagList = SkillTagList;
        }

        /**
         * One skill tag attached to the staff member, with the same accessor-only style as the
         * enclosing bean.
         */
        public static class SkillTagListBean {

            /**
             * ID : 3298fa4e-078f-4d92-98d9-28999a0251e9
             * Name : 木工
             * ServiceSpaceID : null
             */

            private String ID;
            private String Name;
            /**
             * Typed Object here, while the enclosing ResultValueBean types its ServiceSpaceID as
             * String, so the two cannot be assigned to each other without a check or cast.
             */
            private Object ServiceSpaceID;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public Object getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public void setServiceSpaceID(Object ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }
        }
    }
}
