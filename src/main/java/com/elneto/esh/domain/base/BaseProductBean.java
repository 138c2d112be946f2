/*
 * Describes one product line: brand, code, name, type and image URL strings, quantity and return
 * counts, three price strings plus an Object-typed price, a charge code, a new flag and a checked
 * flag. Every field is a plain value behind a getter and setter, so no price or count is computed
 * here and unset fields stay 0, false or null.
 */
package com.elneto.esh.domain.base;

import java.io.Serializable;

public class BaseProductBean implements Serializable {
    private String Brand;
    private String Code;
    private int Count;
    /**
     * This price and the network and staff prices are strings, so any arithmetic needs parsing by
     * the caller, and a null or non-numeric value reaches that parse unchanged.
     */
    private String CustomerPrice;
    private String ID;
    private String ImgUrl;
    /**
     * An int rather than a boolean, so it can carry more than two states; this class gives the
     * values no meaning.
     */
    private int IsCharge;
    private boolean IsNew;
    private String Name;
    private String NetworkPrice;
    /**
     * Typed Object, unlike the other prices, so it may hold a number, a string or null and must be
     * type-checked before use.
     */
    private Object Price;
    private String StaffPrice;
    private String Type;
    private int BackCount;
    /**
     * Its accessors are isIsChecked and setIsChecked, so under JavaBeans naming the property is
     * isChecked; IsNew likewise becomes isNew.
     */
    private boolean isChecked;

    public int getBackCount() { return BackCount; }

    public String getBrand() {
        return Brand;
    }

    public String getCode() {
        return Code;
    }

    public int getCount() {
        return Count;
    }

    public String getCustomerPrice() {
        return CustomerPrice;
    }

    public String getID() {
        return ID;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public int getIsCharge() {
        return IsCharge;
    }


    public String getName() {
        return Name;
    }

    public String getNetworkPrice() {
        return NetworkPrice;
    }

    public Object getPrice() {
        return Price;
    }

    public String getStaffPrice() {
        return StaffPrice;
    }

    public String getType() {
        return Type;
    }

    public boolean isIsChecked() {
        return isChecked;
    }

    public boolean isIsNew() {
        return IsNew;
    }

    public void setBackCount(int backCount) { this.BackCount = backCount; }

    public void setBrand(String Brand) {
        this.Brand = Brand;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public void setCustomerPrice(String CustomerPrice) {
        this.CustomerPrice = CustomerPrice;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    public void setIsCharge(int IsCharge) {
        this.IsCharge = IsCharge;
    }

    public void setIsChecked(boolean checked) {
        isChecked = checked;
    }

    public void setIsNew(boolean IsNew) {
        this.IsNew = IsNew;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setNetworkPrice(String NetworkPrice) {
        this.NetworkPrice = NetworkPrice;
    }

    public void setPrice(Object Price) {
        this.Price = Price;
    }

    public void setStaffPrice(String StaffPrice) {
        this.StaffPrice = StaffPrice;
    }

    public void setType(String Type) { this.Type = Type;}
}
