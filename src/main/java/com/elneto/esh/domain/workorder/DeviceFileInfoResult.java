/*
 * Pairs an ID with a list of DeviceFileItemInfo fields. The list is stored and returned by
 * reference and is null until setFields is called.
 */
package com.elneto.esh.domain.workorder;

import java.util.List;

public class DeviceFileInfoResult {
    private String ID;
    private List<DeviceFileItemInfo> Fields;

    public List<DeviceFileItemInfo> getFields() {
        return Fields;
    }

    public String getID() {
        return ID;
    }

    public void setFields(List<DeviceFileItemInfo> fields) {
        Fields = fields;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}
