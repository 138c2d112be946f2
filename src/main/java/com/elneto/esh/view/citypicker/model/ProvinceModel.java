/*
 * A province node in the picker's tree: a name, its cities (filled by XmlParserHandler) and a
 * selection flag.
 */
package com.elneto.esh.view.citypicker.model;

import java.util.ArrayList;

/**
 * 省份，含其下城市
 */
public class ProvinceModel {
    private String name;
    private ArrayList<CityModel> cityList = new ArrayList<>();
    private boolean selected;

    public ProvinceModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the live list; adding to it changes the province.
     */
    public ArrayList<CityModel> getCityList() {
        return cityList;
    }

    public boolean isChecked() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
