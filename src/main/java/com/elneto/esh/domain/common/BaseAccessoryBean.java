/*
 * Holds the data of one accessory entry as plain fields with getters and setters and no logic of
 * its own. It implements Serializable, so a whole instance can be written and read through Java
 * object serialization. Every field is a String, int, boolean or Object, and ImgUrl must hold a
 * serializable value at run time for that to succeed.
 */
package com.elneto.esh.domain.common;

import java.io.Serializable;

/**
 * 配件bean
 */
public class BaseAccessoryBean implements Serializable{


    /**
     * ID : 某个产品在配件表里有对应主键
     * Name : 配件名
     * Type : 保修或付费 BX FF
     * Code : 配件编码
     * Count : 1
     * BackCount : 0
     * Unit : 单位
     * Price : 金额
     * StaffPrice : 面向工程师金额
     * CustomerPrice : 面向客户金额
     * NetworkPrice : 面向网点金额
     * Spec : 规格或型号
     * IsNew : 是否标识新
     * ImgUrl :
     * IsCharge : 是否收费，收费方式由Type决定
     */
    private boolean isChecked;
    private String ID;
    private String Name;
    private String Type;// 保修或付费 BX FF
    private String Code;
    /**
     * Count and BackCount are independent ints; the setters accept any value, including negatives,
     * and nothing here ties one to the other.
     */
    private int Count;
    private int BackCount;
    private String Unit;
    /**
     * All four prices are kept as text, so any sum or comparison needs parsing by the caller; no
     * format check is made here.
     */
    private String Price;
    private String StaffPrice;
    private String CustomerPrice;
    private String NetworkPrice;
    private String Spec;
    private boolean IsNew;
    /**
     * Typed Object, so any value is accepted; callers must check its type before use.
     */
    private Object ImgUrl;
    /**
     * An int, unlike the boolean flags, so any int is stored as given; it defaults to 0.
     */
    private int IsCharge;


    public int getBackCount() {
        return BackCount;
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

    public Object getImgUrl() {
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

    public String getPrice() {
        return Price;
    }

    public String getSpec() {
        return Spec;
    }

    public String getStaffPrice() {
        return StaffPrice;
    }

    public String getType() {
        return Type;
    }

    public String getUnit() {
        return Unit;
    }

    /**
     * Reads the selection flag written by setIsChecked; it starts false and has no entry in the
     * key list above.
     */
    public boolean isIsChecked() {
        return isChecked;
    }

    public boolean isIsNew() {
        return IsNew;
    }

    public void setBackCount(int BackCount) {
        this.BackCount = BackCount;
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

    public void setImgUrl(Object ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    public void setIsCharge(int IsCharge) {
        this.IsCharge = IsCharge;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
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

    public void setPrice(String Price) {
        this.Price = Price;
    }

    public void setSpec(String Spec) {
        this.Spec = Spec;
    }

    public void setStaffPrice(String StaffPrice) {
        this.StaffPrice = StaffPrice;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public void setUnit(String Unit) {
        this.Unit = Unit;
    }
}
