/*
 * Holds seven String fields, each with a plain getter and setter and no validation, so any of them
 * may be null or empty when read.
 */
package com.elneto.esh.domain.application.project.project;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes the class id from its members.
 * Adding, removing or renaming a field changes that id and breaks reading of earlier serialized
 * forms.
 */
public class ProjectCreateDocBean implements Serializable {

    private String Caption;
    private String Content;
    private String CreateID;
    /**
     * A String that is stored as given and never parsed or checked for format.
     */
    private String CreateTime;
    private String ID;
    /**
     * Stored independently of ID and ServiceSpaceID, and no method links or checks them.
     */
    private String ProjectID;
    private String ServiceSpaceID;

    public String getCaption() {
        return Caption;
    }

    public String getContent() {
        return Content;
    }

    public String getCreateID() {
        return CreateID;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getID() {
        return ID;
    }

    public String getProjectID() {
        return ProjectID;
    }

    public String getServiceSpaceID() {
        return ServiceSpaceID;
    }

    public void setCaption(String Caption) {
        this.Caption = Caption;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public void setCreateID(String CreateID) {
        this.CreateID = CreateID;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setProjectID(String ProjectID) {
        this.ProjectID = ProjectID;
    }

    public void setServiceSpaceID(String ServiceSpaceID) {
        this.ServiceSpaceID = ServiceSpaceID;
    }
}
