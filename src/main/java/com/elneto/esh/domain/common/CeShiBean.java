/*
 * Holds a wide mix of values, from identifiers and names to logistics, pricing and display flags,
 * as plain fields with getters and setters and no logic. Several pairs differ only in case: name
 * and Name, id and ID. The Name field is reached through getNAME and setNAME, while getName and
 * setName reach the lowercase name, so picking the wrong pair reads or writes the other field. The
 * class implements Serializable, so all fields take part in Java serialization.
 */
package com.elneto.esh.domain.common;

import java.io.Serializable;

public class CeShiBean implements Serializable {

    /**
     * id : 1
     * name : 黑龙江
     * area : BJS
     */
    private int id;
    /**
     * Separate from Name below; only the case of the first letter tells them apart.
     */
    private String name;
    private String area;
    private String time;
    private String logisticsCompany;
    private String logisticsNum;
    private String message;
    private String logisticsPrice;
    private String logisticsMessage;
    private String phone;
    private String supplierId;

    private String correlationid;
    private String HeadImg;
    private String Name;
    /**
     * A float, so decimal amounts are approximate: 0.1f is stored as about 0.100000001, unlike
     * logisticsPrice, which stays as text.
     */
    private float Price;
    private String Description1;
    private String Description2;
    /**
     * String ID, separate from the int id above; getID and getId return different fields.
     */
    private String ID;
    /**
     * weight, Type and Action are ints that default to 0 when never set.
     */
    private int weight;
    private int Type;
    private String TypeName;
    private int Action;
    private boolean isChecked;

    /**
     * The accessors drop the is prefix, so the pair is isChecked and setChecked; the flag starts
     * false.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Declared after some methods; field order in the source does not change how they work, and
     * isEnable and url start as false and null.
     */
    private boolean isEnable;
    private String url;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    private String location;

    public String getHeadImg() {
        return HeadImg;
    }

    public void setHeadImg(String headImg) {
        HeadImg = headImg;
    }

    /**
     * Returns the capitalized Name field, not the lowercase name that getName returns.
     */
    public String getNAME() {
        return Name;
    }

    public void setNAME(String NAME) {
        this.Name = NAME;
    }

    public float getPrice() {
        return Price;
    }

    public void setPrice(float price) {
        Price = price;
    }

    public String getDescription1() {
        return Description1;
    }

    public void setDescription1(String description1) {
        Description1 = description1;
    }

    public String getDescription2() {
        return Description2;
    }

    public void setDescription2(String description2) {
        Description2 = description2;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public int getAction() {
        return Action;
    }

    public void setAction(int action) {
        Action = action;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public String getCorrelationid() {
        return correlationid;
    }

    public void setCorrelationid(String correlationid) {
        this.correlationid = correlationid;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    public String getLogisticsNum() {
        return logisticsNum;
    }

    public void setLogisticsNum(String logisticsNum) {
        this.logisticsNum = logisticsNum;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getLogisticsPrice() {
        return logisticsPrice;
    }

    public void setLogisticsPrice(String logisticsPrice) {
        this.logisticsPrice = logisticsPrice;
    }

    public String getLogisticsMessage() {
        return logisticsMessage;
    }

    public void setLogisticsMessage(String logisticsMessage) {
        this.logisticsMessage = logisticsMessage;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the lowercase name field; the capitalized Name is read through getNAME.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
