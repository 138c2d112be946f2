/*
 * Records one step of a process: an action name, a description and a handled time, all kept as
 * strings through plain getters and setters.
 */
package com.elneto.esh.domain.base;

import java.io.Serializable;

public class BaseProcessBean implements Serializable {
    private String ActionName;
    private String Description;
    /**
     * Stored as text, so this class neither parses nor checks the time format.
     */
    private String HandedTime;

    public String getActionName() {
        return ActionName;
    }

    public String getDescription() {
        return Description;
    }

    public String getHandedTime() {
        return HandedTime;
    }

    public void setActionName(String actionName) {
        ActionName = actionName;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setHandedTime(String handedTime) {
        HandedTime = handedTime;
    }
}
