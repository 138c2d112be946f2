/*
 * Holds a staff-choice result with the same envelope shape as the task holder: an error message,
 * an int result code and a list of staff records. Each record is a flat set of private fields,
 * each read or written directly through one getter and one setter, with no validation, conversion
 * or derived value. Unset fields keep Java defaults, so numeric codes read 0, coordinates 0.0,
 * flags false and references null. Nothing is shared beyond the list reference, and the code needs
 * no order of calls.
 */
package com.elneto.esh.domain.application.project.task;

import java.io.Serializable;
import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so a new holder has a null message, a null
 * list and code 0.
 */
public class ProjectTaskChooseStaffBean {

    private String ErrorMsg;
    /**
     * An unset code reads as 0, the same as a code that was explicitly set to 0.
     */
    private int ResultCode;
    /**
     * The list reference is stored and returned as is, so changes made through the getter's result
     * are visible to anyone else holding that list.
     */
    private List<ResultValueBean> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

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
     * One staff record as a static nested class that implements Serializable. Serialization
     * succeeds only if whatever is stored in its Object fields is itself serializable.
     */
    public static class ResultValueBean implements Serializable {

        private String CertNumber;
        /**
         * Defaults to false and is read through isChecked.
         */
        private boolean Checked;
        private String ConstructionDisciplineName;
        private String ConstructionDisciplineNumber;
        /**
         * The five Corp-prefixed Strings are stored and returned unchanged by their accessors,
         * with no check on format or emptiness.
         */
        private String CorpAgentID;
        private String CorpID;
        private String CorpPermanentCode;
        private String CorpSecret;
        private String CorpUserID;
        private String CreateTime;
        private String Description;
        /**
         * Documents is an Object field, so it accepts any value and must be type-checked or cast
         * when read.
         */
        private Object Documents;
        private String Email;
        /**
         * Gender is an int code kept alongside the GenderName String. Setting one never changes
         * the other, so the two can disagree.
         */
        private int Gender;
        private String GenderName;
        private String HeadImg;
        private String ID;
        /**
         * The six Is-prefixed flags get getters such as isIsEnableMessage and isIsWorking, because
         * the prefix is placed in front of the full field name. All six default to false.
         */
        private boolean IsEnableMessage;
        private boolean IsJoined;
        private boolean IsPushVoice;
        private boolean IsReceivePush;
        private boolean IsTracking;
        private boolean IsWorking;
        /**
         * LastLat and LastLng default to 0.0, and LastLocTime is a separate String. Setting the
         * coordinates does not update the time, and an unset position reads as 0.0, 0.0.
         */
        private double LastLat;
        private double LastLng;
        private String LastLocTime;
        private String Level;
        /**
         * MessageNoticeMethod is an int defaulting to 0; nothing here limits which values it may
         * take.
         */
        private int MessageNoticeMethod;
        private String Name;
        /**
         * Unlike the Is-prefixed flags, this name has no prefix, so its getter is just
         * isNeedLocation.
         */
        private boolean NeedLocation;
        private String OrganizationID;
        private String OrganizationName;
        /**
         * PersonType is an int set independently of Type and RoleType below; no relation among
         * them is kept.
         */
        private int PersonType;
        private String ProjectMemberID;
        private String ProjectRoleName;
        private String ProjectTeamID;
        private String ProjectTeamName;
        /**
         * RoleID is typed as Object, while RoleName is a String and RoleType an int, so the three
         * are read with different types and set separately.
         */
        private Object RoleID;
        private String RoleName;
        private int RoleType;
        /**
         * ServiceCapacitys holds any value as an Object and is stored without inspection.
         */
        private Object ServiceCapacitys;
        private String ServiceNetworkID;
        private String ServiceNetworkName;
        /**
         * ServiceNetworkType and ServiceNetworkTypeName are independent, following the same
         * code-and-name pattern as Gender.
         */
        private int ServiceNetworkType;
        private String ServiceNetworkTypeName;
        private String ServiceSpaceID;
        private String SignDate;
        /**
         * SignState is an int code beside the SignStateName String and the SignDate String; each
         * is set on its own.
         */
        private int SignState;
        private String SignStateName;
        /**
         * SkillTagIDs is a String, while SkillTagsName is an Object, so the IDs and names are read
         * with different types.
         */
        private String SkillTagIDs;
        private Object SkillTagsName;
        private String StaffID;
        private String Telephone;
        /**
         * The accessors are getTitile and setTitile, matching the field name as written.
         */
        private String Titile;
        private int Type;
        /**
         * UploadImgArray and UploadImgs are separate Object fields, and neither is derived from
         * the other.
         */
        private Object UploadImgArray;
        private Object UploadImgs;
        /**
         * Kept as a String, so no arithmetic or range check is done on it here.
         */
        private String WorkYear;

