/*
 * Pairs an ID with a list of CustomerField entries. setFields stores the given list reference
 * itself, so later changes to that list show through getFields.
 */
package com.elneto.esh.domain.workorder;

import java.util.List;

public class CustomerResult {
    private String ID;
    private List<CustomerField> Fields;

    public List<CustomerField> getFields() {
        return Fields;
    }

    public String getID() {
        return ID;
    }

    public void setFields(List<CustomerField> fields) {
        Fields = fields;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}
