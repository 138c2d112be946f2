/*
 * Carries one project document record as plain mutable state: each private field has one getter
 * and one setter that store and return the value unchanged, with no validation and no derived
 * values. Every field is a String, int or boolean, so an instance can be written with standard
 * Java serialization without extra handling.
 */
package com.elneto.esh.domain.application.project.project;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding, removing
 * or retyping a field changes that value, and instances serialized before the change can no longer
 * be read back.
 */
public class ProjectDocumentsBean implements Serializable {

    private String Caption;
    private String ID;
    private boolean IsJoined;
    private String ProjectID;
    private String ProjectName;
    private String ServiceSpaceID;
    /**
     * Type and SignState are primitive ints, so a value that was never set reads as 0 and cannot
     * be told apart from an explicit 0.
     */
    private int Type;
    private String FileUrl;
    private int SignState;
    private String StaffID;
    private String StaffName;
    /**
     * SignDate is kept as a raw String; nothing here parses it or checks its format.
     */
    private String SignDate;
    /**
     * SignStateName is stored separately from SignState, and no code here keeps the two in step.
     */
    private String SignStateName;
    private String Content;

    public String getCaption() {
        return Caption;
    }

    public String getContent() {
        return Content;
    }

    public String getFileUrl() {
        return FileUrl;
    }

    public String getID() {
        return ID;
    }

    public String getProjectID() {
        return ProjectID;
    }

    public String getProjectName() {
        return ProjectName;
    }

    public String getServiceSpaceID() {
        return ServiceSpaceID;
    }

    public String getSignDate() {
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

    public String getStaffName() {
        return StaffName;
    }

    public int getType() {
        return Type;
    }

    /**
     * The accessor pair for IsJoined is named isJoined and setJoined, so bean tools see a property
     * called joined, not IsJoined.
     */
    public boolean isJoined() {
        return IsJoined;
    }

    public void setCaption(String Caption) {
        this.Caption = Caption;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public void setFileUrl(String FileUrl) {
        this.FileUrl = FileUrl;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setJoined(boolean joined) {
        IsJoined = joined;
    }

    public void setProjectID(String ProjectID) {
        this.ProjectID = ProjectID;
    }

    public void setProjectName(String ProjectName) {
        this.ProjectName = ProjectName;
    }

    public void setServiceSpaceID(String ServiceSpaceID) {
        this.ServiceSpaceID = ServiceSpaceID;
    }

    public void setSignDate(String SignDate) {
        this.SignDate = SignDate;
    }

    public void setSignState(int SignState) {
        this.SignState = SignState;
    }

    public void setSignStateName(String SignStateName) {
        this.SignStateName = SignStateName;
    }

    public void setStaffID(String StaffID) {
        this.StaffID = StaffID;
    }

    public void setStaffName(String StaffName) {
        this.StaffName = StaffName;
    }

    public void setType(int Type) {
        this.Type = Type;
    }
}