        public String getCertNumber() {
            return CertNumber;
        }

        public void setCertNumber(String CertNumber) {
            this.CertNumber = CertNumber;
        }

        public boolean isChecked() {
            return Checked;
        }

        public void setChecked(boolean Checked) {
            this.Checked = Checked;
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

        public String getCorpAgentID() {
            return CorpAgentID;
        }

        public void setCorpAgentID(String CorpAgentID) {
            this.CorpAgentID = CorpAgentID;
        }

        public String getCorpID() {
            return CorpID;
        }

        public void setCorpID(String CorpID) {
            this.CorpID = CorpID;
        }

        public String getCorpPermanentCode() {
            return CorpPermanentCode;
        }

        public void setCorpPermanentCode(String CorpPermanentCode) {
            this.CorpPermanentCode = CorpPermanentCode;
        }

        public String getCorpSecret() {
            return CorpSecret;
        }

        public void setCorpSecret(String CorpSecret) {
            this.CorpSecret = CorpSecret;
        }

        public String getCorpUserID() {
            return CorpUserID;
        }

        public void setCorpUserID(String CorpUserID) {
            this.CorpUserID = CorpUserID;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public Object getDocuments() {
            return Documents;
        }

        public void setDocuments(Object Documents) {
            this.Documents = Documents;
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

        public String getGenderName() {
            return GenderName;
        }

        public void setGenderName(String GenderName) {
            this.GenderName = GenderName;
        }

        public String getHeadImg() {
            return HeadImg;
        }

        public void setHeadImg(String HeadImg) {
            this.HeadImg = HeadImg;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public boolean isIsEnableMessage() {
            return IsEnableMessage;
        }

        public void setIsEnableMessage(boolean IsEnableMessage) {
            this.IsEnableMessage = IsEnableMessage;
        }

        public boolean isIsJoined() {
            return IsJoined;
        }

        public void setIsJoined(boolean IsJoined) {
            this.IsJoined = IsJoined;
        }

        public boolean isIsPushVoice() {
            return IsPushVoice;
        }

        public void setIsPushVoice(boolean IsPushVoice) {
            this.IsPushVoice = IsPushVoice;
        }

        public boolean isIsReceivePush() {
            return IsReceivePush;
        }

        public void setIsReceivePush(boolean IsReceivePush) {
            this.IsReceivePush = IsReceivePush;
        }

        public boolean isIsTracking() {
            return IsTracking;
        }

        public void setIsTracking(boolean IsTracking) {
            this.IsTracking = IsTracking;
        }

        public boolean isIsWorking() {
            return IsWorking;
        }

        public void setIsWorking(boolean IsWorking) {
            this.IsWorking = IsWorking;
        }

        public double getLastLat() {
            return LastLat;
        }

        /**
         * Any double is stored as given, including NaN or a value outside -90 to 90.
         */
        public void setLastLat(double LastLat) {
            this.LastLat = LastLat;
        }

        public double getLastLng() {
            return LastLng;
        }

        /**
         * Accepts any double with no range check, just as setLastLat does.
         */
        public void setLastLng(double LastLng) {
            this.LastLng = LastLng;
        }

        public String getLastLocTime() {
            return LastLocTime;
        }

        public void setLastLocTime(String LastLocTime) {
            this.LastLocTime = LastLocTime;
        }

        public String getLevel() {
            return Level;
        }

        public void setLevel(String Level) {
            this.Level = Level;
        }

        public int getMessageNoticeMethod() {
            return MessageNoticeMethod;
        }

        public void setMessageNoticeMethod(int MessageNoticeMethod) {
            this.MessageNoticeMethod = MessageNoticeMethod;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public boolean isNeedLocation() {
            return NeedLocation;
        }

        public void setNeedLocation(boolean NeedLocation) {
            this.NeedLocation = NeedLocation;
        }

        public String getOrganizationID() {
            return OrganizationID;
        }

        public void setOrganizationID(String OrganizationID) {
            this.OrganizationID = OrganizationID;
        }

        public String getOrganizationName() {
            return OrganizationName;
        }

        public void setOrganizationName(String OrganizationName) {
            this.OrganizationName = OrganizationName;
        }

        public int getPersonType() {
            return PersonType;
        }

        public void setPersonType(int PersonType) {
            this.PersonType = PersonType;
        }

        public String getProjectMemberID() {
            return ProjectMemberID;
        }

        public void setProjectMemberID(String ProjectMemberID) {
            this.ProjectMemberID = ProjectMemberID;
        }

        public String getProjectRoleName() {
            return ProjectRoleName;
        }

        public void setProjectRoleName(String ProjectRoleName) {
            this.ProjectRoleName = ProjectRoleName;
        }

        public String getProjectTeamID() {
            return ProjectTeamID;
        }

        public void setProjectTeamID(String ProjectTeamID) {
            this.ProjectTeamID = ProjectTeamID;
        }

        public String getProjectTeamName() {
            return ProjectTeamName;
        }

        public void setProjectTeamName(String ProjectTeamName) {
            this.ProjectTeamName = ProjectTeamName;
        }

        public Object getRoleID() {
            return RoleID;
        }

        /**
         * Takes any Object, so a caller may store a String, a number or null, and a reader must
         * check the type.
         */
        public void setRoleID(Object RoleID) {
            this.RoleID = RoleID;
        }

        public String getRoleName() {
            return RoleName;
        }

        public void setRoleName(String RoleName) {
            this.RoleName = RoleName;
        }

        public int getRoleType() {
            return RoleType;
        }

        public void setRoleType(int RoleType) {
            this.RoleType = RoleType;
        }

        public Object getServiceCapacitys() {
            return ServiceCapacitys;
        }

        public void setServiceCapacitys(Object ServiceCapacitys) {
            this.ServiceCapacitys = ServiceCapacitys;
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

        public int getServiceNetworkType() {
            return ServiceNetworkType;
        }

        public void setServiceNetworkType(int ServiceNetworkType) {
            this.ServiceNetworkType = ServiceNetworkType;
        }

        public String getServiceNetworkTypeName() {
            return ServiceNetworkTypeName;
        }

        public void setServiceNetworkTypeName(String ServiceNetworkTypeName) {
            this.ServiceNetworkTypeName = ServiceNetworkTypeName;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public String getSignDate() {
            return SignDate;
        }

        public void setSignDate(String SignDate) {
            this.SignDate = SignDate;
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

        public String getSkillTagIDs() {
            return SkillTagIDs;
        }

        public void setSkillTagIDs(String SkillTagIDs) {
            this.SkillTagIDs = SkillTagIDs;
        }

        public Object getSkillTagsName() {
            return SkillTagsName;
        }

        public void setSkillTagsName(Object SkillTagsName) {
            this.SkillTagsName = SkillTagsName;
        }

        public String getStaffID() {
            return StaffID;
        }

        public void setStaffID(String StaffID) {
            this.StaffID = StaffID;
        }

        public String getTelephone() {
            return Telephone;
        }

        public void setTelephone(String Telephone) {
            this.Telephone = Telephone;
        }

        public String getTitile() {
            return Titile;
        }

        public void setTitile(String Titile) {
            this.Titile = Titile;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public Object getUploadImgArray() {
            return UploadImgArray;
        }

        public void setUploadImgArray(Object UploadImgArray) {
            this.UploadImgArray = UploadImgArray;
        }

        public Object getUploadImgs() {
            return UploadImgs;
        }

        public void setUploadImgs(Object UploadImgs) {
            this.UploadImgs = UploadImgs;
        }

        public String getWorkYear() {
            return WorkYear;
        }

        public void setWorkYear(String WorkYear) {
            this.WorkYear = WorkYear;
        }
    }
}
