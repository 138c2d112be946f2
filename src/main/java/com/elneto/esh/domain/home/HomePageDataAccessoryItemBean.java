/*
 * Holds one summary figure with a name, a text value, a numeric difference, two description texts
 * and a secondary name and value. It has the same field set as HomeFragmentWorkBean.DataListBean
 * without that class's identifier, type, icon, link and unit.
 */
package com.elneto.esh.domain.home;

public class HomePageDataAccessoryItemBean {


    /**
     * Value : 100
     * Difference : 0
     * Name : 周维修
     * Description2 : 我是配件描述2
     * Description1 : 我是配件描述1
     * SubName : 总周配件
     * SubValue : 200
     */

    private String Value;
    /**
     * Difference defaults to 0.0 when unset, the same as the sample's 0, so an unset value and a
     * real zero look alike.
     */
    private double Difference;
    private String Name;
    private String Description2;
    private String Description1;
    private String SubName;
    private String SubValue;

    public String getValue() {
        return Value;
    }

    public double getDifference() {
        return Difference;
    }

    public String getName() {
        return Name;
    }

    public String getDescription2() {
        return Description2;
    }

    public String getDescription1() {
        return Description1;
    }

    public String getSubName() {
        return SubName;
    }

    public String getSubValue() {
        return SubValue;
    }

    public void setValue(String Value) {
        this.Value = Value;
    }

    public void setDifference(double Difference) {
        this.Difference = Difference;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setDescription2(String Description2) {
        this.Description2 = Description2;
    }

    public void setDescription1(String Description1) {
        this.Description1 = Description1;
    }

    public void setSubName(String SubName) {
        this.SubName = SubName;
    }

    public void setSubValue(String SubValue) {
        this.SubValue = SubValue;
    }
}
