/*
 * A city node in the picker's tree: a name, its districts (filled by XmlParserHandler) and a
 * selection flag.
 */
package com.elneto.esh.view.citypicker.model;

import java.util.ArrayList;

/**
 * 城市，含其下区县
 */
public class CityModel {
    private String name;
    private ArrayList<DistrictModel> districtList = new ArrayList<>();
    private boolean selected;

    public CityModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the live list, so callers add districts to it directly.
     */
    public ArrayList<DistrictModel> getDistrictList() {
        return districtList;
    }

    public boolean isChecked() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
