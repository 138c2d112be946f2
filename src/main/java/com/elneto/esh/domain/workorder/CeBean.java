/*
 * Holds one flat record of an item: code, name, ID, price, unit, spec, type, brand, project name,
 * product name, product type and number as strings, plus an integer count, each with a plain
 * getter and setter.
 */
package com.elneto.esh.domain.workorder;

/**
 * Implements neither Serializable nor Parcelable, so it cannot be put directly into a Parcel or a
 * Java object stream.
 */
public class CeBean {

    private String Code;
    private String Name;
    private String ID;
    /**
     * Kept as a String, so any arithmetic on it needs parsing by the caller, and that parsing
     * fails if the text is not a number.
     */
    private String Price;
    private String Unit;
    private String Spec;
    private String Type;
    private String Brand;
    private String ProjectName;
    private String ProductName;
    private String ProductType;
    /**
     * A string distinct from the integer Count below; setting one does not affect the other.
     */
    private String Number;
    /**
     * Defaults to 0 and takes any int, negative values included.
     */
    private int Count;

    public String getCode() {
        return Code;
    }

    public String getName() {
        return Name;
    }

    public String getID() {
        return ID;
    }

    public String getPrice() {
        return Price;
    }

    public String getUnit() {
        return Unit;
    }

    public String getSpec() {
        return Spec;
    }

    public String getType() {
        return Type;
    }

    public String getBrand() {
        return Brand;
    }

    public String getProjectName() {
        return ProjectName;
    }

    public String getProductName() {
        return ProductName;
    }

    public String getProductType() {
        return ProductType;
    }

    public String getNumber() {
        return Number;
    }

    public int getCount() {
        return Count;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }

    public void setUnit(String Unit) {
        this.Unit = Unit;
    }

    public void setSpec(String Spec) {
        this.Spec = Spec;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public void setBrand(String Brand) {
        this.Brand = Brand;
    }

    public void setProjectName(String ProjectName) {
        this.ProjectName = ProjectName;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    public void setProductType(String ProductType) {
        this.ProductType = ProductType;
    }

    public void setNumber(String Number) {
        this.Number = Number;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }
}
