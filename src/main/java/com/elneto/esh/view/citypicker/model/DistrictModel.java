/*
 * A district leaf in the province-city-district tree: a name plus a selection flag.
 */
package com.elneto.esh.view.citypicker.model;

/**
 * 区县
 */
public class DistrictModel {
    private String name;
    private boolean selected;

    public DistrictModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Returns the name, so an adapter showing these objects lists their names.
     */
    @Override
    public String toString() {
        return name;
    }
}
