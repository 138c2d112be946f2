/*
 * Holds one record of eighteen String fields and a single boolean, each read and written only
 * through its matching getter and setter. No method checks, trims or links values. Paired fields
 * such as LeaderID and LeaderName, or ServiceNetWorkID and ServiceNetWorkName, can therefore
 * disagree unless callers set them together.
 */
package com.elneto.esh.domain.application.project.project;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialization id comes from the members. Any field
 * change alters it, and streams written before the change then fail to deserialize.
 */
public class ProjectCreateTeamBean implements Serializable {

    /**
     * The names and the numbers are separate Strings, and nothing here keeps their counts or order
     * in step or enforces any format.
     */
    private String ConstructionDisciplineNames;
    private String ConstructionDisciplineNumbers;
    private String CreateID;
    private String CreateTime;
    private String Description;
    private String DispatchSignature;
    /**
     * EditTime, like CreateTime, is a String stored as given with no parsing.
     */
    private String EditTime;
    private String EditorID;
    private String ID;
    private String LeaderID;
    private String LeaderName;
    private String Name;
    private String ProjectID;
    /**
     * The ServiceNetWork fields keep this capitalization, so their accessors are
     * getServiceNetWorkID and similar, unlike the ServiceNetwork spelling in the staff entry bean.
     */
    private String ServiceNetWorkID;
    private String ServiceNetWorkLeaderID;
    private String ServiceNetWorkName;
    private String ServiceSpaceID;
    /**
     * A free String, with no set of allowed values enforced here.
     */
    private String State;
    /**
     * The only lowercase field and the only boolean. It defaults to false when never set, and its
     * accessors are isBefore and setBefore.
     */
    private boolean before;

    public String getConstructionDisciplineNames() {
        return ConstructionDisciplineNames;
    }

    public String getConstructionDisciplineNumbers() {
        return ConstructionDisciplineNumbers;
    }

    public String getCreateID() {
        return CreateID;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getDescription() {
        return Description;
    }

    public String getDispatchSignature() {
        return DispatchSignature;
    }

    public String getEditTime() {
        return EditTime;
    }

    public String getEditorID() {
        return EditorID;
    }

    public String getID() {
        return ID;
    }

    public String getLeaderID() {
        return LeaderID;
    }

    public String getLeaderName() {
        return LeaderName;
    }

    public String getName() {
        return Name;
    }

    public String getProjectID() {
        return ProjectID;
    }

    public String getServiceNetWorkID() {
        return ServiceNetWorkID;
    }

    public String getServiceNetWorkLeaderID() {
        return ServiceNetWorkLeaderID;
    }

    public String getServiceNetWorkName() {
        return ServiceNetWorkName;
    }

    public String getServiceSpaceID() {
        return ServiceSpaceID;
    }

    public String getState() {
        return State;
    }

    public boolean isBefore() {
        return before;
    }

    public void setBefore(boolean before) {
        this.before = before;
    }

    public void setConstructionDisciplineNames(String ConstructionDisciplineNames) {
        this.ConstructionDisciplineNames = ConstructionDisciplineNames;
    }

    public void setConstructionDisciplineNumbers(String ConstructionDisciplineNumbers) {
        this.ConstructionDisciplineNumbers = ConstructionDisciplineNumbers;
    }

    public void setCreateID(String CreateID) {
        this.CreateID = CreateID;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public void setDispatchSignature(String DispatchSignature) {
        this.DispatchSignature = DispatchSignature;
    }

    public void setEditTime(String EditTime) {
        this.EditTime = EditTime;
    }

    public void setEditorID(String EditorID) {
        this.EditorID = EditorID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setLeaderID(String LeaderID) {
        this.LeaderID = LeaderID;
    }

    public void setLeaderName(String LeaderName) {
        this.LeaderName = LeaderName;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setProjectID(String ProjectID) {
        this.ProjectID = ProjectID;
    }

    public void setServiceNetWorkID(String ServiceNetWorkID) {
        this.ServiceNetWorkID = ServiceNetWorkID;
    }

    public void setServiceNetWorkLeaderID(String ServiceNetWorkLeaderID) {
        this.ServiceNetWorkLeaderID = ServiceNetWorkLeaderID;
    }

    public void setServiceNetWorkName(String ServiceNetWorkName) {
        this.ServiceNetWorkName = ServiceNetWorkName;
    }

    public void setServiceSpaceID(String ServiceSpaceID) {
        this.ServiceSpaceID = ServiceSpaceID;
    }

    public void setState(String State) {
        this.State = State;
    }
}
