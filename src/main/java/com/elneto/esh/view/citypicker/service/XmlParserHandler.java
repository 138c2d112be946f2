/*
 * Builds the province tree from SAX events. A province element starts a new current ProvinceModel,
 * and city and district elements attach to the current province and city. End tags clear the
 * current one. Read getProvinceList after parsing ends.
 */
package com.elneto.esh.view.citypicker.service;

import com.elneto.esh.view.citypicker.model.CityModel;
import com.elneto.esh.view.citypicker.model.DistrictModel;
import com.elneto.esh.view.citypicker.model.ProvinceModel;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * SAX 解析 province_data.xml：province / city / district 元素，名称在 name 属性中
 */
public class XmlParserHandler extends DefaultHandler {
    private List<ProvinceModel> provinceList = new ArrayList<>();
    private ProvinceModel province;
    private CityModel city;

    public List<ProvinceModel> getProvinceList() {
        return provinceList;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Read for every element; getValue returns null when the attribute is absent, so a model
        // can get a null name.
        String name = attributes.getValue("name");
        if ("province".equals(qName)) {
            province = new ProvinceModel(name);
            provinceList.add(province);
        } else if ("city".equals(qName) && province != null) {
            city = new CityModel(name);
            province.getCityList().add(city);
        } else if ("district".equals(qName) && city != null) {
            city.getDistrictList().add(new DistrictModel(name));
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        if ("province".equals(qName)) {
            province = null;
        } else if ("city".equals(qName)) {
            city = null;
        }
    }
}
